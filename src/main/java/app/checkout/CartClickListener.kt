/*
 * Routes cart clicks: action 0 advances the checkout activity, and any other value opens the share
 * dialog.
 */
package app.checkout

import android.view.View
import com.myapplication.module.cart.CartActivityNew

class CartClickListener(
    val fragment: CartFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (fragment.activity as CartActivityNew).goToNextStep()
            else -> fragment.showShareDialog()
        }
    }
}
