/*
 * Deletes one cart row when a confirmation dialog reports its negative action; the positive action
 * does nothing. It holds a row position and the adapter whose items list it edits. A local removal
 * edits the list and calls the adapter's listener directly. A server removal shows progress on the
 * hosting CartActivityNew and passes the resulting LiveData to LiveDataObservers.observeUpdate
 * with code 7.
 */
package app.cart;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import base.BaseActivity;
import app.cover2.AppUtils;
import app.network.ShopRepository;

import com.myapplication.MyApplication;
import com.myapplication.module.cart.CartActivityNew;

import java.util.Objects;

@SuppressWarnings("SpellCheckingInspection")
public final class CartDeleteHandler implements AppUtils.AppHelper.DialogCallback {

    /**
     * Captured when the dialog is created, so onNegative checks it again against the list's
     * current size.
     */
    public final int position;
    public final CartAdapter adapter;

    public CartDeleteHandler(int position, CartAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onNegative() {
        // Rejects stale positions: with 3 items, position 3 is rejected and 2 is accepted. With an
        // empty list, size - 1 is -1, so every position is rejected.
        if (position < 0 || position > adapter.items.size() - 1 || adapter.items.size() == 0) {
            return;
        }
        // NordeVioSingle is removed locally after clearing both pop-socket flags in "casecover".
        // Every other type is deleted by order ID through ShopRepository.
        if (Objects.equals(adapter.items.get(position).getItem(), "NordeVioSingle")) {
            SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("KEY_IS_POP_SOCKET_SHARED", false).apply();
            SharedPreferences preferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
            preferences.edit().putBoolean("KEY_IS_POP_SOCKET_ADDED", false).apply();

            adapter.items.remove(position);
            // A full rebind refreshes the positions captured by every row's click listeners, which
            // all shift after a removal.
            adapter.notifyDataSetChanged();
            CartAdapter.OnItemRemovedListener listener = adapter.listener;
            if (listener != null) {
                listener.onItemRemoved();
            }
        } else {
            CartActivityNew.showProgress((CartActivityNew) adapter.context, null, 1);
            ShopRepository companion = ShopRepository.getInstance();
            // Appends the order ID to the DeleteOrder action, so ID 42 gives
            // "DeleteOrder&OrderID=42". This branch does not remove the row itself.
            LiveData<String> data = ShopRepository.getInstance().updateCart("DeleteOrder&OrderID=" + adapter.items.get(position).getOrderID());
            CartAdapter cartAdapter = adapter;
            LiveDataObservers.observeUpdate(cartAdapter, position, 7, data, (BaseActivity) cartAdapter.context);
        }
    }

    @Override
    public void onPositive() {
    }

}
