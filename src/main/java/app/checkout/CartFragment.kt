/*
 * Shows the cart, its total and an optional Pop Socket add-on whose price drops after sharing. Two
 * flags in the "casecover" preferences carry the add-on state: KEY_IS_POP_SOCKET_ADDED and
 * KEY_IS_POP_SOCKET_SHARED. The share dialog and the share result write them, and updateCartView
 * reads them to decide whether to append the add-on and at which price. updateCartView then saves
 * the cart JSON, rebuilds the adapter, recomputes the totals on CartActivityNew and attaches
 * CartAdapterListener for later removals.
 */
package app.checkout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartAdapter
import app.cover2.AppUtils
import com.bumptech.glide.Glide
import com.dprint.customize.mobile.cover.photo.R
import com.google.gson.Gson
import com.myapplication.MyApplication
import com.myapplication.module.cart.CartActivityNew
import com.myapplication.pojos.CartPojo
import net.idik.lib.cipher.so.CipherClient

class CartFragment : Fragment() {

    companion object {
        const val defaultIndex = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 8520 is the request code passed to startActivityForResult in the dialog's onNegative, so
        // only that share result is handled here.
        if (requestCode == 8520) {
            // Both flags are set before updateCartView runs. A cart without the add-on then gets
            // it appended at the shared price of 15.
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(activity, "Share success !!", Toast.LENGTH_LONG).show()
                MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                    .putBoolean("KEY_IS_POP_SOCKET_SHARED", true).apply()
                MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                    .putBoolean("KEY_IS_POP_SOCKET_ADDED", true).apply()
                updateCartView()
            } else {
                // Any other result reopens the dialog, so the user can retry sharing or add the
                // item at full price.
                showShareDialog()
                Toast.makeText(activity, "Share failed !", Toast.LENGTH_LONG).show()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<CardView>(R.id.btnNext).setOnClickListener(CartClickListener(this, 0))


        // The banner URL joins the CipherClient domain, a fixed path and the file name stored
        // under KEY_SHARE_BANNER.
        Glide.with(this).load(
            CipherClient.getDomain() + "WebServices/MobileApp/BannerImages/" + MyApplication.getAppContext().getSharedPreferences(
                "casecover", Context.MODE_PRIVATE
            ).getString(
                "KEY_SHARE_BANNER", ""
            )!!
        ).centerCrop().into(requireView().findViewById<ImageView>(R.id.childPopup))
        updateCartView()
        // Action 1 makes a tap on the banner open the share dialog.
        requireView().findViewById<ImageView>(R.id.childPopup).setOnClickListener(CartClickListener(this, 1))
    }


    /**
     * Shows the share dialog. Its Share button calls onNegative, which starts the share intent;
     * "Add for ₹29" calls onPositive, which adds the item at the unshared price.
     */
    fun showShareDialog() {

        AppUtils.showAlertDialog(requireActivity(),
            getString(R.string.share_pop_title),
            getString(R.string.share_pop_message),
            getString(R.string.share_pop_positive),
            getString(R.string.share_pop_negative),
            object : AppUtils.AppHelper.DialogCallback {
                override fun onPositive() {
                    // Flags are written before updateCartView because it reads them. apply()
                    // updates the in-memory preferences at once, so the new values are seen.
                    // SHARED false with ADDED true yields an entry priced 29.
                    MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                        .putBoolean("KEY_IS_POP_SOCKET_SHARED", false).apply()
                    MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                        .putBoolean("KEY_IS_POP_SOCKET_ADDED", true).apply()

                    updateCartView()

                    Toast.makeText(activity, "Pop Socket added to Cart", Toast.LENGTH_LONG).show()

                }

                override fun onNegative() {
                    try {
                        // Sends plain text with ACTION_SEND, restricted to one package. If no
                        // activity can take it, startActivityForResult throws and the catch shows
                        // a toast.
                        val waIntent = Intent()
                        waIntent.action = Intent.ACTION_SEND
                        waIntent.setPackage("com.whatsapp")
                        val text = "Printed *Mobile Cover & T-Shirt*\n" +
                            "starting at ~349~ *₹99 Only*,\n\nLoot Now,\n" +
                            "http://share.example/app"
                        waIntent.putExtra(Intent.EXTRA_TEXT, text)
                        waIntent.type = "text/plain"
                        startActivityForResult(waIntent, 8520)
                    } catch (e: Exception) {
                        Toast.makeText(activity, "Whatsapp not installed !", Toast.LENGTH_LONG).show()
                    }
                }
            })


    }


    /**
     * Does nothing when AppUtils.cartItems is null. Example: with ADDED true, SHARED false and a
     * cart holding one MobileCover, it appends a "Pop Socket" entry priced 29, hides the banner
     * and saves both entries under KEY_CART_ITEMS.
     */
    @SuppressLint("SetTextI18n")
    fun updateCartView() {
        // Set when the cart already holds a "NordeVioSingle" entry, so a second one is never
        // appended.
        var itemAdded = false


        (AppUtils.cartItems as MutableList<CartPojo>?)?.let {
            val iter = it.iterator()
            while (iter.hasNext()) {
                val pojo = iter.next()

                // setPrice() is called on every entry except NordeVioSingle, whose price is only
                // set when it is created below.
                if (pojo.getItem() != "NordeVioSingle") {
                    pojo.setPrice()
                }

                if (pojo.getItem() == "NordeVioSingle") {
                    itemAdded = true
                }
            }


            // A new add-on entry is built only when none exists and the ADDED flag is set. This
            // keeps the cart at a single add-on however often this method runs.
            if (!itemAdded && MyApplication.getAppContext().getSharedPreferences(
                    "casecover", Context.MODE_PRIVATE
                ).getBoolean(
                    "KEY_IS_POP_SOCKET_ADDED", false
                )
            ) {
                val cartPojo = CartPojo()
                cartPojo.setModel("Pop Socket")
                cartPojo.setItem("NordeVioSingle")


                if (MyApplication.getAppContext().getSharedPreferences(
                        "casecover", Context.MODE_PRIVATE
                    ).getBoolean(
                        "KEY_IS_POP_SOCKET_SHARED", false
                    )
                ) {
                    cartPojo.setPrice(15)
                } else {
                    cartPojo.setPrice(29)
                }

                requireView().findViewById<ImageView>(R.id.childPopup).visibility = View.GONE

                it.add(cartPojo)
            } else {
                // With no entry and no ADDED flag, the banner stays visible as the offer. Once an
                // entry exists, it is hidden.
                if (!itemAdded) {
                    requireView().findViewById<ImageView>(R.id.childPopup).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ImageView>(R.id.childPopup).visibility = View.GONE
                }
            }


            // The saved JSON includes any entry appended above.
            val json = Gson().toJson(it)
            MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                .edit {
                    putString("KEY_CART_ITEMS", json)
                }

            // The adapter gets a new list copied from AppUtils.cartItems. Totals are reset to zero
            // first, so each rerun replaces the earlier totals instead of adding to them.
            val arrayList = ArrayList<CartPojo>()
            (activity as CartActivityNew).orderAmount = 0
            (activity as CartActivityNew).totalQuantity = 0
            AppUtils.cartItems?.let {
                arrayList.addAll(it)
            }

            val cartAdapter =
                (activity as AppCompatActivity?)!!.let {
                    CartAdapter(
                        it, arrayList
                    )
                }
            requireView().findViewById<RecyclerView>(R.id.rvCart).adapter = cartAdapter
            for (cartPojo in arrayList) {
                // MobileCover lines also count keychains. Quantity 2 at 99 with 1 keychain at 49
                // adds 2*99+1*49 = 247 to orderAmount and 3 to totalQuantity. Other items add
                // quantity*price and quantity.
                if (cartPojo.getItem() == "MobileCover") {
                    (activity as CartActivityNew).orderAmount =
                        ((activity as CartActivityNew).orderAmount + (cartPojo.quantity * cartPojo.price + cartPojo.keychain * cartPojo.priceKeychain))
                    (activity as CartActivityNew).totalQuantity =
                        ((activity as CartActivityNew).totalQuantity + cartPojo.quantity + cartPojo.keychain)
                } else {
                    (activity as CartActivityNew).orderAmount =
                        ((activity as CartActivityNew).orderAmount + cartPojo.quantity * cartPojo.price)
                    (activity as CartActivityNew).totalQuantity =
                        ((activity as CartActivityNew).totalQuantity + cartPojo.quantity)
                }
            }

            requireView().findViewById<TextView>(R.id.tvTotal).text =
                " ₹ " + ((activity as CartActivityNew).orderAmount)
            // Attached after the adapter is built, so later removals recompute totals and persist
            // the cart through CartAdapterListener.
            cartAdapter.listener = CartAdapterListener(cartAdapter, this)

        }
    }


}
