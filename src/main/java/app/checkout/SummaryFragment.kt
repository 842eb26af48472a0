package app.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cover2.AppUtils
import app.cover2.CoverConfig
import app.dispatch.TaskDispatcher
import app.network.LiveDataCallback
import net.idik.lib.cipher.so.CipherClient
import app.network.RetrofitClient
import com.dprint.customize.mobile.cover.photo.R
import com.google.gson.Gson
import com.myapplication.MyApplication
import com.myapplication.module.cart.CartActivityNew
import com.myapplication.pojos.CartPojo
import com.myapplication.pojos.MyProfileRes
import com.myapplication.pojos.OrderIdFromRazorPayReq
import com.myapplication.pojos.OrderIdFromRazorPayRes
import com.myapplication.pojos.RPNotes
import kotlin.jvm.internal.Ref

/**
 * Checkout step 2: the in-stock items, the chosen address and the total with delivery; Pay asks for
 * the payment option (0 online through Razorpay, 1 cash on delivery when the config offers it).
 */
class SummaryFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_summary, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cartActivity = activity as CartActivityNew
        val items = ArrayList<CartPojo>()
        AppUtils.cartItems?.filterTo(items) { it.isInStock }
        view.findViewById<RecyclerView>(R.id.rvSummary).layoutManager = LinearLayoutManager(cartActivity)
        view.findViewById<RecyclerView>(R.id.rvSummary).adapter = CartAdapter(items, cartActivity)
        selectedAddress()?.let {
            view.findViewById<TextView>(R.id.tvAddress).text = it.addressName + ", " + it.addressNumber + "\n" +
                (it.house ?: "") + ", " + (it.street ?: "") + ", " + (it.landmark ?: "") + ", " + (it.city ?: "") + ", " +
                (it.district ?: "") + ", " + (it.state ?: "") + " - " + (it.pincode ?: "")
        }
        view.findViewById<TextView>(R.id.tvSubTotal).text = " ₹ " + cartActivity.orderAmount
        view.findViewById<TextView>(R.id.tvDeliveryCharge).text = " ₹ " + CoverConfig.deliveryCharge
        view.findViewById<TextView>(R.id.tvTotal).text = " ₹ " + (cartActivity.orderAmount + CoverConfig.deliveryCharge)
        view.findViewById<CardView>(R.id.btnPay).setOnClickListener { showPaymentOptions() }
    }

    /** The address chosen at the address step, if the stored list has it. */
    private fun selectedAddress(): MyProfileRes? {
        val prefs = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE)
        val addresses = Gson().fromJson<List<MyProfileRes>>(prefs.getString("USER_DATA", ""), AddressListType().type)
        return addresses?.getOrNull(prefs.getString("KEY_LAST_SELCTED_ADDRESS_POSITION", "0")!!.toInt())
    }

    fun showPaymentOptions() {
        val checked = Ref.IntRef()
        checked.element = DEFAULT_INDEX
        // Cash on delivery is offered only when the config enables it (KEY_COD_AVAILABLE "1"), naming its extra charge.
        val prefs = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE)
        val options = if (prefs.getString("KEY_COD_AVAILABLE", "0") == "1")
            arrayOf("Pay Online", "Cash on Delivery (+ ₹ " + prefs.getString("KEY_COD_CHARGES", "0") + ")") else arrayOf("Pay Online")
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.summary)
            .setSingleChoiceItems(options, DEFAULT_INDEX, DialogClickListener(checked))
            .setPositiveButton("Pay", PaymentOptionClickListener(checked, this))
            .setNegativeButton(R.string.m_cancel, null)
            .show()
    }

    /**
     * Asks Razorpay's Orders API for an order of the total in paise; the cart's order ids, the
     * address id and the pop-socket flag go along as notes. TaskDispatcher opens the checkout.
     */
    fun createRazorpayOrder() {
        val cartActivity = activity as CartActivityNew
        val request = OrderIdFromRazorPayReq()
        request.amount = (cartActivity.orderAmount + CoverConfig.deliveryCharge) * 100
        val notes = RPNotes()
        val setters = listOf(notes::setO1, notes::setO2, notes::setO3, notes::setO4, notes::setO5, notes::setO6,
            notes::setO7, notes::setO8, notes::setO9, notes::setO10, notes::setO11, notes::setO12, notes::setO13)
        AppUtils.cartItems?.filter { it.isInStock }?.mapNotNull { it.orderID }?.take(setters.size)?.forEachIndexed { i, id -> setters[i](id) }
        val prefs = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE)
        notes.setAddressId(selectedAddress()?.addressID)
        notes.setNordeVio(if (prefs.getBoolean("KEY_IS_POP_SOCKET_ADDED", false)) "1" else "0")
        request.notes = notes
        val liveData = MutableLiveData<OrderIdFromRazorPayRes?>()
        // The shop's server creates the payment order (with the key and secret the client signs every call with).
        RetrofitClient.getInstance().service.createRazorpayOrder(CipherClient.getDomain() + "v1/orders", request)
            .enqueue(LiveDataCallback(liveData))
        liveData.observe(viewLifecycleOwner, TaskDispatcher(this))
    }
}
