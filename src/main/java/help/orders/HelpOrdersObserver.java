/*
 * Handles the order list that ShopRepository returns for one of three help-screen sections, chosen
 * by the section given at construction. Each branch hides that section's spinner, reads the
 * response body as text, skips the literal reply No Data, and parses the rest with Gson into
 * MyOrderPojo items. A non-empty result marks the section as loaded on HelpActivity, shows its
 * RecyclerView as a two-column grid and attaches an OrdersAdapter. A null or empty result does not
 * show the list and leaves the flag false, so HelpClickListener fetches again on the next tap.
 */
package help.orders;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.module.help.HelpActivity;
import com.myapplication.pojos.MyOrderPojo;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.ResponseBody;
import checks.ParamChecks;
import kotlin.collections.CollectionsKt;
import android.view.View;

public final class HelpOrdersObserver implements Observer<Object> {

    /**
     * A value of 0 fills rvHelpAllOrders3, 1 fills rvHelpAllOrders, and any other value fills
     * rvHelpAllOrders2.
     */
    public final int section;

    public final HelpActivity activity;

    public HelpOrdersObserver(HelpActivity helpActivity, int i) {
        this.section = i;
        this.activity = helpActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            HelpActivity helpActivity = this.activity;
            ResponseBody apiResponse = (ResponseBody) obj;
            switch (this.section) {
                case 0:
                    ParamChecks.checkNotNullParameter(helpActivity, "this$0");
                    ((LottieAnimationView) helpActivity.findViewById(R.id.lottieFetchDetail3)).setVisibility(View.GONE);
                    // string() reads the whole body into memory; OkHttp lets a response body be
                    // consumed only once.
                    String p = apiResponse.string();
                    // A reply of exactly No Data means there are no orders, and nothing is shown.
                    if (!ParamChecks.areEqual(p, "No Data")) {
                        // The TypeToken keeps the generic list type that erasure would drop, so
                        // Gson builds MyOrderPojo elements rather than maps.
                        Type type = new OtherOrdersTypeToken().getType();
                        Collection<MyOrderPojo> collection = (List) new Gson().fromJson(p, type);
                        // Gson returns null for an empty body or a JSON null; in both cases the
                        // flag stays false.
                        if (!(collection == null || collection.isEmpty())) {
                            helpActivity.otherOrdersLoaded = true;
                            ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders3)).setVisibility(View.VISIBLE);
                            ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders3)).setLayoutManager(new GridLayoutManager(helpActivity, 2));
                            RecyclerView recyclerView = (RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders3);
                            ParamChecks.checkNotNullExpressionValue(collection, "arrMyOrder");
                            // The adapter gets OtherOrderSelector, whose callback swaps this list
                            // for the llOtherMain panel.
                            recyclerView.setAdapter(new OrdersAdapter(CollectionsKt.toList(collection), helpActivity, new OtherOrderSelector(helpActivity)));
                            return;
                        }
                        return;
                    }
                    return;
                case 1:
                    ParamChecks.checkNotNullParameter(helpActivity, "this$0");
                    ((LottieAnimationView) helpActivity.findViewById(R.id.lottieFetchDetail)).setVisibility(View.GONE);
                    String p2 = apiResponse.string();
                    if (!ParamChecks.areEqual(p2, "No Data")) {
                        Type type2 = new MainOrdersTypeToken().getType();
                        Collection<MyOrderPojo> collection2 = (List) new Gson().fromJson(p2, type2);
                        if (!(collection2 == null || collection2.isEmpty())) {
                            helpActivity.mainOrdersLoaded = true;
                            ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders)).setVisibility(View.VISIBLE);
                            ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders)).setLayoutManager(new GridLayoutManager(helpActivity, 2));
                            RecyclerView recyclerView2 = (RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders);
                            ParamChecks.checkNotNullExpressionValue(collection2, "arrMyOrder");
                            // This section passes no select listener, so the adapter holds null
                            // here.
                            recyclerView2.setAdapter(new OrdersAdapter(CollectionsKt.toList(collection2), helpActivity, null));
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    ParamChecks.checkNotNullParameter(helpActivity, "this$0");
                    ((LottieAnimationView) helpActivity.findViewById(R.id.lottieFetchDetail2)).setVisibility(View.GONE);
                    String p3 = apiResponse.string();
                    if (!ParamChecks.areEqual(p3, "No Data")) {
                        Type type3 = new ProductOrdersTypeToken().getType();
                        Collection<MyOrderPojo> collection3 = (List) new Gson().fromJson(p3, type3);
                        if (!(collection3 == null || collection3.isEmpty())) {
                            helpActivity.productOrdersLoaded = true;
                            ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders2)).setVisibility(View.VISIBLE);
                            ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders2)).setLayoutManager(new GridLayoutManager(helpActivity, 2));
                            RecyclerView recyclerView3 = (RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders2);
                            ParamChecks.checkNotNullExpressionValue(collection3, "arrMyOrder");
                            // The adapter gets ProductOrderSelector, whose callback swaps this
                            // list for the llProductMain panel.
                            recyclerView3.setAdapter(new OrdersAdapter(CollectionsKt.toList(collection3), helpActivity, new ProductOrderSelector(helpActivity)));
                            return;
                        }
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Parse and cast failures propagate unchanged to the caller of onChanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
