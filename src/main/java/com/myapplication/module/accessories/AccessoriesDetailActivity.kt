/*
 * Shows one accessory, passed in as JSON through the launching intent, with its image pager,
 * ratings, prices and description, and sends it to the cart endpoint. The add-to-cart and buy-now
 * buttons each set openCartOnSuccess and then call checkLogin. checkLogin either goes straight to
 * chooseVariation or starts the login screen, and that screen's result re-enters chooseVariation
 * through onActivityResult. chooseVariation calls addToCart at once when there is no variation, or
 * after the option dialog reports a choice. addToCart posts a multipart request built from the
 * stored user profile and orderDetails, and on the expected reply either opens the cart or raises
 * the stored cart count.
 */
package com.myapplication.module.accessories

import accessories.ImagePagerAdapter
import accessories.SizeAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dprint.customize.mobile.cover.photo.R
import com.google.gson.Gson
import com.myapplication.MyApplication
import com.myapplication.module.cart.CartActivityNew
import com.myapplication.module.login.LoginRegisterNewActivity
import com.myapplication.pojos.AccessoriesPojo
import com.myapplication.pojos.MyProfileRes
import com.myapplication.pojos.ServerPojo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.appcompat.app.AppCompatActivity
import app.tshirt.OnSizeSelectedListener
import me.relex.circleindicator.CircleIndicator
import net.idik.lib.cipher.so.CipherClient
import app.network.RetrofitClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import app.cover2.CoverPrefs
import app.cover2.SizeSelectClickListener

class AccessoriesDetailActivity : AppCompatActivity() {

    /**
     * Spinner created in onCreate. showProgress and dismissProgress both check it for null and for
     * its showing state, so repeated calls do nothing extra.
     */
    var progressDialog: ProgressDialog? = null
    private fun dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * Filled in onCreate from the comma-separated detailImages. Element 0 is sent as the cart
     * thumbnail in addToCart.
     */
    var imageUrls: MutableList<String> = ArrayList<String>().toMutableList()
    var accessory: AccessoriesPojo = AccessoriesPojo()
    /**
     * Order payload filled from accessory in onCreate. If an option is picked, it is updated
     * before addToCart serializes it to JSON.
     */
    val orderDetails: ServerPojo = ServerPojo()
    /**
     * Set by the two buttons just before checkLogin. It is read only in the upload callback, to
     * choose between opening the cart and incrementing the badge count.
     */
    @JvmField var openCartOnSuccess: Boolean = true

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_accessories_detail_new)

        // Badge shows the stored cart count as text, defaulting to "0". addToCart rewrites this
        // same view after a successful add.
        findViewById<TextView>(R.id.tvCartCount)
            .setText(
                MyApplication.instance()
                    .getSharedPreferences("casecover", Context.MODE_PRIVATE).getString(
                        "KEY_CART_COUNT",
                        "0"
                    )!!
            )

        findViewById<FrameLayout>(R.id.framCartNew)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@AccessoriesDetailActivity, CartActivityNew::class.java))
                }

            })
        // Not cancelable, so back or an outside tap cannot close it while the upload runs; only
        // dismissProgress closes it.
        this.progressDialog = ProgressDialog(this)
        this.progressDialog!!.setMessage("Please Wait..")
        this.progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        this.progressDialog!!.setCancelable(false)
        this.progressDialog!!.setCanceledOnTouchOutside(false)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        val intent = getIntent()
        val de_json = intent.getStringExtra("accessoriesPojo")
        // Gson rebuilds the accessory from the extra string. The four fields copied below go
        // through toString, so a null field becomes the text "null" rather than null.
        accessory = Gson().fromJson(de_json, AccessoriesPojo::class.java)
        orderDetails.setName(accessory.name.toString())
        orderDetails.setExtrashipping(accessory.extrashipping.toString())
        orderDetails.setOfferprice(accessory.offerprice.toString())
        orderDetails.setProductID(accessory.id.toString())

        // Splits on commas and trims each part, e.g. "a.jpg, b.jpg" gives ["a.jpg", "b.jpg"].
        imageUrls = accessory.detailImages
            ?.split(",")
            ?.map { it.trim() } as MutableList<String>

        findViewById<ViewPager>(R.id.imageSlider).adapter =
            ImagePagerAdapter(this, imageUrls as ArrayList<String>)
        // The dots follow the pages of the pager that was just given its adapter.
        findViewById<CircleIndicator>(R.id.indicator).setViewPager(findViewById<ViewPager>(R.id.imageSlider))
        findViewById<TextView>(R.id.tvTitle).setText(accessory.name)
        findViewById<TextView>(R.id.tvShortDes).setText(accessory.shortDesc)
        findViewById<TextView>(R.id.tvRating).setText(accessory.rating)
        // rating is text. A null or non-numeric value throws here and is only logged, leaving the
        // bar as the layout set it.
        try {
            findViewById<RatingBar>(R.id.ratingBar).setRating(accessory.rating!!.toFloat())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        findViewById<TextView>(R.id.tvTotalRating).setText(accessory.ratingCount + " ratings")
        findViewById<TextView>(R.id.tvPrice).setText("₹" + accessory.offerprice)
        // Adds strike-through to the existing paint flags with a bitwise or, keeping the other
        // flags. This view shows the list price, while tvPrice shows the offer price.
        findViewById<TextView>(R.id.tvOfferPrice).setPaintFlags(
            findViewById<TextView>(R.id.tvOfferPrice)
                .getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
        )
        findViewById<TextView>(R.id.tvOfferPrice).setText("₹" + accessory.price)

        findViewById<TextView>(R.id.tvDes).setText(accessory.longDesc)

        findViewById<TextView>(R.id.tvRatingOutOfFive).setText(accessory.rating + " out of 5")
        findViewById<TextView>(R.id.tvCustomerRating).setText(accessory.ratingCount + " customer ratings")
        // The two tab handlers mirror each other. The tapped tab gets the rounded green background
        // and white text, the other turns transparent with black text, and only the matching
        // section stays visible.
        findViewById<TextView>(R.id.tvDesTab).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<TextView>(R.id.tvDesTab)
                    .setBackgroundResource(R.drawable.ic_green_left_rounded)
                findViewById<TextView>(R.id.tvDesTab).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tvReviewTab).setBackgroundColor(Color.TRANSPARENT)
                findViewById<TextView>(R.id.tvReviewTab).setTextColor(resources.getColor(R.color.black))
                findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.lnrDes).visibility =
                    View.VISIBLE
                findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.lnrRate).visibility =
                    View.GONE
            }
        })
        findViewById<TextView>(R.id.tvReviewTab).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<TextView>(R.id.tvReviewTab)
                    .setBackgroundResource(R.drawable.ic_green_right_rounded)
                findViewById<TextView>(R.id.tvReviewTab).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tvDesTab).setBackgroundColor(Color.TRANSPARENT)
                findViewById<TextView>(R.id.tvDesTab).setTextColor(resources.getColor(R.color.black))
                findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.lnrDes).visibility =
                    View.GONE
                findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.lnrRate).visibility =
                    View.VISIBLE
            }
        })


        // Add to cart keeps the user on this screen after a successful add.
        findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.btnAddToCart)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openCartOnSuccess = false
                    checkLogin(this@AccessoriesDetailActivity)
                }
            })
        // Buy now opens the cart after success and clears the stored KEY_CART_ITEMS value first.
        findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.btnBuyNow)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openCartOnSuccess = true
                    checkLogin(this@AccessoriesDetailActivity)
                }
            })

    }

    /**
     * Calls the next steps on the given activity but uses this as the intent context. The stored
     * IS_LOGGED_IN2 flag decides whether to continue now or after login.
     */
    fun checkLogin(activity: AccessoriesDetailActivity) {
        val pref = MyApplication.instance()
            .getSharedPreferences("casecover", Context.MODE_PRIVATE)
        if (pref.getBoolean("IS_LOGGED_IN2", false)) {
            activity.chooseVariation()
        } else {
            // 5433 is the request code that onActivityResult matches.
            activity.startActivityForResult(
                Intent(
                    this,
                    LoginRegisterNewActivity::class.java
                ), 5433
            )
        }
    }

    /**
     * Continues only when the login screen returned RESULT_OK with MESSAGE equal to "SUCCESS" and
     * the login flag is now set. Any other result ends the flow with no message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                5433 -> {
                    // toString on a null intent or a null extra yields "null", which simply fails
                    // the comparison below.
                    val result = intent?.getStringExtra("MESSAGE").toString()
                    if (result == "SUCCESS") {
                        val pref = MyApplication.instance()
                            .getSharedPreferences("casecover", Context.MODE_PRIVATE)
                        if (pref.getBoolean("IS_LOGGED_IN2", false)) {
                            chooseVariation()
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * A variation that is null, empty or "NA" means there is nothing to pick, so addToCart runs at
     * once. Otherwise addToCart runs only from the selection callback.
     */
    fun chooseVariation() {
        if (accessory.variation.isNullOrEmpty() || accessory.variation == "NA") {
            addToCart()
        } else {
            val allSizes = "${accessory.variation}"
            val callback = object : OnSizeSelectedListener {
                // Stores the chosen option in orderDetails before addToCart, so it is part of the
                // JSON that gets sent.
                override fun onSizeSelected(size: String) {
                    orderDetails.setSelectedVariation(size)
                    addToCart()

                }

            }
            // Lets the user pick one of the comma-separated variations before adding to cart
            try {
                val dialog = Dialog(this)
                dialog.setCancelable(false)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_ts_size_selection)
                dialog.findViewById<TextView>(R.id.tvTitle).setText("Select Option")
                dialog.findViewById<RecyclerView>(R.id.rvTshirtSize).layoutManager =
                    GridLayoutManager(this, 6)
                val sizeList = ArrayList<String>()
                // Empty pieces are dropped, so "S,M,,L," gives [S, M, L].
                allSizes.split(",").filterTo(sizeList) { it.isNotEmpty() }
                val sizeAdapter = SizeAdapter(sizeList, this)
                dialog.findViewById<RecyclerView>(R.id.rvTshirtSize).adapter = sizeAdapter
                dialog.findViewById<TextView>(R.id.tvSizeGuide).visibility = View.GONE
                // The positive button gets the adapter, the list, the dialog and the callback.
                // Handling of the selection is left to SizeSelectClickListener.
                dialog.findViewById<TextView>(R.id.btnPositive)
                    .setOnClickListener(SizeSelectClickListener(sizeAdapter, callback, sizeList, dialog, this))
                dialog.findViewById<TextView>(R.id.btnNegative).setOnClickListener { dialog.dismiss() }
                dialog.show()
                // Applied after show(). It widens the dialog to full width and clears the window
                // background so only the layout's own drawing shows.
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                try {
                    dialog.window?.decorView!!.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Every part is sent as text/plain. Name and number come from the first profile in the
     * USER_DATA JSON, parsed with MyProfileListType so that Gson keeps the element type. Any
     * exception during setup closes the spinner and shows the error toast.
     */
    fun addToCart() {
        try {
            showProgress()
            val type = MyProfileListType().type;
            val profileList = Gson().fromJson<List<MyProfileRes>>(
                MyApplication.instance()
                    .getSharedPreferences("casecover", Context.MODE_PRIVATE)
                    .getString("USER_DATA", "")!!, type
            )

            val nameBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), "${profileList[0].name}")
            val numberBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), "${profileList[0].number}")
            val screenTypeBody = RequestBody.create("text/plain".toMediaTypeOrNull(), "MP")
            val productNameBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), orderDetails.getName())
            val quantityBody = RequestBody.create("text/plain".toMediaTypeOrNull(), "1")
            // The first detail image is sent as the product thumbnail.
            val thumbImageBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), imageUrls.get(0))
            val orderDetailsBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), Gson().toJson(orderDetails).toString())

            // The URL is built from the domain that CipherClient returns. The argument order has
            // to match the parameter order of uploadCustomCover.
            RetrofitClient.getInstance().getService()
                .uploadCustomCover(
                    "${CipherClient.getDomain()}WebServices/MobileApp/AddToCart.php",
                    numberBody,
                    nameBody,
                    screenTypeBody,
                    productNameBody,
                    thumbImageBody,
                    orderDetailsBody,
                    quantityBody,
                )
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>?,
                        response: Response<ResponseBody>?,
                    ) {
                        // string() reads the body stream once. A null response or null body gives
                        // null and falls through to the error branch.
                        val responseText = response?.body()?.string()
                        if (responseText != null && !responseText.isNullOrEmpty()
                        ) {
                            // Success is recognised only by an exact match on the whole reply
                            // text. Any other text, even valid JSON, leads to the error toast.
                            if (responseText == "{\"Message\":\"Upload succed\"}") {
                                dismissProgress()
                                if (openCartOnSuccess) {
                                    MyApplication.instance()
                                        .getSharedPreferences(
                                            "casecover",
                                            Context.MODE_PRIVATE
                                        ).edit()
                                        .putString("KEY_CART_ITEMS", "").apply()

                                    startActivity(
                                        Intent(
                                            this@AccessoriesDetailActivity,
                                            CartActivityNew::class.java
                                        )
                                    )
                                } else {
                                    // Increments the stored badge count, e.g. "2" becomes "3",
                                    // then reads it back into the badge view.
                                    var previousCount =
                                        CoverPrefs.companion.getString2("KEY_CART_COUNT", "0").toInt()
                                    previousCount++
                                    CoverPrefs.companion.putString(
                                        "KEY_CART_COUNT",
                                        previousCount.toString()
                                    )

                                    findViewById<TextView>(R.id.tvCartCount)
                                        .setText(CoverPrefs.companion.getString2("KEY_CART_COUNT", "0"))
                                    Toast.makeText(
                                        this@AccessoriesDetailActivity,
                                        "Added to cart !",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                dismissProgress()
                                Toast.makeText(
                                    this@AccessoriesDetailActivity,
                                    "Something went wrong ! Try Again !", Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            dismissProgress()
                            Toast.makeText(
                                this@AccessoriesDetailActivity,
                                "Something went wrong ! Try Again !", Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    // Network or conversion failures end the same way as an unexpected reply:
                    // spinner closed, error toast shown.
                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        dismissProgress()
                        Toast.makeText(
                            this@AccessoriesDetailActivity,
                            "Something went wrong ! Try Again !", Toast.LENGTH_LONG
                        ).show()
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
            dismissProgress()
            Toast.makeText(
                this@AccessoriesDetailActivity,
                "Something went wrong ! Try Again !", Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Shows the spinner only if it is not already up, then hides the status bar in its window. A
     * missing window throws here and is only logged.
     */
    fun showProgress() {
        if (progressDialog != null) {
            if (!progressDialog!!.isShowing) {
                progressDialog!!.show()
                try {
                    progressDialog!!.window!!.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
