/*
 * Handles clicks in a text-entry dialog. Type 0 and any unknown type simply close it. Type 1 reads
 * the entered text, shows a toast if it is empty, and otherwise posts a DispatchRunnable carrying
 * that text to the editor layout before closing the dialog.
 */
package app.renlaNia

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import app.background.DispatchRunnable
import com.dprint.customize.mobile.cover.photo.R
import com.myapplication.module.renlania.RenlaNiaActivity

class DialogClickListener(private val dialog: Dialog,private val activity: RenlaNiaActivity,private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            0 -> closeDialog()
            1 ->{
                activity.run {
                    // TextUtils.isEmpty only checks for zero length, so text made only of spaces
                    // passes and gets dispatched.
                    if (TextUtils.isEmpty(dialog.findViewById<EditText>(R.id.txtmsg).text)) {
                        Toast.makeText(
                            applicationContext, "Please Enter Text !", Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // Posting queues the runnable on the UI thread, so it runs after this
                        // click handler has returned rather than inside it.
                        findViewById<RelativeLayout>(R.id.rlEditor).post(
                            DispatchRunnable(
                                activity,
                                dialog.findViewById<EditText>(R.id.txtmsg).text.toString()
                            )
                        )
                        closeDialog()
                    }
                }
            }
            else -> closeDialog()
        }
    }

    /** Hides the keyboard while the dialog still holds it, then closes the dialog. */
    private fun closeDialog() {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(dialog.window?.decorView?.windowToken, 0)
        dialog.dismiss()
    }
}
