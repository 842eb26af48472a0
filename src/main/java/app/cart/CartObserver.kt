/*
 * Reacts to cart-screen LiveData results according to branch. A loaded cart list is cached in
 * shared preferences, and its product ids are grouped by item type into one stock-check request
 * whose result goes to CallbackTask. A confirmed address save, or any non-empty String, starts a
 * user-details load that a new instance with branch 2 observes. That instance stores the details
 * and, on step 1, makes the address fragment reload. Paths that start no further request dismiss
 * the progress here.
 */
package app.cart

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.background.CallbackTask
import app.cover2.AppUtils
import app.network.CheckStockCallback
import app.network.RetrofitClient
import app.network.ShopRepository
import com.google.gson.Gson
import com.myapplication.MyApplication
import com.myapplication.module.cart.CartActivityNew
import app.checkout.AddressFragment
import app.checkout.CartFragment
import com.myapplication.pojos.CartPojo
import com.myapplication.pojos.CheckSoftCoverStockRes
import net.idik.lib.cipher.so.CipherClient
import okhttp3.ResponseBody

/**
 * branch picks how onChanged reads the value: 0 a cart list, 1 and 2 a ResponseBody, and any other number
 * a String.
 */
class CartObserver(val activity: CartActivityNew, val branch: Int) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (branch) {
            // Cart items loaded: cache them, then check stock of the listed products
            0 -> {
                // The cast is unchecked, so a null or empty list falls to the else branch, which
                // shows a toast and finishes the activity.
                val cartPojos = any as List<CartPojo>?
                if (cartPojos != null && cartPojos.isNotEmpty()) {
                    val json = Gson().toJson(cartPojos)
                    val sharedPreferences1 = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                    val editor = sharedPreferences1.edit()
                    editor.putString("KEY_CART_ITEMS", json)
                    editor.apply()
                    // The count is stored as text, so three items give "3".
                    val count = cartPojos.size.toString()
                    val sharedPreferences2 = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                    val editor2 = sharedPreferences2.edit()
                    editor2.putString("KEY_CART_COUNT", count)
                    editor2.apply()
                    var tuf = ""
                    var mobCov = ""
                    var softCov = ""
                    var mp_id = ""
                    var anyTs = false
                    // Each item feeds at most one list, and unlisted item types are ignored. For
                    // example, two MP_COVER items with ids 12 and 34 build "12,34,". TS_REDY and
                    // TS_CUST only set a flag and add no id.
                    for (pojo in cartPojos) {
                        if (pojo.item == "MP_COVER") softCov += pojo.productId + ","
                        else if (pojo.item == "MP") mp_id += pojo.productId + ","
                        else if (pojo.item == "MobileCover") mobCov += pojo.model + ","
                        else if (pojo.item == "Dalnetor") tuf += pojo.productId + ","
                        else if (pojo.item == "TS_REDY" || pojo.item == "TS_CUST") anyTs = true
                    }
                    // dropLast(1) removes the trailing comma, so "12,34," becomes "12,34", and an
                    // empty string stays empty.
                    softCov = softCov.dropLast(1)
                    mobCov = mobCov.dropLast(1)
                    tuf = tuf.dropLast(1)
                    mp_id = mp_id.dropLast(1)
                    // With nothing to check, the cart fragment is shown at once and no stock
                    // request is made.
                    if (softCov.isEmpty() && mobCov.isEmpty() && tuf.isEmpty() && mp_id.isEmpty() && !anyTs) {
                        activity.dismissProgress()
                        activity.showFragment(CartFragment(), false, false)
                    } else {
                        val anyTsStr = if (anyTs) "&TS=true" else ""
                        // For example "MP=5&Dalnetor=&SoftCover=12,34&SublimationCover=&TS=true".
                        // Empty lists are still sent as empty parameters, and TS is added only
                        // when set.
                        val payloads = "MP=" + mp_id + "&Dalnetor=" + tuf + "&SoftCover=" + softCov + "&SublimationCover=" + mobCov + anyTsStr
                        val liveData = MutableLiveData<List<CheckSoftCoverStockRes>?>()
                        if (AppUtils.isNetworkAvailable(MyApplication.instance())) {
                            RetrofitClient.getInstance().service
                                .getSoftCoverStock(CipherClient.getDomainCommon() + "DataUploadAdmin/CheckCoverStock.php?" + payloads)
                                .enqueue(CheckStockCallback(liveData))
                        } else {
                            // When offline, the value is set before the observer is added, and
                            // LiveData still delivers this latest null to CallbackTask once the
                            // activity is active.
                            liveData.value = null
                            Toast.makeText(MyApplication.instance(), "No Internet", Toast.LENGTH_LONG).show()
                        }
                        // CallbackTask gets both the stock result and the original cart list, so
                        // it can match stock against the cached items.
                        liveData.observe(activity, CallbackTask(cartPojos, activity))
                    }
                } else {
                    activity.dismissProgress()
                    Toast.makeText(activity, "No items in cart !", Toast.LENGTH_LONG).show()
                    activity.finish()
                }
            }

            // Address saved: reload the user details
            1 -> {
                val result2 = any as ResponseBody?
                val mobileres = result2?.string()
                if (mobileres != null && mobileres.isNotEmpty()) {
                    // Only this exact trimmed reply counts as success. Returning skips the dismiss
                    // below, so the progress stays up until branch 2 dismisses it.
                    if (mobileres.trim() == "Address added successfully") {
                        ShopRepository.getInstance().userDetails.observe(activity, CartObserver(activity, 2))
                        return
                    }
                }
                activity.dismissProgress()
            }

            // User details loaded: store them and refresh the address list
            2 -> {
                val res6 = any as ResponseBody?
                activity.dismissProgress()
                val userData = res6?.string()
                // A "No Data" or null reply leaves any earlier USER_DATA in place.
                if (userData != null && userData != "No Data") {
                    Log.e("Jordan", "res = $userData")
                    val sharedPreferences1 = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                    val editor = sharedPreferences1.edit()
                    editor.putString("USER_DATA", userData)
                    editor.apply()
                    // The address list is reloaded only on step 1, where the fragment tagged
                    // "CurrentFragment" is treated as an AddressFragment.
                    if (activity.stepIndex == 1) {
                        val fragment = activity.supportFragmentManager.findFragmentByTag("CurrentFragment")
                        (fragment as AddressFragment).loadAddresses()
                    }
                }
            }

            else -> {
                val quoteres = any as String?
                if (quoteres != null && quoteres.isNotEmpty()) {
                    // This is the same user-details reload as after an address save, again
                    // finished by branch 2.
                    ShopRepository.getInstance().userDetails.observe(activity, CartObserver(activity, 2))
                } else activity.dismissProgress()
            }
        }
    }
}
