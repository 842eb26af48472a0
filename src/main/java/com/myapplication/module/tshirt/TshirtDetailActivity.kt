/*
 * Shows one product's detail screen from a JSON extra that onCreate parses with Gson into product.
 * From it, the screen fills titles, descriptions, ratings, an image slider with a page indicator
 * and a struck-through higher price. It wires back, see-more and add-to-cart clicks to
 * TshirtClickListener with action codes 0, 1 and 2. showProgress and hideProgress are extensions
 * that drive the single ProgressDialog built in onCreate; before then the dialog is null and both
 * do nothing. onActivityResult opens the size dialog after request 5433 succeeds for a logged-in
 * user.
 */
package com.myapplication.module.tshirt

import accessories.ImagePagerAdapter
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager
import app.background.ViewUpdateTask
import com.dprint.customize.mobile.cover.photo.R
import com.google.gson.Gson
import com.myapplication.MyApplication
import com.myapplication.pojos.TshirtMasterDataRes
import app.cover2.AppUtils
import androidx.appcompat.app.AppCompatActivity
import me.relex.circleindicator.CircleIndicator
import app.tshirt.AddToCartOnSizeListener
import tshirt.TshirtClickListener

class TshirtDetailActivity : AppCompatActivity() {

    /**
     * Filled in onCreate from the comma-separated previewImg string, and handed to the slider
     * adapter.
     */
    var imageUrls: List<String> = arrayListOf()
    var progressDialog: ProgressDialog? = null
    @JvmField var product = TshirtMasterDataRes()
    companion object {
        const val DEFAULT_INDEX = 0

        // The isShowing check keeps repeated calls from showing the dialog twice. A failure while
        // setting the dialog's fullscreen flag is printed and does not stop the dialog from
        // showing.
        @JvmStatic fun TshirtDetailActivity.showProgress() {
            progressDialog?.apply {
                if (!isShowing) {
                    show()
                    try {
                        window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Dismisses only a showing dialog, so calling it while nothing is visible is harmless.
        @JvmStatic fun TshirtDetailActivity.hideProgress() {
            progressDialog?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tshirt_detail)

        // The dialog is created before any click listener is attached, so listeners that call
        // showProgress find it in place.
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage("Please Wait..")
        progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)

        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener(TshirtClickListener(this, 0))


        val intent = intent
        val jsonData: String? = intent.getStringExtra("TshirtDetailPojo")
        val gson = Gson()
        product = gson.fromJson(jsonData, TshirtMasterDataRes::class.java)

        // Concatenating with an empty string turns a null rating into the text "null" instead of
        // throwing.
        findViewById<TextView>(R.id.tvRating).text = "".plus(product.rating)
        findViewById<TextView>(R.id.tvTotalRating).text =
            "".plus(product.ratingCount).plus(" ratings")

        // Example: "a.jpg, b.jpg" becomes ["a.jpg", "b.jpg"]. A null previewImg gives an empty
        // list, while an empty string gives one empty entry.
        imageUrls = product.previewImg?.split(",")?.map { it.trim() } as? MutableList<String> ?: arrayListOf()
        val viewPager = findViewById<ViewPager>(R.id.imageSlider)
        viewPager.adapter = ImagePagerAdapter(this, imageUrls as ArrayList<String>, 2)
        val indicator = findViewById<CircleIndicator>(R.id.indicator)
        indicator.setViewPager(viewPager)

        findViewById<TextView>(R.id.tvTitle).text = product.name

        findViewById<TextView>(R.id.tvShortDes).text = product.shortDesc

        try {
            // A null rating, or any failure converting it, is caught, and the bar keeps its
            // default value.
            findViewById<RatingBar>(R.id.ratingBar).rating =
                product.rating!!.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        findViewById<TextView>(R.id.tvPrice).text = "₹".plus(product.price)
        findViewById<TextView>(R.id.tvOfferPrice).apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Example: a price of "499" shows a struck-through "₹699". A null price shows "₹null".
            text = "₹".plus(product.price?.let { it.toInt() + 200 })
        }

        findViewById<TextView>(R.id.tvDes).text = product.longDesc
        // Posting delays ViewUpdateTask to a later UI-thread pass, after the long description has
        // been set.
        findViewById<TextView>(R.id.tvDes).post(ViewUpdateTask(this))
        findViewById<TextView>(R.id.tvSeeMore).setOnClickListener(TshirtClickListener(this, 1))
        // product.rating is a nullable string here; a null value shows as "null out of 5".
        findViewById<TextView>(R.id.tvRatingOutOfFive).text = product.rating.plus(" out of 5")
        findViewById<TextView>(R.id.tvCustomerRating).text = product.ratingCount.plus(" customer ratings")
        findViewById<CardView>(R.id.btnAddToCart).setOnClickListener(TshirtClickListener(this, 2))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On a successful result, show the size picker when the user is logged in
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                5433 -> {
                    // toString turns a missing extra into "null", so the check below simply fails.
                    val message = data?.getStringExtra("MESSAGE").toString()
                    if (message == "SUCCESS") {
                        val sharedPreferences =
                            MyApplication.instance()
                                .getSharedPreferences("casecover", Context.MODE_PRIVATE)
                        // A missing login flag counts as logged out.
                        val isLoggedIn = sharedPreferences.getBoolean("IS_LOGGED_IN2", false)
                        if (isLoggedIn)
                            AppUtils.helper.showSizeDialog(this,product.sizesString, AddToCartOnSizeListener(this))
                    }
                }
            }
        }
        // super receives every result, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
