/*
 * Builds the two pages of a colour picker for the host activity's current sticker, keeping short
 * lists of recently used colours that survive restarts through shared preferences. instantiateItem
 * inflates a page and saves its views in public fields. It then reloads the recent list for that
 * page as JSON text and attaches adapters whose listeners work on the activity. Picking a colour
 * from the grid puts it at the front of recentColors, writes that list, reads it back into
 * storedRecentColors and rebuilds the recent row, then recolours the sticker. The refresh methods
 * use views that exist only after their page is built, so each page must be instantiated before
 * its refresh runs.
 */
package app.colorpicker2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.cover.ui.PrefsReader;
import app.dispatch.PreferenceWriter;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Pager with two fixed pages. Page 0 holds single colors plus a recent row saved under
 * "RECENT_COLOR_TABC". Page 1 holds palettes plus a recent row saved under "RECENT_MULTI_COLOR".
 * The context is cast to RenlaNiaActivity in every listener, so it must be one.
 */
public class ColorTabPagerAdapter extends PagerAdapter {
    /**
     * Horizontal grid of single colours on page 0. It is reassigned each time page 0 is
     * instantiated, so it always points at the most recently built page.
     */
    public RecyclerView bgRecycler;
    /**
     * Used both for layout managers and, through casts in every listener, as the host activity
     * that owns the sticker and the custom picker views.
     */
    public final Context context;
    /**
     * Container of the recent-colours row. It is hidden when no recent list is stored and shown
     * again as soon as a colour is picked.
     */
    public LinearLayout llRecentColor;
    /**
     * Page 1 counterpart of llRecentColor, shown only when a recent palette list is stored.
     */
    public LinearLayout llRecentMultiColor;
    /**
     * Palette grid on page 1, bound to a ColorPaletteAdapter with a fresh
     * MultiColorPaletteListener.
     */
    public RecyclerView paletteRecycler;
    /**
     * In-memory recent colours as ints, newest first. This list is what gets serialised to
     * "RECENT_COLOR_TABC", and it is seeded from storage only while it is still empty.
     */
    public ArrayList<Integer> recentColors;
    /**
     * Filled from storedRecentPalettes when page 1 is built, but only if it is still empty, so
     * rebuilding the page does not duplicate entries.
     */
    public ArrayList<String> recentMultiColors;
    /**
     * Row of recent palettes on page 1. It is rebound by refreshRecentMultiColors.
     */
    public RecyclerView recentPaletteRecycler;
    /**
     * Row of recent colours on page 0. It is rebound by refreshRecentColors, which throws if this
     * is still null.
     */
    public RecyclerView recentbgRecycler;
    /**
     * Colour recorded by the custom picker's back-arrow handler when that panel is closed. It is
     * an int field, so it starts at 0.
     */
    public int selectedColor;
    /**
     * Recent single colors in stored text form, which is what RecentColorAdapter shows.
     */
    public ArrayList<String> storedRecentColors;
    /**
     * Recent palettes as stored text, loaded from "RECENT_MULTI_COLOR". It is the list
     * PaletteAdapter receives.
     */
    public ArrayList<String> storedRecentPalettes;
    /**
     * Divider shown and hidden together with llRecentColor.
     */
    public View viewVerticla;
    /**
     * Divider shown and hidden together with llRecentMultiColor.
     */
    public View viewVerticlaMulti;

    /**
     * The single-colour grid's listener; the custom colour picker it opens reports to this pager.
     */
    public abstract class BgPicker implements ColorAdapter.ColorPickerListener {
        /**
         * Explicit reference to the enclosing pager, so code handed this listener, such as
         * PickerColorListener, can reach the pager's fields.
         */
        public final ColorTabPagerAdapter owner = ColorTabPagerAdapter.this;
    }

    /**
     * The recent-colours row's listener; the custom colour picker it opens reports to this pager.
     */
    public abstract class PalettePicker implements RecentColorAdapter.ColorSelectionListener {
        /**
         * Same route back to the pager as BgPicker.owner, for the listener created in
         * refreshRecentColors.
         */
        public final ColorTabPagerAdapter owner = ColorTabPagerAdapter.this;
    }

    /**
     * The palette grid's listener (page 1); its row and "+" clicks reach this pager through it.
     */
    public class MultiColorPaletteListener implements ColorPaletteAdapter.PaletteListener {
        /**
         * Lets code holding this listener reach the pager that created it.
         */
        public final ColorTabPagerAdapter outer = ColorTabPagerAdapter.this;
        /**
         * Gson instance owned by each listener, created when the listener is constructed.
         */
        public final Gson gson = new Gson();
    }

    /**
     * The recent palettes row's listener; its row and "+" clicks reach this pager through it.
     */
    public class PaletteCallback implements PaletteAdapter.PaletteListener {
        /**
         * Pager reached from the recent-palette row's callbacks.
         */
        public final ColorTabPagerAdapter owner = ColorTabPagerAdapter.this;
    }

    /**
     * The page count is fixed at two and matches the two branches instantiateItem can build.
     * Raising it without adding a branch makes instantiateItem throw.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return 2;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the page key, so identity comparison is
        // enough to match a view to its key.
        return object == view;
    }

    /**
     * Every list starts empty, not null, so the size checks in instantiateItem and the first
     * picked colour work before anything is loaded.
     */
    public ColorTabPagerAdapter(Context context) {
        storedRecentColors = new ArrayList<>();
        storedRecentPalettes = new ArrayList<>();
        this.context = context;
        recentColors = new ArrayList<>();
        recentMultiColors = new ArrayList<>();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. The view fields keep pointing at the detached page until that
        // position is instantiated again.
        container.removeView((View) object);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        // Receives the inflated page for either branch. The shared addView and return at the end
        // rely on both branches setting it.
        View pageView;
        if (position == 0) {
            // Inflated with attach set to false because the pager adds the view itself at the end
            // of this method.
            View pageView2 = LayoutInflaterUtils.inflate2(container.getContext(), R.layout.row_bg_tabpager_adapter, container, false, null);
            this.recentbgRecycler = (RecyclerView) pageView2.findViewById(R.id.recycleRecentColor);
            this.bgRecycler = (RecyclerView) pageView2.findViewById(R.id.recycleBgItem);
            this.llRecentColor = (LinearLayout) pageView2.findViewById(R.id.llRecentColor);
            this.viewVerticla = pageView2.findViewById(R.id.viewVerticla);
            // Orientation 0 is LinearLayoutManager's horizontal constant, so both rows scroll
            // sideways.
            this.recentbgRecycler.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
            this.bgRecycler.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
            Gson gson = new Gson();
            // An empty default means the key has never been written, and the else branch then
            // hides the recent row.
            String reads = PrefsReader.readString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "RECENT_COLOR_TABC", "");
            if (!reads.isEmpty()) {
                // The anonymous TypeToken subclass captures List<String> so Gson knows the element
                // type. Stored numbers therefore come back as text, not as doubles.
                TypeToken<?> token = new TypeToken<List<String>>() {
                };
                Type type = token.getType();
                // Replaces the constructor's empty list with the stored one. The recent adapter is
                // bound to this new list object.
                ArrayList<String> arrayList = gson.fromJson(reads, type);
                this.storedRecentColors = arrayList;
                this.llRecentColor.setVisibility(View.VISIBLE);
                this.viewVerticla.setVisibility(View.VISIBLE);
                // Seeds the int list only once. If page 0 is rebuilt after colours were picked,
                // the in-memory list wins over the stored copy, and entries are not appended
                // twice. Integer.parseInt throws if a stored entry is not a decimal int.
                if (this.recentColors.size() <= 0) {
                    for (int i = 0; i < this.storedRecentColors.size(); i++) {
                        this.recentColors.add(Integer.parseInt(this.storedRecentColors.get(i)));
                    }
                }
                // Binds the recent row only after storedRecentColors is loaded, because the
                // adapter is handed that list.
                refreshRecentColors();
            } else {
                // No stored key means nothing to show yet. The row appears later, when
                // onColorPicked makes it visible.
                this.llRecentColor.setVisibility(View.GONE);
                this.viewVerticla.setVisibility(View.GONE);
            }
            // The grid's listener handles two events: onClear opens the custom picker panel, and
            // onColorPicked records and applies a preset colour.
            this.bgRecycler.setAdapter(new ColorAdapter(this.context, new BgPicker() {
                @Override // app.colorpicker2.ColorAdapter.ColorPickerListener
                public void onClear() {
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).openClosedLayout(((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.llCustomeFontColor));
                    ((ColorPickerView) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.colorPickerViewFontColor)).setColorListener(new PickerColorListener(this));
                    ((BrightnessSlideBar) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.brightnessSlideCustomeFontColor)).setSelectorPosition(1.0f);
                    ((ColorPickerView) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.colorPickerViewFontColor)).attachBrightnessSlider((BrightnessSlideBar) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.brightnessSlideCustomeFontColor));
                    ((ColorPickerView) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.colorPickerViewFontColor)).setLifecycleOwner((RenlaNiaActivity) ColorTabPagerAdapter.this.context);
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.ivBackCloseCustomeFontColor).setOnClickListener(new View.OnClickListener() {
                        // Back arrow of the custom panel: returns to the colour list, then records
                        // selectedColor in the recent list the same way onColorPicked does.
                        // Because setOnClickListener replaces any earlier listener, the last
                        // onClear to run decides which handler the shared activity buttons call.
                        @Override // android.view.View.OnClickListener
                        public void onClick(View v) {
                            Gson gson2;
                            ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).openClosedLayout(((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.includeColorsL));
                            Gson gson3 = new Gson();
                            // Reloads the stored list first, so the seeding below also covers the
                            // case where this runs before the recent list was ever loaded.
                            String reads2 = PrefsReader.readString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "RECENT_COLOR_TABC", "");
                            // This branch only hides the row. The unconditional lines after the
                            // if/else show it again, so after this handler the row is always
                            // visible.
                            if (reads2.isEmpty()) {
                                gson2 = gson3;
                                ColorTabPagerAdapter.this.llRecentColor.setVisibility(View.GONE);
                                ColorTabPagerAdapter.this.viewVerticla.setVisibility(View.GONE);
                            } else {
                                TypeToken<?> token2 = new TypeToken<List<String>>() {
                                };
                                Type type2 = token2.getType();
                                ColorTabPagerAdapter.this.storedRecentColors = gson3.fromJson(reads2, type2);
                                ColorTabPagerAdapter.this.llRecentColor.setVisibility(View.VISIBLE);
                                ColorTabPagerAdapter.this.viewVerticla.setVisibility(View.VISIBLE);
                                // Seeds only an empty int list, so repeated back presses do not
                                // duplicate stored entries.
                                if (ColorTabPagerAdapter.this.recentColors.size() <= 0) {
                                    int i2 = 0;
                                    while (i2 < ColorTabPagerAdapter.this.storedRecentColors.size()) {
                                        ColorTabPagerAdapter.this.recentColors.add(Integer.parseInt(ColorTabPagerAdapter.this.storedRecentColors.get(i2)));
                                        i2++;
                                    }
                                }
                                gson2 = gson3;
                                // Binds the row to the list as stored before selectedColor is
                                // added. The second refresh at the end shows the updated list.
                                ColorTabPagerAdapter.this.refreshRecentColors();
                            }
                            // The row is made visible whatever the stored state was, because a
                            // colour is about to be recorded.
                            ColorTabPagerAdapter.this.llRecentColor.setVisibility(View.VISIBLE);
                            ColorTabPagerAdapter.this.viewVerticla.setVisibility(View.VISIBLE);
                            // Redraws the current adapter in place. That adapter is replaced
                            // moments later by refreshRecentColors.
                            if (ColorTabPagerAdapter.this.recentbgRecycler.getAdapter() != null) {
                                ((RecentColorAdapter) ColorTabPagerAdapter.this.recentbgRecycler.getAdapter()).notifyDataSetChanged();
                            }
                            // Same rule as onColorPicked: a colour already in the list is left
                            // where it is, not moved to the front. A new colour is inserted at
                            // index 0, and when three or more entries exist the last one is
                            // dropped first.
                            if (ColorTabPagerAdapter.this.recentColors.size() < 3) {
                                if (!ColorTabPagerAdapter.this.recentColors.contains(Integer.valueOf(ColorTabPagerAdapter.this.selectedColor))) {
                                    ColorTabPagerAdapter.this.recentColors.add(0, Integer.valueOf(ColorTabPagerAdapter.this.selectedColor));
                                }
                            } else if (!ColorTabPagerAdapter.this.recentColors.contains(Integer.valueOf(ColorTabPagerAdapter.this.selectedColor))) {
                                ColorTabPagerAdapter.this.recentColors.remove(ColorTabPagerAdapter.this.recentColors.size() - 1);
                                ColorTabPagerAdapter.this.recentColors.add(0, Integer.valueOf(ColorTabPagerAdapter.this.selectedColor));
                            }
                            // Serialises the int list as a JSON array of numbers, for example
                            // [-65536,-16711936].
                            String json = gson2.toJson(ColorTabPagerAdapter.this.recentColors);
                            // Writes under the same file name and key that the loading code reads,
                            // so the next page build sees this list.
                            PreferenceWriter.writeString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "RECENT_COLOR_TABC", json);
                            // Reads straight from the application's "casecover" preferences rather
                            // than through PrefsReader, so the value just written is read back at
                            // once.
                            SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                            String reads3 = sharedPreferences.getString("RECENT_COLOR_TABC", "");
                            TypeToken<?> token3 = new TypeToken<List<String>>() {
                            };
                            // Raw ArrayList cast: Gson builds an ArrayList for a List type, which
                            // lets the result fit the ArrayList field.
                            ColorTabPagerAdapter.this.storedRecentColors = (ArrayList) gson2.fromJson(reads3, token3.getType());
                            ColorTabPagerAdapter.this.refreshRecentColors();
                        }
                    });
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.tvCancelCustomeFontColor).setOnClickListener(new View.OnClickListener() {
                        // Cancel only switches back to the colour list. It records nothing and
                        // leaves the recent list untouched.
                        @Override // android.view.View.OnClickListener
                        public void onClick(View v) {
                            ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).openClosedLayout(((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.includeColorsL));
                        }
                    });
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.tvDoneCustomeFontColor).setOnClickListener(new View.OnClickListener() {
                        // Done behaves like Cancel here: it returns to the colour list without
                        // touching the recent list.
                        @Override // android.view.View.OnClickListener
                        public void onClick(View v) {
                            ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).openClosedLayout(((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.includeColorsL));
                        }
                    });
                }

                // Preset colour chosen from the grid. It first updates and persists the recent
                // list, then applies the colour to the sticker.
                @Override // app.colorpicker2.ColorAdapter.ColorPickerListener
                public void onColorPicked(int color) {
                    // The first pick makes the row appear even when nothing was stored when the
                    // page was built.
                    ColorTabPagerAdapter.this.llRecentColor.setVisibility(View.VISIBLE);
                    ColorTabPagerAdapter.this.viewVerticla.setVisibility(View.VISIBLE);
                    // Redraws the current recent adapter before the list changes.
                    // refreshRecentColors below replaces that adapter anyway.
                    if (ColorTabPagerAdapter.this.recentbgRecycler.getAdapter() != null) {
                        ((RecentColorAdapter) ColorTabPagerAdapter.this.recentbgRecycler.getAdapter()).notifyDataSetChanged();
                    }
                    // Keep at most three recent colors, newest first
                    if (ColorTabPagerAdapter.this.recentColors.size() < 3) {
                        if (!ColorTabPagerAdapter.this.recentColors.contains(Integer.valueOf(color))) {
                            ColorTabPagerAdapter.this.recentColors.add(0, Integer.valueOf(color));
                        }
                    } else if (!ColorTabPagerAdapter.this.recentColors.contains(Integer.valueOf(color))) {
                        ColorTabPagerAdapter.this.recentColors.remove(ColorTabPagerAdapter.this.recentColors.size() - 1);
                        ColorTabPagerAdapter.this.recentColors.add(0, Integer.valueOf(color));
                    }
                    // The gson here is the local created when page 0 was built, captured by this
                    // anonymous listener.
                    String json = gson.toJson(ColorTabPagerAdapter.this.recentColors);
                    PreferenceWriter.writeString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "RECENT_COLOR_TABC", json);
                    // Reads the value just written, so storedRecentColors matches storage rather
                    // than pointing at recentColors.
                    SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    String reads2 = sharedPreferences.getString("RECENT_COLOR_TABC", "");
                    TypeToken<?> token2 = new TypeToken<List<String>>() {
                    };
                    // storedRecentColors is refilled from the "RECENT_COLOR_TABC" entry of the "casecover"
                    // preferences, not from recentColors. Gson reads the written integers back as
                    // their decimal text, e.g. -65536 becomes "-65536", which is the form
                    // RecentColorAdapter receives and Integer.parseInt reads on the next load.
                    ColorTabPagerAdapter.this.storedRecentColors = (ArrayList) gson.fromJson(reads2, token2.getType());
                    // Rebinds the recent row with the freshly read list, so the new colour shows
                    // at the front.
                    ColorTabPagerAdapter.this.refreshRecentColors();
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.hide_shadow).setVisibility(View.VISIBLE);
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).refreshStickerText();
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.clearShader();
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.setShaderOneColor(String.format("#%06X", Integer.valueOf(color & 16777215)));
                    // The shadowSwitchChecked flag decides the layout. When it is false, the
                    // flipped text and neon controls are shown and the shadow keeps the text's
                    // current radius and offsets. When it is true, those controls are hidden and
                    // the shadow is reset to zero radius and offset. Both branches use the
                    // activity's defaultColor.
                    if (!((Boolean) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).shadowSwitchChecked).booleanValue()) {
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.showFlippedText();
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.opacity_view).setVisibility(View.GONE);
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.bgopacity_view).setVisibility(View.VISIBLE);
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.llNeonShadow).setVisibility(View.VISIBLE);
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.scrollGlowEnable).setVisibility(View.VISIBLE);
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.shadow_gap_view).setVisibility(View.GONE);
                        ((ImageView) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.iv_shadow_switch)).setImageResource(R.drawable.ic_shadow_off);
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.setShadow(((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.getRealtext().getShadowRadius(), ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.getRealtext().getShadowDx(), ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.getRealtext().getShadowDy(), (Integer) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).defaultColor);
                    } else {
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.hideFlippedText();
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.opacity_view).setVisibility(View.VISIBLE);
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.bgopacity_view).setVisibility(View.GONE);
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.llNeonShadow).setVisibility(View.GONE);
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.scrollGlowEnable).setVisibility(View.GONE);
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.shadow_gap_view).setVisibility(View.VISIBLE);
                        ((ImageView) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.iv_shadow_switch)).setImageResource(R.drawable.ic_shadow_on);
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.setShadow(0.0f, 0.0f, 0.0f, (Integer) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).defaultColor);
                    }
                }
            }));
            // Hands page 0 to the shared addView and return at the end.
            pageView = pageView2;
        } else if (position != 1) {
            // Only positions 0 and 1 are valid. getCount returns 2, so a pager using this adapter
            // never asks for any other position.
            throw new IllegalArgumentException("I don't know how to set up tab" + position);
        } else {
            // Page 1 mirrors page 0 with palettes. Its palettes stay strings and are not parsed
            // into ints.
            View pageView3 = LayoutInflaterUtils.inflate2(container.getContext(), R.layout.row_colorpalete_tabpager_adapter, container, false, null);
            this.paletteRecycler = (RecyclerView) pageView3.findViewById(R.id.recyclepaleteItem);
            this.recentPaletteRecycler = (RecyclerView) pageView3.findViewById(R.id.recycleRecentColorpalete);
            this.llRecentMultiColor = (LinearLayout) pageView3.findViewById(R.id.llRecentMultiColor);
            this.viewVerticlaMulti = pageView3.findViewById(R.id.viewVerticlaMulti);
            this.paletteRecycler.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
            this.recentPaletteRecycler.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
            // Separate Gson and key from page 0, so palette history and single-colour history are
            // stored and loaded independently.
            Gson gson2 = new Gson();
            // Key "RECENT_MULTI_COLOR" in the same "casecover" file. An empty value hides the
            // recent palette row.
            String reads2 = PrefsReader.readString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "RECENT_MULTI_COLOR", "");
            if (!reads2.isEmpty()) {
                TypeToken<?> token2 = new TypeToken<List<String>>() {
                };
                Type type2 = token2.getType();
                // The palette row is bound to this loaded list, not to recentMultiColors.
                this.storedRecentPalettes = gson2.fromJson(reads2, type2);
                this.llRecentMultiColor.setVisibility(View.VISIBLE);
                this.viewVerticlaMulti.setVisibility(View.VISIBLE);
                // Copies the stored palettes into the in-memory list only while it is empty, so
                // rebuilding the page does not double them.
                if (this.recentMultiColors.size() <= 0) {
                    for (int i2 = 0; i2 < this.storedRecentPalettes.size(); i2++) {
                        this.recentMultiColors.add(this.storedRecentPalettes.get(i2));
                    }
                }
                // Binds the row only when a stored list exists. Without one, recentPaletteRecycler
                // stays without an adapter.
                refreshRecentMultiColors();
            } else {
                this.llRecentMultiColor.setVisibility(View.GONE);
                this.viewVerticlaMulti.setVisibility(View.GONE);
            }
            // Each page build gets a fresh listener, whose outer field refers back to this pager.
            this.paletteRecycler.setAdapter(new ColorPaletteAdapter(this.context, new MultiColorPaletteListener()));
            pageView = pageView3;
        }
        // Adding the view here is the instantiateItem contract; destroyItem removes the same view
        // later.
        container.addView(pageView);
        return pageView;
    }

    /**
     * Rebuilds the recent-colors adapter from storedRecentColors. recentbgRecycler is set only when page 0 is
     * built, so this must not run before that. A new adapter is created on each call rather than
     * updating the old one.
     */
    public void refreshRecentColors() {
        // Each refresh also creates a new PalettePicker. Its owner field points to this pager, and
        // onClear passes it to PickerColorListener.
        this.recentbgRecycler.setAdapter(new RecentColorAdapter(this.context, this.storedRecentColors, new PalettePicker() {
            // Same custom-panel wiring as the grid's onClear. It takes over the panel's back,
            // cancel and done buttons, and the back handler calls this method again.
            @Override // app.colorpicker2.RecentColorAdapter.ColorSelectionListener
            public void onClear() {
                ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).openClosedLayout(((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.llCustomeFontColor));
                ((ColorPickerView) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.colorPickerViewFontColor)).setColorListener(new PickerColorListener(this));
                ((BrightnessSlideBar) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.brightnessSlideCustomeFontColor)).setSelectorPosition(1.0f);
                ((ColorPickerView) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.colorPickerViewFontColor)).attachBrightnessSlider((BrightnessSlideBar) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.brightnessSlideCustomeFontColor));
                ((ColorPickerView) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.colorPickerViewFontColor)).setLifecycleOwner((RenlaNiaActivity) ColorTabPagerAdapter.this.context);
                ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.ivBackCloseCustomeFontColor).setOnClickListener(new View.OnClickListener() {
                    // Identical recording flow to the grid listener's back handler: reload, seed
                    // if empty, add selectedColor with the three-entry rule, write, read back and
                    // rebind.
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        Gson gson2;
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).openClosedLayout(((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.includeColorsL));
                        Gson gson3 = new Gson();
                        // An empty stored value hides the row here, but the unconditional
                        // visibility lines below show it again before selectedColor is added.
                        String reads2 = PrefsReader.readString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "RECENT_COLOR_TABC", "");
                        if (reads2.isEmpty()) {
                            gson2 = gson3;
                            ColorTabPagerAdapter.this.llRecentColor.setVisibility(View.GONE);
                            ColorTabPagerAdapter.this.viewVerticla.setVisibility(View.GONE);
                        } else {
                            TypeToken<?> token = new TypeToken<List<String>>() {
                            };
                            Type type = token.getType();
                            ColorTabPagerAdapter.this.storedRecentColors = gson3.fromJson(reads2, type);
                            ColorTabPagerAdapter.this.llRecentColor.setVisibility(View.VISIBLE);
                            ColorTabPagerAdapter.this.viewVerticla.setVisibility(View.VISIBLE);
                            if (ColorTabPagerAdapter.this.recentColors.size() <= 0) {
                                int i = 0;
                                while (i < ColorTabPagerAdapter.this.storedRecentColors.size()) {
                                    ColorTabPagerAdapter.this.recentColors.add(Integer.parseInt(ColorTabPagerAdapter.this.storedRecentColors.get(i)));
                                    i++;
                                }
                            }
                            gson2 = gson3;
                            ColorTabPagerAdapter.this.refreshRecentColors();
                        }
                        ColorTabPagerAdapter.this.llRecentColor.setVisibility(View.VISIBLE);
                        ColorTabPagerAdapter.this.viewVerticla.setVisibility(View.VISIBLE);
                        // With recentColors [A, B, C] and selectedColor D, C is removed and D is
                        // inserted first, giving [D, A, B]. If selectedColor is A, the list stays
                        // [A, B, C].
                        if (ColorTabPagerAdapter.this.recentColors.size() < 3) {
                            if (!ColorTabPagerAdapter.this.recentColors.contains(Integer.valueOf(ColorTabPagerAdapter.this.selectedColor))) {
                                ColorTabPagerAdapter.this.recentColors.add(0, Integer.valueOf(ColorTabPagerAdapter.this.selectedColor));
                            }
                        } else if (!ColorTabPagerAdapter.this.recentColors.contains(Integer.valueOf(ColorTabPagerAdapter.this.selectedColor))) {
                            ColorTabPagerAdapter.this.recentColors.remove(ColorTabPagerAdapter.this.recentColors.size() - 1);
                            ColorTabPagerAdapter.this.recentColors.add(0, Integer.valueOf(ColorTabPagerAdapter.this.selectedColor));
                        }
                        // The int list is written as JSON numbers. The TypeToken read-back below
                        // turns them into decimal text.
                        String json = gson2.toJson(ColorTabPagerAdapter.this.recentColors);
                        PreferenceWriter.writeString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "RECENT_COLOR_TABC", json);
                        SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                        String reads3 = sharedPreferences.getString("RECENT_COLOR_TABC", "");
                        TypeToken<?> token2 = new TypeToken<List<String>>() {
                        };
                        ColorTabPagerAdapter.this.storedRecentColors = (ArrayList) gson2.fromJson(reads3, token2.getType());
                        // The second rebind shows the list that now includes selectedColor.
                        ColorTabPagerAdapter.this.refreshRecentColors();
                    }
                });
                ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.tvCancelCustomeFontColor).setOnClickListener(new View.OnClickListener() {
                    // Closes the panel without recording anything.
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).openClosedLayout(((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.includeColorsL));
                    }
                });
                ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.tvDoneCustomeFontColor).setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).openClosedLayout(((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.includeColorsL));
                    }
                });
            }

            // Re-applying a recent colour only styles the sticker. Unlike onColorPicked, it does
            // not reorder or write the recent list.
            @Override // app.colorpicker2.RecentColorAdapter.ColorSelectionListener
            public void onColorSelected(int color1) {
                ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.hide_shadow).setVisibility(View.VISIBLE);
                ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).refreshStickerText();
                // Masking with 16777215 (0xFFFFFF) drops the alpha byte before formatting as six
                // hex digits. For example, -65536 (0xFFFF0000) becomes "#FF0000".
                String hex = String.format("#%06X", Integer.valueOf(color1 & 16777215));
                ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.clearShader();
                ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.setShaderOneColor(hex);
                // Sets the grid adapter's selectedPosition to -1 and redraws the grid. bgRecycler
                // is set in the same page build as recentbgRecycler, so it exists whenever this
                // row does.
                if (ColorTabPagerAdapter.this.bgRecycler.getAdapter() != null) {
                    ((ColorAdapter) ColorTabPagerAdapter.this.bgRecycler.getAdapter()).selectedPosition = -1;
                    ((ColorAdapter) ColorTabPagerAdapter.this.bgRecycler.getAdapter()).notifyDataSetChanged();
                }
                // Same shadow layout choice as onColorPicked, keyed on the activity's
                // shadowSwitchChecked value.
                if (!((Boolean) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).shadowSwitchChecked).booleanValue()) {
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.showFlippedText();
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.opacity_view).setVisibility(View.GONE);
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.bgopacity_view).setVisibility(View.VISIBLE);
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.llNeonShadow).setVisibility(View.VISIBLE);
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.scrollGlowEnable).setVisibility(View.VISIBLE);
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.shadow_gap_view).setVisibility(View.GONE);
                    ((ImageView) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.iv_shadow_switch)).setImageResource(R.drawable.ic_shadow_off);
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.setShadow(((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.getRealtext().getShadowRadius(), ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.getRealtext().getShadowDx(), ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.getRealtext().getShadowDy(), (Integer) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).defaultColor);
                } else {
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.hideFlippedText();
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.opacity_view).setVisibility(View.VISIBLE);
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.bgopacity_view).setVisibility(View.GONE);
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.llNeonShadow).setVisibility(View.GONE);
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.scrollGlowEnable).setVisibility(View.GONE);
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.shadow_gap_view).setVisibility(View.VISIBLE);
                    ((ImageView) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).findViewById(R.id.iv_shadow_switch)).setImageResource(R.drawable.ic_shadow_on);
                    ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).currentSticker.setShadow(0.0f, 0.0f, 0.0f, (Integer) ((RenlaNiaActivity) ColorTabPagerAdapter.this.context).defaultColor);
                }
            }
        }));
    }

    /**
     * Uses storedRecentPalettes, the palette list loaded when page 1 was built, not recentMultiColors.
     */
    public void refreshRecentMultiColors() {
        // recentPaletteRecycler is set only when page 1 is built, so this must not run before
        // that. Each call binds a new adapter with a new PaletteCallback.
        this.recentPaletteRecycler.setAdapter(new PaletteAdapter(this.context, this.storedRecentPalettes, new PaletteCallback()));
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int position) {
        // 0 gives "SINGLE", 1 gives "MULTIPLE", and any other position falls back to "default".
        return position != 0 ? position != 1 ? "default" : "MULTIPLE" : "SINGLE";
    }
}
