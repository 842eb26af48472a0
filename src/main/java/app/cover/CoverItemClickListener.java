/*
 * One click-listener class serves two adapters. The constructor overload chosen sets kind to 0 for
 * a readymade cover or 1 for a t-shirt, and stores the item and its adapter as Objects. onClick
 * casts both back to the types its kind implies. It forwards the bound position to the adapter's
 * item listener only when the item is in stock.
 */
package app.cover;

import android.view.View;

import com.myapplication.pojos.ReadymadeCoverPojo;
import com.myapplication.pojos.TshirtMasterDataRes;

import app.tshirt.TshirtListAdapter;

import checks.ParamChecks;

public final class CoverItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final Object owner;
    /**
     * The adapter position captured at bind time, not looked up at click time, so it holds until
     * the row is bound again.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ReadymadeCoverPojo cover = (ReadymadeCoverPojo) this.item;
                ReadymadeCoverAdapter adapter = (ReadymadeCoverAdapter) this.owner;
                int index = this.position;
                ParamChecks.checkNotNullParameter(cover, "$item");
                ParamChecks.checkNotNullParameter(adapter, "this$0");
                // Only items in stock are clickable.
                if (ReadymadeCoverAdapter.stockCount(cover.getStock()) > 0) {
                    // The listener is read at click time, so one set after binding still takes
                    // effect; while it is null, clicks do nothing.
                    ReadymadeCoverAdapter.OnCoverClickListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onItemClick(index);
                    }
                }
                return;
            }
            // Kind 1, the t-shirt overload, lands here.
            default: {
                TshirtMasterDataRes tshirt = (TshirtMasterDataRes) this.item;
                TshirtListAdapter adapter = (TshirtListAdapter) this.owner;
                int index = this.position;
                ParamChecks.checkNotNullParameter(tshirt, "$item");
                ParamChecks.checkNotNullParameter(adapter, "this$0");
                // T-shirt stock is a boolean flag, unlike the cover's stock string.
                if (tshirt.getInStock()) {
                    TshirtListAdapter.OnItemClickListener listener = adapter.itemClickListener;
                    if (listener != null) {
                        listener.onItemClick(index);
                    }
                }
                return;
            }
        }
    }

    public CoverItemClickListener(ReadymadeCoverPojo readymadeCoverPojo, ReadymadeCoverAdapter readymadeCoverAdapter, int position) {
        this.kind = 0;
        this.item = readymadeCoverPojo;
        this.owner = readymadeCoverAdapter;
        this.position = position;
    }

    public CoverItemClickListener(TshirtMasterDataRes tshirtMasterDataRes, TshirtListAdapter tshirtListAdapter, int position) {
        this.kind = 1;
        this.item = tshirtMasterDataRes;
        this.owner = tshirtListAdapter;
        this.position = position;
    }
}
