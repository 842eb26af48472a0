/*
 * Subclasses supply the page count and create and bind holders. The base class pools holders in a
 * single bin and attaches, detaches and rebinds them as the pager asks. A holder's inUse flag
 * marks it as attached. Its position ties it to the savedStates entry, whose view hierarchy state
 * is restored on every instantiate and refreshed from attached pages on saveState.
 */
package app.ui.pager;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * Pager adapter that recycles page holders and keeps the view state of each page position.
 */
public abstract class ViewPagerAdapter<VH extends ViewPagerAdapter.PageHolder> extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Holder pools keyed by view type; only key 0 is ever used, so every page shares one pool.
     */
    public final SparseArray<ViewTypeBin> viewTypeBins = new SparseArray<>();
    /**
     * Maps each position to a Bundle whose "a$b" entry is that page's saved view hierarchy;
     * restoreState replaces it wholesale.
     */
    public SparseArray<Parcelable> savedStates = new SparseArray<>();

    // Removes the page's view and frees its holder for reuse
    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        if (item instanceof PageHolder) {
            PageHolder pageHolder = (PageHolder) item;
            container.removeView(pageHolder.itemView);
            // The holder stays in its bin and is only marked free, so instantiateItem can hand it
            // out again.
            pageHolder.inUse = false;
        }
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    // Takes a free holder (or creates one), binds it and restores its saved view state
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewTypeBin viewTypeBin = viewTypeBins.get(0);
        if (viewTypeBin == null) {
            viewTypeBin = new ViewTypeBin(this);
            viewTypeBins.put(0, viewTypeBin);
        }

        ViewTypeBin targetBin = viewTypeBin;
        PageHolder holder = null;
        // Reuses the first free holder, and the pool grows only when all are in use. After one of
        // three attached pages is destroyed, the next page takes its holder instead of creating a
        // fourth.
        for (int i = 0; i < targetBin.items.size(); i++) {
            PageHolder candidate = targetBin.items.get(i);
            if (!candidate.inUse) {
                holder = candidate;
                break;
            }
        }
        if (holder == null) {
            PageHolder newHolder = targetBin.owner.createPage(container, 0);
            targetBin.items.add(newHolder);
            holder = newHolder;
        }

        // Guards against createPage returning null.
        if (holder == null) {
            throw new NullPointerException();
        }
        holder.inUse = true;
        holder.position = position;

        container.addView(holder.itemView);
        // Binding comes before restoring, so the saved view state, not the freshly bound content,
        // has the last word; a position without a saved entry is only bound.
        bindPage((VH) holder, position);

        android.util.SparseArray<android.os.Parcelable> savedState = null;
        android.os.Parcelable state = savedStates.get(position);
        if (state != null && state instanceof android.os.Bundle) {
            android.os.Bundle bundle = (android.os.Bundle) state;
            if (bundle.containsKey("a$b")) {
                savedState = bundle.getSparseParcelableArray("a$b");
            }
        }
        if (savedState != null) {
            holder.itemView.restoreHierarchyState(savedState);
        }

        return holder;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return (obj instanceof PageHolder) && ((PageHolder) obj).itemView == view;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null && parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            // Sets the class loader so the nested Parcelables can be unmarshalled with the app's
            // classes; a missing "a" array yields an empty map.
            bundle.setClassLoader(classLoader);
            SparseArray<Parcelable> sparseArray = bundle.getSparseParcelableArray("a");
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
            }
            savedStates = sparseArray;
        }
    }

    // Stores the view state of every page in use under its position
    @Override
    public Parcelable saveState() {
        ArrayList<PageHolder> pages = new ArrayList<>();
        SparseArray<ViewTypeBin> sparseArray = viewTypeBins;
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            // Fails fast if the bin map changes size during iteration.
            if (size != sparseArray.size()) {
                throw new ConcurrentModificationException();
            }
            sparseArray.keyAt(i);
            ViewTypeBin viewTypeBin = sparseArray.valueAt(i);
            for (PageHolder pageHolder : viewTypeBin.items) {
                if (pageHolder.inUse) {
                    pages.add(pageHolder);
                }
            }
        }

        // Attached pages overwrite their position's entry, and entries of destroyed pages keep
        // whatever was saved earlier.
        for (PageHolder pageHolder2 : pages) {
            SparseArray<Parcelable> targetArray = savedStates;
            int key = pageHolder2.position;
            SparseArray<Parcelable> sparseArray2 = new SparseArray<>();
            pageHolder2.itemView.saveHierarchyState(sparseArray2);
            Bundle bundle = new Bundle();
            bundle.putSparseParcelableArray("a$b", sparseArray2);
            targetArray.put(key, bundle);
        }

        Bundle bundle2 = new Bundle();
        bundle2.putSparseParcelableArray("a", savedStates);
        return bundle2;
    }

    @Override
    public int getItemPosition(Object item) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the pager destroys and
        // re-instantiates every page rather than keeping any.
        return -2;
    }

    public abstract int getItemCount();

    /**
     * Called only by instantiateItem, and only with viewType 0.
     */
    public abstract VH createPage(ViewGroup parent, int viewType);

    public abstract void bindPage(VH holder, int position);

    public abstract static class PageHolder {
        public final View itemView;
        public boolean inUse;
        public int position;

        public PageHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static final class ViewTypeBin {
        public final ViewPagerAdapter<?> owner;
        public final List<PageHolder> items;

        public ViewTypeBin(ViewPagerAdapter<?> owner) {
            this.owner = owner;
            this.items = new ArrayList<>();
        }
    }
}
