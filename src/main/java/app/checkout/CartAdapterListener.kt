package app.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import app.cart.CartAdapter
import app.cover2.CoverPrefs
import com.dprint.customize.mobile.cover.photo.R
import com.google.gson.Gson
import com.myapplication.MyApplication
import com.myapplication.module.cart.CartActivityNew

class CartAdapterListener(
    val adapter: CartAdapter,
    val fragment: CartFragment
) : CartAdapter.OnItemRemovedListener {

    @SuppressLint("SetTextI18n")
    override fun onItemRemoved() {
        // These are the adapter's items after the removal.
        val items = adapter.items

        // ──────────────── Case 1: Cart is empty ────────────────
        if (items == null || items.isEmpty()) {
            // An empty cart clears the count and saved items, then closes the screen.
            write("0", "KEY_CART_COUNT")
            write("", "KEY_CART_ITEMS")
            (fragment.activity as AppCompatActivity).finish()
            return
        }

        // ──────────────── Case 2: Items still exist ────────────────
        val count = items.size.toString()
        // The count is the number of entries, not the summed quantities.
        write(count, "KEY_CART_COUNT")

        val activity = fragment.activity as CartActivityNew
        // Totals are rebuilt from zero with the same formula as CartFragment.updateCartView.
        activity.orderAmount = 0
        activity.totalQuantity = 0

        var hasNordeVio = false
        var hasOtherItems = false

        for (item in items) {
            val pricePerItem =
                if (item.item == "MobileCover") {
                    item.quantity * item.price + item.keychain * item.priceKeychain
                } else {
                    item.quantity * item.price
                }

            activity.orderAmount += pricePerItem
            activity.totalQuantity +=
                if (item.item == "MobileCover") item.quantity + item.keychain else item.quantity

            if (item.item == "NordeVioSingle") hasNordeVio = true
            else hasOtherItems = true
        }

        // Add Pop Socket button logic
        if (!hasNordeVio) {
            // The banner is only ever re-shown here, never hidden, so the removed item can be
            // added again.
            fragment.requireView().findViewById<ImageView>(R.id.childPopup)
                .visibility = View.VISIBLE
        }

        // Update UI total
        fragment.requireView().findViewById<TextView>(R.id.tvTotal)
            .text = " ₹ " + activity.orderAmount


        // ──────────────── If ONLY Pop Socket left → Reset & Exit ────────────────
        if (!hasOtherItems) {

            // A cart holding only NordeVioSingle counts as empty. Clearing both flags stops
            // updateCartView from re-adding it on the next visit.
            CoverPrefs.putBoolean2("KEY_IS_POP_SOCKET_SHARED", false)
            CoverPrefs.putBoolean2("KEY_IS_POP_SOCKET_ADDED", false)
            CoverPrefs.putString("KEY_CART_ITEMS", "")
            CoverPrefs.putString("KEY_CART_COUNT", "0")

            (fragment.activity as AppCompatActivity).finish()
            return
        }

        // ──────────────── Save updated cart list ────────────────
        val updatedJson = Gson().toJson(items)
        // Reached only when at least one non-NordeVioSingle entry remains.
        write(updatedJson, "KEY_CART_ITEMS")
    }

    // Stores a string value in the app's shared preferences
    private fun write(value: String, key: String) {
        MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE)
            .edit {
                putString(key, value)
            }
    }
}
