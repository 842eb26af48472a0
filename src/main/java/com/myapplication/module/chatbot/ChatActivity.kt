/*
 * Runs a support chat screen that builds a message list, wires its option controls and sends
 * support requests with an optional photo. A photo takes this path: showPhotoPickerDialog asks for
 * storage permission through Dexter, ImagePermissionListener starts a picker, and onActivityResult
 * stores the chosen URI in preferences and opens PreviewSupportImage. When the preview returns
 * "DONE", the image is compressed into the cache and passed to uploadSupportRequest. The fields
 * progressDialog, orderId and queryType are shared between these steps. queryType must be set
 * before an upload succeeds, because it decides which message is echoed, and it is cleared
 * afterwards.
 */
package com.myapplication.module.chatbot

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView

import app.background.DispatchRunnable
import app.chatbot.order.ChatClickListener
import app.chatbot.order.ChatMessageHelper
import app.chatbot.order.ChatRunnable
import app.chatbot.order.QueryOptionClickListener
import app.cover2.AppUtils
import network.ImageFileUtils
import app.network.RetrofitClient

import base.BaseActivity

import com.airbnb.lottie.LottieAnimationView
import com.dprint.customize.mobile.cover.photo.R
import com.karumi.dexter.Dexter
import com.myapplication.MyApplication
import com.myapplication.module.help.PreviewSupportImage
import com.theartofdev.edmodo.cropper.CropImage

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import id.zelory.compressor.Compressor

import java.io.File
import java.io.FileOutputStream

import net.idik.lib.cipher.so.CipherClient

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

class ChatActivity : BaseActivity() {

    /**
     * Created in onCreate and shown by uploadSupportRequest; every branch of the request callback
     * closes it through the companion's dismissProgressDialog.
     */
    var progressDialog: ProgressDialog? = null
    var isMessageSent = false
    var isPermissionGranted = false
    var isChatOpen: Boolean = false
    @JvmField
    var orderId = ""
    /**
     * Sent as the query of image uploads; after a successful upload a non-empty value chooses the
     * echoed message and is then reset to "".
     */
    @JvmField
    var queryType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, or Android throws when the title feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_chat)
        // This listener is never removed, so ChatRunnable(this, 8) is posted again after every
        // layout pass of the window, including each time a message view is added.
        findViewById<NestedScrollView?>(R.id.nestedScrollView).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<NestedScrollView?>(R.id.nestedScrollView).post(ChatRunnable(this@ChatActivity, 8))
            }
        })

        // Every ChatClickListener in onCreate gets a distinct index (0 to 7) that identifies which
        // control was tapped.
        findViewById<TextView>(R.id.tvMoreQuery).setOnClickListener(ChatClickListener(this, 0))

        // Neither back nor an outside touch can cancel the dialog, so it closes only through
        // dismissProgressDialog.
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage("Please Wait..")
        progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(ChatClickListener(this, 1))
        // The first bot message is added to the container as soon as the layout is set.
        ChatMessageHelper.addMessage(this, R.string.hey, "resources.getString(R.string.hey)", findViewById(R.id.llMsgContainer))

        try {
            // The no-argument Handler binds to the current thread's looper, here the main thread,
            // so ChatRunnable index 0 runs on the UI thread 1200 ms after creation.
            Handler().postDelayed(ChatRunnable(this, 0), 1200L)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        findViewById<ImageView>(R.id.btnSubmitNumber).setOnClickListener(ChatClickListener(this, 2))
        findViewById<ImageView>(R.id.btnSubmitOther).setOnClickListener(ChatClickListener(this, 3))
        findViewById<TextView>(R.id.subCard1).setOnClickListener(ChatClickListener(this, 4))
        findViewById<TextView>(R.id.subCard2).setOnClickListener(ChatClickListener(this, 5))
        findViewById<TextView>(R.id.subCard3).setOnClickListener(ChatClickListener(this, 6))
        findViewById<TextView>(R.id.subCardOther).setOnClickListener(ChatClickListener(this, 7))
    }

    /**
     * The permission check and picker start from the onNegative callback, while onPositive does
     * nothing.
     */
    fun showPhotoPickerDialog() {
        AppUtils.AppHelper.showAlertDialogDefaults(AppUtils.helper, this,"",
            getString(R.string.upload_photo_of_cover),
            resources.getString(R.string.select_photo),
            resources.getString(R.string.m_cancel),
            object : AppUtils.AppHelper.DialogCallback {
                override fun onNegative() {
                    Dexter.withActivity(this@ChatActivity)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(ImagePermissionListener(this@ChatActivity))
                        .check()
                }

                override fun onPositive() {

                }
            }, false, 64)
    }

    /**
     * Shows the dialog if it is hidden, then builds text/plain parts and picks the endpoint with
     * or without an image part, depending on whether file is null. The call is enqueued, so the
     * method returns at once, and Retrofit on Android delivers the callback on the main thread.
     */
    fun uploadSupportRequest(file: File?, query: String, orderID: String, message: String, phone: String) {
        progressDialog?.let {
            if (!it.isShowing) {
                progressDialog?.show()
                try {
                    // Keeps the fullscreen flag on the dialog's own window; any failure here is
                    // printed and the upload still proceeds.
                    progressDialog!!.window!!.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
        }
        val request: Call<ResponseBody>
        val rb = "text/plain".toMediaTypeOrNull()
        val queryO = RequestBody.create(rb, query)
        val orderO = RequestBody.create(rb, orderID)
        val messageO = RequestBody.create(rb, message)
        val phoneO = RequestBody.create(rb, phone)

        if (file != null) {
            // The image travels as the form field "user_image", carrying the file's own name.
            val fileBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            val picture = MultipartBody.Part.createFormData("user_image", file.name, fileBody)
            request = RetrofitClient.getInstance().service.submitSupportRequestWithImage(CipherClient.getDomain() + "WebServices/MobileApp/Support/Support.php", picture, queryO, orderO, messageO, phoneO)
        } else {
            request = RetrofitClient.getInstance().service.submitSupportRequest(CipherClient.getDomain() + "WebServices/MobileApp/Support/Support.php", queryO, orderO, messageO, phoneO)
        }

        request.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                var json: String? = null
                if (response != null && response.body() != null) {
                    // string() consumes the response body, so it can be read only once.
                    json = response.body()?.string()
                }
                // Success requires the body to equal this exact JSON text; any other body,
                // including one that differs only in whitespace, a null body, or a transport
                // failure, ends with the toast.
                if (json != null && !json.isEmpty() && "{\"Message\":\"Upload succed\"}" == json) {
                    dismissProgressDialog(this@ChatActivity)
                    // For "Payment", the phone number is echoed as the user's bubble before the
                    // department reply.
                    if (query == "Payment") {
                        findViewById<LinearLayout>(R.id.llMsgContainer).addView(createRightMessageView(phone))
                        ChatMessageHelper.addMessage(this@ChatActivity, R.string.call_from_department, "resources.getString(R.string.call_from_department)", findViewById<LinearLayout>(R.id.llMsgContainer))
                    }

                    // Example: with queryType "CoverDamaged", the product panel is hidden,
                    // cover_is_broken_send is echoed, queryType is cleared and call_back is added.
                    // Any other non-empty value still hides the panel and adds call_back, but
                    // echoes nothing.
                    if (queryType.isNotEmpty()) {
                        findViewById<LinearLayout>(R.id.llProductMain).visibility = View.GONE
                        if (queryType == "CoverDamaged") {
                            findViewById<LinearLayout>(R.id.llMsgContainer).addView(createRightMessageView(resources.getString(R.string.cover_is_broken_send)))
                        } else if (queryType == "CoverFitting") {
                            findViewById<LinearLayout>(R.id.llMsgContainer).addView(createRightMessageView(resources.getString(R.string.fitting_issue_send)))
                        } else if (queryType == "WrongCover") {
                            findViewById<LinearLayout>(R.id.llMsgContainer).addView(createRightMessageView(resources.getString(R.string.cover_model_is_not_same_as_ordered_send)))
                        }
                        setQueryType("")
                        ChatMessageHelper.addMessage(this@ChatActivity, R.string.call_back, "resources.getString(R.string.call_back)", findViewById<LinearLayout>(R.id.llMsgContainer))
                    }
                    if (query == "General") {
                        ChatMessageHelper.addMessage(this@ChatActivity, R.string.call_from_department, "resources.getString(R.string.call_from_department)", findViewById<LinearLayout>(R.id.llMsgContainer))
                    }
                    try {
                        // After a successful upload, ChatRunnable index 12 is posted with the same
                        // 1200 ms delay used for bot replies.
                        Handler().postDelayed(ChatRunnable(this@ChatActivity, 12), 1200L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    dismissProgressDialog(this@ChatActivity)
                    Toast.makeText(this@ChatActivity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                dismissProgressDialog(this@ChatActivity)
                Toast.makeText(this@ChatActivity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Has the same effect as assigning the field directly; the upload callback uses it to clear
     * the value.
     */
    fun setQueryType(queryType: String) {
        this.queryType = queryType
    }

    /**
     * Inflated with a null parent, so the root's layout params from XML are not applied; the
     * caller has to add the view to a container. Each option's listener gets this card and an
     * index from 0 to 3.
     */
    fun createQueryOptionsView(): View {
        val inflater = LayoutInflater.from(applicationContext)
        val child = inflater.inflate(R.layout.chat_query, null)

        child.findViewById<TextView>(R.id.llWhereIsMyOrder).text = resources.getString(R.string.where_is_my_order)
        child.findViewById<TextView>(R.id.llPaymentRelatedQuery).text = resources.getString(R.string.payment_related_query)
        child.findViewById<TextView>(R.id.llProductRelatedQuery).text = resources.getString(R.string.product_related_query)
        child.findViewById<TextView>(R.id.llOtherQuery).text = resources.getString(R.string.other_query_feedback)

        child.findViewById<TextView>(R.id.llWhereIsMyOrder).setOnClickListener(QueryOptionClickListener(child, this, 0))
        child.findViewById<TextView>(R.id.llPaymentRelatedQuery).setOnClickListener(QueryOptionClickListener(child, this, 1))
        child.findViewById<TextView>(R.id.llProductRelatedQuery).setOnClickListener(QueryOptionClickListener(child, this, 2))
        child.findViewById<TextView>(R.id.llOtherQuery).setOnClickListener(QueryOptionClickListener(child, this, 3))
        return child
    }

    /**
     * Builds a right-side bubble with its text set immediately; the caller adds it to
     * llMsgContainer.
     */
    fun createRightMessageView(msg: String): View {
        val inflater = LayoutInflater.from(applicationContext)
        val child = inflater.inflate(R.layout.chat_right_msg_child_item, null)
        child.findViewById<TextView>(R.id.tvRight).text = msg
        return child
    }

    /**
     * The Lottie animation is shown first, and DispatchRunnable receives the view and text 1200 ms
     * later. The caller should add the view to a container before that delay ends.
     */
    fun createLeftMessageView(msg: String): View {
        val inflater = LayoutInflater.from(applicationContext)
        val child = inflater.inflate(R.layout.chat_left_msg_child_item, null)
        child.findViewById<LottieAnimationView>(R.id.lottieLeft).visibility = View.VISIBLE
        try {
            Handler().postDelayed(DispatchRunnable(child, msg), 1200L)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        return child
    }

    /**
     * Uses the field's window token with no flags; errors are printed and ignored.
     */
    fun hideKeyboard(et: EditText) {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(et.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        const val NONE = 0

        /**
         * Dismisses only when a dialog exists and is showing, so calling it twice or with no
         * upload in progress has no effect.
         */
        fun dismissProgressDialog(ordersActivity: ChatActivity) {
            if (ordersActivity.progressDialog != null && ordersActivity.progressDialog?.isShowing!!) ordersActivity.progressDialog?.dismiss()
        }
    }

    /**
     * Branches on request code: 200 is the result of the cropper's own picker, 1245 is the result
     * of the system content picker, and 5656 is the result of PreviewSupportImage. Both picker
     * branches pass the URI on only through the "casecover" preference KEY_HELP_IMAGE, because the
     * preview intent carries no extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 200) {
            // Image chosen through the cropper's picker
            if (resultCode == Activity.RESULT_OK) {
                // The cropper helper returns either the camera capture URI or the URI held in
                // data.
                val resultUri = CropImage.getPickImageResultUri(this, data)
                val sharedPref = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPref.edit()
                editor.putString("KEY_HELP_IMAGE", resultUri.toString())
                editor.apply()

                startActivityForResult(Intent(this, PreviewSupportImage::class.java), 5656)
            }
        } else if (requestCode == 1245) {
            // Image chosen through the system content picker
            if (resultCode == Activity.RESULT_OK && data != null) {
                val sharedPref = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPref.edit()
                editor.putString("KEY_HELP_IMAGE", data.data.toString())
                editor.apply()

                startActivityForResult(Intent(this, PreviewSupportImage::class.java), 5656)
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                // Preview confirmed: shrink the image into the cache and upload it
                if (requestCode == 5656) {
                    // If data or the extra is missing, toString on the nullable value yields
                    // "null", so the "DONE" check fails and nothing is uploaded.
                    val msg = data?.getStringExtra("MESSAGE").toString()
                    if (msg.toString() == "DONE") {
                        var outputStream: FileOutputStream? = null
                        try {
                            val format = Bitmap.CompressFormat.JPEG
                            // The copy goes to cacheDir/images under the source file's name; the
                            // folder is created on first use.
                            val folder = this.cacheDir.path + File.separator + "images"
                            val sharedPref = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                            val uriString = sharedPref.getString("KEY_HELP_IMAGE", "")
                            val uri = Uri.parse(uriString)
                            val file = ImageFileUtils.getFileFromUri(this, uri)
                            val cpath = folder + File.separator + file.name
                            val imgFile = File(cpath)
                            if (!imgFile.parentFile.exists()) {
                                imgFile.parentFile.mkdirs()
                            }

                            try {
                                outputStream = FileOutputStream(cpath)
                                // Caps the bitmap at 612 wide by 816 high, then writes it as JPEG
                                // at quality 80. The written bytes are JPEG even when the source
                                // name has another extension.
                                val bitmap = Compressor(this).setMaxWidth(612).setMaxHeight(816).compressToBitmap(file)
                                bitmap.compress(format, 80, outputStream)
                            } finally {
                                outputStream?.let {
                                    it.flush()
                                    it.close()
                                }
                            }
                            // An image upload sends the current queryType and orderId, with an
                            // empty message and phone.
                            uploadSupportRequest(imgFile, queryType, orderId, "", "")
                        } catch (e: Exception) {
                            Toast.makeText(this, "Please Try Again !!", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
        // The superclass sees every result after this class has handled it.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
