/*
 * Gathers app-wide helpers in one singleton: AppUtils holds a single AppHelper and re-exposes its
 * cart getter, network check and alert dialog as JVM statics for Java callers. AppHelper reads the
 * saved cart from preferences as JSON through Gson and orders it by stock. It also checks
 * connectivity, shows or hides the soft keyboard, normalizes phone model names and deletes file
 * trees. Its two dialog builders follow one sequence: inflate an untitled custom layout, wire the
 * buttons to separate listener classes that receive the dialog, then show the dialog and size its
 * window. Failures inside the dialog builders and the file deletion are printed and swallowed
 * rather than thrown.
 */
package app.cover2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cover.ui.PrefsReader
import app.tshirt.OnSizeSelectedListener
import app.tshirt.PositionAdapter
import com.dprint.customize.mobile.cover.photo.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.myapplication.pojos.CartPojo
import java.io.File
import java.lang.reflect.Type
import java.util.Locale
import java.util.Objects

object AppUtils {

    @JvmField val helper: AppHelper = AppHelper()

    // The helper and its members under the other names the callers use.
    interface Companion {
        // Extends the helper's callback, so an implementation of this interface can be passed to
        // showAlertDialog as its listener.
        interface DialogCallback : AppHelper.DialogCallback
    }

    /**
     * A getter, so each read parses the stored JSON again; no copy is cached.
     */
    @JvmStatic val cartItems: List<CartPojo>? get() = helper.cartItems

    /**
     * context must be non-null even though the type allows null, because the helper applies !! to
     * it.
     */
    @JvmStatic fun isNetworkAvailable(context: Context?) = helper.isNetworkAvailable(context)

    @JvmStatic fun showAlertDialog(
        context: Context, title: String, message: String, btnPositiveText: String, btnNegativeText: String,
        listener: AppHelper.DialogCallback? = null, cancelable: Boolean = true
    ) = helper.showAlertDialog(context, title, message, btnPositiveText, btnNegativeText, listener, cancelable)

    var pendingItems: List<String> = ArrayList()

    class AppHelper {
        fun isNetworkAvailable(context: Context?): Boolean {
            val connectivityManager =
                context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // True when the system reports an active network and false when it reports none.
            return connectivityManager.activeNetworkInfo != null
        }

        // Example: mask 96 (32 + 64) calls showAlertDialog with a null listener and cancelable
        // true, while mask 0 passes both arguments through unchanged.
        companion object {
            // Kotlin's default-argument form called from Java: mask bit 32 drops the listener,
            // bit 64 gives cancelable its default (true).
            @JvmStatic fun showAlertDialogDefaults(
                helper: AppHelper, context: Context, title: String, message: String, btnPositiveText: String,
                btnNegativeText: String, listener: DialogCallback?, cancelable: Boolean, mask: Int
            ) = helper.showAlertDialog(context, title, message, btnPositiveText, btnNegativeText,
                if (mask and 32 != 0) null else listener, if (mask and 64 != 0) true else cancelable)
        }

        class StockComparator<T : CartPojo> : Comparator<T> {
            override fun compare(t: T, t1: T): Int {
                // The arguments are swapped to sort descending on isInStock; for a Boolean flag,
                // true sorts before false, so [out, in, out] becomes [in, out, out].
                return compareValues(t1.isInStock, t.isInStock)
            }
        }

        val cartItems: List<CartPojo>? get() {
            // TypeToken keeps the generic List<CartPojo> type, which Gson needs to build CartPojo
            // elements instead of untyped maps.
            val token: Type = object : TypeToken<List<CartPojo?>?>() {}.type
            val cartList: List<CartPojo>? =
                Gson().fromJson(
                    PrefsReader.readString(
                        "casecover",
                        0,
                        "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)",
                        "KEY_CART_ITEMS",
                        ""
                    ),
                    token
                )
            // A stored value that parses to null or to a list with no items gives null, never an
            // empty list.
            return if (cartList == null || cartList.isEmpty()) {
                null
            } else {
                val sortedList: MutableList<CartPojo> = ArrayList()
                // sortedWith is stable, so items with equal stock keep their stored order; the
                // result is a fresh ArrayList, separate from the parsed list.
                sortedList.addAll(cartList.sortedWith(StockComparator<CartPojo>()))
                sortedList
            }
        }

        @SuppressLint("WrongConstant")
        fun hideKeyboard(context: Context, v: View) {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // v must be attached to a window so that its windowToken names the window whose
            // keyboard is hidden.
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }

        @SuppressLint("WrongConstant")
        fun showKeyboard(context: Context, v: View) {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(v, 0)
        }

        fun showSizeDialog(
            mContext: Context,
            allSizes: String,
            listener: OnSizeSelectedListener
        ) {
            try {
                val dialogSize = Dialog(mContext)
                // Back presses and outside taps cannot dismiss the size picker.
                dialogSize.setCancelable(false)
                dialogSize.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialogSize.setContentView(R.layout.dialog_ts_size_selection)
                // Six sizes per row, so a list of eight sizes fills one row and puts two on the
                // next.
                dialogSize.findViewById<RecyclerView>(R.id.rvTshirtSize).layoutManager =
                    GridLayoutManager(mContext, 6)
                val sizeList: ArrayList<String> = ArrayList()
                // Empty tokens are dropped but the others are kept untrimmed: "S,M,,L," gives [S,
                // M, L], while "S, M" gives "S" and " M".
                val tokens: List<String> = allSizes.split(",")
                for (template in tokens) {
                    if (template.length > 0) {
                        sizeList.add(template)
                    }
                }
                val positionAdapter = PositionAdapter(sizeList, mContext)

                dialogSize.findViewById<RecyclerView>(R.id.rvTshirtSize).adapter = positionAdapter
                // Casting to Context selects the code-0 constructor, so the size-guide text opens
                // TShirtGuideActivity.
                dialogSize.findViewById<TextView>(R.id.tvSizeGuide)
                    .setOnClickListener(ActivityClickListener(mContext as Context))
                // The same sizeList instance goes to the adapter and to this listener, so a
                // position from one indexes the same size in the other.
                dialogSize.findViewById<TextView>(R.id.btnPositive)
                    .setOnClickListener(
                        SizeSelectClickListener(
                            positionAdapter,
                            listener,
                            sizeList,
                            dialogSize,
                            mContext
                        )
                    )

                dialogSize.findViewById<TextView>(R.id.btnNegative)
                    .setOnClickListener(DismissClickListener(dialogSize, 1))
                // Window sizing and the transparent background are set after show(); the
                // transparent background lets the layout's own shape appear in place of the
                // default dialog frame.
                dialogSize.show()
                if (null != dialogSize.window) {
                    dialogSize.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                if (null != dialogSize.window) {
                    dialogSize.window!!.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                }
                try {
                    // If window is null, window?.decorView is null and !! throws; this inner catch
                    // stops that from reaching the outer one.
                    dialogSize.window?.decorView!!.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun showAlertDialog(
            context: Context,
            title: String,
            message: String,
            btnPositiveText: String,
            btnNegativeText: String,
            listener: DialogCallback? = null,
            cancelable: Boolean = true
        ) {
            try {
                val dialogSize = Dialog(context)
                // cancelable = true lets back and outside taps dismiss the dialog.
                dialogSize.setCancelable(cancelable)
                dialogSize.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialogSize.setContentView(R.layout.dialog_comman)

                dialogSize.findViewById<TextView>(R.id.tvTitle).text = title
                dialogSize.findViewById<TextView>(R.id.tvMessage).text = message
                dialogSize.findViewById<TextView>(R.id.btnPositive).text = btnPositiveText
                dialogSize.findViewById<TextView>(R.id.btnNegative).text = btnNegativeText

                // An empty title or empty button text hides that view: showAlertDialog(ctx, "",
                // "Saved", "OK", "") shows only the message and an OK button.
                if (title == "") {
                    dialogSize.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
                }

                if (btnNegativeText == "") {
                    dialogSize.findViewById<TextView>(R.id.btnNegative).visibility = View.GONE
                }

                if (btnPositiveText == "") {
                    dialogSize.findViewById<TextView>(R.id.btnPositive).visibility = View.GONE
                }
                // Both buttons share the same listener, which may be null, and differ only in the
                // code: 0 for positive, 1 for negative.
                dialogSize.findViewById<TextView>(R.id.btnPositive)
                    .setOnClickListener(DialogClickListener(listener, dialogSize, 0))

                dialogSize.findViewById<TextView>(R.id.btnNegative)
                    .setOnClickListener(DialogClickListener(listener, dialogSize, 1))

                dialogSize.show()
                if (null != dialogSize.window) {
                    dialogSize.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                if (null != dialogSize.window) {
                    dialogSize.window!!.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                }
                try {
                    dialogSize.window?.decorView!!.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The order of replacements matters. "Samsung Galaxy S21+" becomes "samsunggalaxys21+",
        // then "s21+", then "s21plus". "motorola" is removed before "moto", so it cannot leave
        // "rola", and "redmi", "xiaomi" and "micromax" are removed before "mi". "iPhone 13 Pro
        // Max" ends as "13".
        fun normalizeModelName(modelName: String): String {
            // Convert to lowercase and remove spaces, brand words and other common tokens
            return modelName.lowercase(Locale.getDefault())
                .replace(" ", "")
                .replace("huawei", "")
                .replace("honor", "")
                .replace("micromax", "")
                .replace("apple", "")
                .replace("iphone", "")
                .replace("redmi", "")
                .replace("xiaomi", "")
                .replace("mi", "")
                .replace("vivo", "")
                .replace("oppo", "")
                .replace("oneplus", "")
                .replace("samsung", "")
                .replace("galaxy", "")
                .replace("realme", "")
                .replace("motorola", "")
                .replace("moto", "")
                .replace("nokia", "")
                .replace("asus", "")
                .replace("poco", "")
                .replace("infinix", "")
                .replace("(", "")
                .replace(")", "")
                .replace("+", "plus")
                .replace("note", "")
                .replace("lite", "")
                .replace("pro", "")
                .replace("max", "")
        }

        fun deleteRecursive(fileOrDirectory: File) {
            try {
                if (fileOrDirectory.isDirectory) {
                    // Children are deleted before their directory because File.delete fails on a
                    // non-empty directory; if listFiles returns null, requireNonNull throws, the
                    // catch prints the error and that directory itself is left in place.
                    for (child in Objects.requireNonNull<Array<File>>(fileOrDirectory.listFiles())) {
                        deleteRecursive(child)
                    }
                }
                // The boolean result of delete is ignored, so a file that cannot be removed is
                // skipped silently.
                fileOrDirectory.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Callback for showAlertDialog's buttons; one instance is shared by both button listeners.
        interface DialogCallback {
            fun onPositive()

            fun onNegative()
        }
    }
}
