/*
 * Confirms the chosen payment option. checkedItem 0 shows progress and calls createRazorpayOrder
 * on the fragment. Any other index shows progress and places a "COD" order through
 * CartActivityNew.
 */
package app.checkout

import android.content.DialogInterface
import com.myapplication.module.cart.CartActivityNew
import kotlin.jvm.internal.Ref

class PaymentOptionClickListener(
    val checkedItem: Ref.IntRef,
    val fragment: SummaryFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (checkedItem.element == 0) {
            CartActivityNew.showProgress(fragment.activity as CartActivityNew, null, 1)
            fragment.createRazorpayOrder()
        } else {
            CartActivityNew.showProgress(fragment.activity as CartActivityNew, null, 1)
            (fragment.activity as CartActivityNew).placeOrder("COD")
        }
    }
}
