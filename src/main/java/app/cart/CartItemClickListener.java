/*
 * Turns clicks on a cart row's quantity, keychain and delete controls into server updates. Each
 * listener holds an adapter, a row position and a type code. On click it reads the row's current
 * values from the adapter's items, builds a cart update query and sends it through the shared
 * ShopRepository. The reply is handled by a KeychainUpdateObserver whose type code matches the
 * request, so each request type here is paired with one observer type and the two must change
 * together. The delete-with-confirmation type sends nothing itself and leaves the deletion to a
 * dialog.
 */
package app.cart;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.cart.CartActivityNew;

import app.cover2.AppUtils;
import app.network.ShopRepository;

/**
 * Click listener for cart item quantity, keychain and delete controls.
 */
public final class CartItemClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 keychain +1, 1 delete without prompt, 2 quantity -1, 3 quantity +1, 4
     * delete after confirmation, 5 keychain set to 0, and anything else keychain -1.
     */
    public final int type;
    /**
     * Holds the cart rows in items. Its context is cast to both CartActivityNew and
     * AppCompatActivity, so it must be an activity that both casts accept.
     */
    public final CartAdapter adapter;
    /**
     * Row index fixed when the listener is built; items is read at this index on each click, not
     * when the listener is created.
     */
    public final int position;

    public CartItemClickListener(CartAdapter adapter, int position, int type) {
        this.type = type;
        // Every branch stores the same two fields, so the type has no effect on construction.
        switch (type) {
            case 0:
                this.adapter = adapter;
                this.position = position;
                return;
            case 1:
                this.adapter = adapter;
                this.position = position;
                return;
            case 2:
                this.adapter = adapter;
                this.position = position;
                return;
            case 3:
                this.adapter = adapter;
                this.position = position;
                return;
            case 4:
                this.adapter = adapter;
                this.position = position;
                return;
            case 5:
                this.adapter = adapter;
                this.position = position;
                return;
            default:
                this.adapter = adapter;
                this.position = position;
        }
    }

    /**
     * Each request branch shows progress, sends a query string to updateCart and observes the
     * returned LiveData with the activity as lifecycle owner. The observer later dismisses the
     * progress and applies the local change only if the server reports success.
     */
    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                CartAdapter adapter = this.adapter;
                int position = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Quantities are sent as absolute values computed from the local model. With a
                // keychain count of 2 the query is ChangeQuantityKeyChain&Quantity=3&OrderID=<id>,
                // and observer type 1 then applies the increase locally.
                int keychain = adapter.items.get(position).getKeychain();
                CartActivityNew.showProgress((CartActivityNew) adapter.context, null, 1);
                ShopRepository repository = ShopRepository.getInstance();
                ShopRepository.getInstance()
                        .updateCart("ChangeQuantityKeyChain&Quantity=" + (keychain + 1) + "&OrderID="
                        + adapter.items.get(position).getOrderID())
                        .observe((androidx.appcompat.app.AppCompatActivity) adapter.context, new KeychainUpdateObserver(adapter, position, 1));
                return;
            }
            // Deletes the order at once with no confirmation, unlike type 4; observer type 4
            // removes the row after a successful reply.
            case 1: {
                CartAdapter adapter = this.adapter;
                int position = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                CartActivityNew.showProgress((CartActivityNew) adapter.context, null, 1);
                ShopRepository repository = ShopRepository.getInstance();
                ShopRepository.getInstance().updateCart(kotlin.jvm.internal.Intrinsics.stringPlus("DeleteOrder&OrderID=", adapter.items.get(position).getOrderID()))
                        .observe((androidx.appcompat.app.AppCompatActivity) adapter.context, new KeychainUpdateObserver(adapter, position, 4));
                return;
            }
            case 2: {
                CartAdapter adapter = this.adapter;
                int position = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The new quantity is worked out before anything is sent.
                int quantity = adapter.items.get(position).getQuantity() - 1;
                // With quantity 1 the new value is 0, so nothing is sent and no progress is shown,
                // which means this control never lowers a quantity below 1. With quantity 3 it
                // sends Quantity=2, paired with observer type 2.
                if (quantity > 0) {
                    CartActivityNew.showProgress((CartActivityNew) adapter.context, null, 1);
                    ShopRepository repository = ShopRepository.getInstance();
                    ShopRepository.getInstance()
                            .updateCart("ChangeQuantity&Quantity=" + quantity + "&OrderID=" + adapter.items.get(position).getOrderID())
                            .observe((androidx.appcompat.app.AppCompatActivity) adapter.context, new KeychainUpdateObserver(adapter, position, 2));
                }
                return;
            }
            case 3: {
                CartAdapter adapter = this.adapter;
                int position = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // When the item allows no further increase, only a toast is shown and no request
                // is sent. Otherwise a quantity of 4 sends Quantity=5, paired with observer type
                // 6.
                if (adapter.items.get(position).isIncreseStockAllow()) {
                    int quantity = adapter.items.get(position).getQuantity();
                    CartActivityNew.showProgress((CartActivityNew) adapter.context, null, 1);
                    ShopRepository repository = ShopRepository.getInstance();
                    ShopRepository.getInstance()
                            .updateCart("ChangeQuantity&Quantity=" + (quantity + 1) + "&OrderID=" + adapter.items.get(position).getOrderID())
                            .observe((androidx.appcompat.app.AppCompatActivity) adapter.context, new KeychainUpdateObserver(adapter, position, 6));
                } else {
                    Toast.makeText(adapter.context, "Maximum " + adapter.items.get(position).isInStockQty() + " allowed!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4: {
                CartAdapter adapter = this.adapter;
                int position = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Builds a confirm dialog from string resources. The deletion itself is handed to
                // CartDeleteHandler with this position and adapter, so this click sends no
                // request.
                AppUtils.AppHelper companion = AppUtils.helper;
                Context context = adapter.context;
                String string = context.getResources().getString(R.string.confirm);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.confirm)");
                String string1 = adapter.context.getString(R.string.delete_conformation_msg);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string1, "context.getString(R.stri\u2026.delete_conformation_msg)");
                String string2 = adapter.context.getString(R.string.delete);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.delete)");
                String string3 = adapter.context.getString(R.string.no);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.no)");
                companion.showAlertDialog(context, string, string1, string2, string3,
                        new CartDeleteHandler(position, adapter), true);
                return;
            }
            case 5: {
                CartAdapter adapter = this.adapter;
                int position = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Sets the keychain quantity to 0 on the server whatever its current count;
                // observer type 0 then clears the keychain locally.
                CartActivityNew.showProgress((CartActivityNew) adapter.context, null, 1);
                ShopRepository repository = ShopRepository.getInstance();
                ShopRepository.getInstance().updateCart(kotlin.jvm.internal.Intrinsics.stringPlus("ChangeQuantityKeyChain&Quantity=0&OrderID=", adapter.items.get(position).getOrderID()))
                        .observe((androidx.appcompat.app.AppCompatActivity) adapter.context, new KeychainUpdateObserver(adapter, position, 0));
                return;
            }
            default: {
                CartAdapter adapter = this.adapter;
                int position = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Keychain decrement: a count of 2 sends Quantity=1, paired with observer type 5.
                int keychain = adapter.items.get(position).getKeychain();
                CartActivityNew.showProgress((CartActivityNew) adapter.context, null, 1);
                ShopRepository repository = ShopRepository.getInstance();
                ShopRepository.getInstance()
                        .updateCart("ChangeQuantityKeyChain&Quantity=" + (keychain - 1) + "&OrderID="
                        + adapter.items.get(position).getOrderID())
                        .observe((androidx.appcompat.app.AppCompatActivity) adapter.context, new KeychainUpdateObserver(adapter, position, 5));
                return;
            }
        }
    }
}
