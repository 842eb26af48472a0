/*
 * Handles the server's reply to a cart update sent by the cart click listeners and makes the same
 * change in the local cart model. Each instance holds the adapter, the row position, the row's
 * item and a type number that picks which local change to make. onChanged first dismisses the
 * activity's progress, then changes the model only when the trimmed reply equals "Record Updated
 * Successfully", then refreshes the whole list and notifies the adapter's listener. The type must
 * match the request sent: a keychain increment pairs with type 1 and a plain delete with type 4.
 */
package app.cart;

import androidx.lifecycle.Observer;

import com.myapplication.module.cart.CartActivityNew;

/**
 * Observer for keychain, quantity and delete update responses.
 */
public final class KeychainUpdateObserver implements Observer {
    /**
     * Picks the local change made in onChanged; each case below names the request it pairs with.
     */
    public final int type;
    /**
     * Adapter whose items list is changed. Its context is cast to CartActivityNew in every case,
     * so it must be one.
     */
    public final CartAdapter adapter;
    /**
     * Row index at request time. The index-based cases look up items.get(position) when the reply
     * arrives, not when the request was sent.
     */
    public final int position;
    /**
     * Item taken from the list at construction. The removal cases remove it with remove(Object),
     * which matches by equals rather than by index.
     */
    private final Object removedItem;

    /**
     * Every branch stores the same fields and the item at position, which types 4 and 7 remove.
     */
    public KeychainUpdateObserver(CartAdapter adapter, int position, int type) {
        this.type = type;
        // The item is read before the switch, so for every type the position must point to an
        // existing item when the observer is created.
        this.removedItem = adapter.items.get(position);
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
            case 6:
                this.adapter = adapter;
                this.position = position;
                return;
            default:
                this.adapter = adapter;
                this.position = position;
        }
    }

    /**
     * Receives the LiveData's value and casts it to String, so the observed LiveData must carry
     * strings or null.
     */
    @Override
    public final void onChanged(Object message) {
        switch (this.type) {
            // Type 0 pairs with the request that sets the keychain quantity to 0 and clears the
            // keychain on the item at the stored position.
            case 0: {
                CartAdapter cartAdapter = this.adapter;
                int i = this.position;
                String str = (String) message;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                ((CartActivityNew) cartAdapter.context).dismissProgress();
                // A null or empty reply leaves the model unchanged; progress was already
                // dismissed, so the spinner closes either way. The same check runs in every case
                // below.
                if (str != null && str.length() != 0) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                    // The match is exact and case-sensitive after trimming, so " Record Updated
                    // Successfully\n" counts as success but "record updated successfully" does
                    // not.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(kotlin.text.StringsKt.trim(str).toString(), "Record Updated Successfully")) {
                        cartAdapter.items.get(i).deleteKeychain();
                        // notifyDataSetChanged rebinds every row, not just the changed one.
                        cartAdapter.notifyDataSetChanged();
                        // The listener is optional. It is called after every successful update in
                        // every case, not only after removals.
                        CartAdapter.OnItemRemovedListener listener = cartAdapter.listener;
                        if (listener != null) {
                            listener.onItemRemoved();
                        }
                    }
                }
                return;
            }
            // Type 1 pairs with the keychain +1 request; the local count changes only after the
            // server confirms it.
            case 1: {
                CartAdapter cartAdapter = this.adapter;
                int i = this.position;
                String str = (String) message;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                ((CartActivityNew) cartAdapter.context).dismissProgress();
                if (str != null && str.length() != 0) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                    if (kotlin.jvm.internal.Intrinsics.areEqual(kotlin.text.StringsKt.trim(str).toString(), "Record Updated Successfully")) {
                        cartAdapter.items.get(i).increaseQtykeychain();
                        cartAdapter.notifyDataSetChanged();
                        CartAdapter.OnItemRemovedListener listener = cartAdapter.listener;
                        if (listener != null) {
                            listener.onItemRemoved();
                        }
                    }
                }
                return;
            }
            // Type 2 pairs with the quantity -1 request, which is sent only when the result stays
            // above 0.
            case 2: {
                CartAdapter cartAdapter = this.adapter;
                int i = this.position;
                String str = (String) message;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                ((CartActivityNew) cartAdapter.context).dismissProgress();
                if (str != null && str.length() != 0) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                    if (kotlin.jvm.internal.Intrinsics.areEqual(kotlin.text.StringsKt.trim(str).toString(), "Record Updated Successfully")) {
                        cartAdapter.items.get(i).decreaseQty();
                        cartAdapter.notifyDataSetChanged();
                        CartAdapter.OnItemRemovedListener listener = cartAdapter.listener;
                        if (listener != null) {
                            listener.onItemRemoved();
                        }
                    }
                }
                return;
            }
            // Type 3 pairs with the add-keychain request that sets the keychain quantity to 1, and
            // makes the same model call as type 1.
            case 3: {
                CartAdapter cartAdapter = this.adapter;
                int i = this.position;
                String str = (String) message;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                ((CartActivityNew) cartAdapter.context).dismissProgress();
                if (str != null && str.length() != 0) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                    if (kotlin.jvm.internal.Intrinsics.areEqual(kotlin.text.StringsKt.trim(str).toString(), "Record Updated Successfully")) {
                        cartAdapter.items.get(i).increaseQtykeychain();
                        cartAdapter.notifyDataSetChanged();
                        CartAdapter.OnItemRemovedListener listener = cartAdapter.listener;
                        if (listener != null) {
                            listener.onItemRemoved();
                        }
                    }
                }
                return;
            }
            // Type 4 pairs with the DeleteOrder request and removes the item captured at
            // construction rather than the one now at the index.
            case 4: {
                CartAdapter cartAdapter = this.adapter;
                String str = (String) message;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                ((CartActivityNew) cartAdapter.context).dismissProgress();
                if (str != null && str.length() != 0) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                    if (kotlin.jvm.internal.Intrinsics.areEqual(kotlin.text.StringsKt.trim(str).toString(), "Record Updated Successfully")) {
                        // Removing shifts later items down by one, so positions captured before
                        // the removal may now point one item further; the item itself is removed.
                        cartAdapter.items.remove(this.removedItem);
                        cartAdapter.notifyDataSetChanged();
                        CartAdapter.OnItemRemovedListener listener = cartAdapter.listener;
                        if (listener != null) {
                            listener.onItemRemoved();
                        }
                    }
                }
                return;
            }
            // Type 5 pairs with the keychain -1 request.
            case 5: {
                CartAdapter cartAdapter = this.adapter;
                int i = this.position;
                String str = (String) message;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                ((CartActivityNew) cartAdapter.context).dismissProgress();
                if (str != null && str.length() != 0) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                    if (kotlin.jvm.internal.Intrinsics.areEqual(kotlin.text.StringsKt.trim(str).toString(), "Record Updated Successfully")) {
                        cartAdapter.items.get(i).decreaseQtyKeychain();
                        cartAdapter.notifyDataSetChanged();
                        CartAdapter.OnItemRemovedListener listener = cartAdapter.listener;
                        if (listener != null) {
                            listener.onItemRemoved();
                        }
                    }
                }
                return;
            }
            // Type 6 pairs with the quantity +1 request, which is sent only after the item's stock
            // check passes.
            case 6: {
                CartAdapter cartAdapter = this.adapter;
                int i = this.position;
                String str = (String) message;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                ((CartActivityNew) cartAdapter.context).dismissProgress();
                if (str != null && str.length() != 0) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                    if (kotlin.jvm.internal.Intrinsics.areEqual(kotlin.text.StringsKt.trim(str).toString(), "Record Updated Successfully")) {
                        cartAdapter.items.get(i).increaseQty();
                        cartAdapter.notifyDataSetChanged();
                        CartAdapter.OnItemRemovedListener listener = cartAdapter.listener;
                        if (listener != null) {
                            listener.onItemRemoved();
                        }
                    }
                }
                return;
            }
            // Types outside 0 to 6 land here and remove the captured item just as type 4 does.
            default: {
                CartAdapter cartAdapter = this.adapter;
                String str = (String) message;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                ((CartActivityNew) cartAdapter.context).dismissProgress();
                if (str != null && str.length() != 0) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                    if (kotlin.jvm.internal.Intrinsics.areEqual(kotlin.text.StringsKt.trim(str).toString(), "Record Updated Successfully")) {
                        cartAdapter.items.remove(this.removedItem);
                        cartAdapter.notifyDataSetChanged();
                        CartAdapter.OnItemRemovedListener listener = cartAdapter.listener;
                        if (listener != null) {
                            listener.onItemRemoved();
                        }
                    }
                }
                return;
            }
        }
    }
}
