/*
 * A cover editor: onCreate loads the mockup image for the model saved in CoverPrefs, and once it
 * arrives restoreEditorState picks one of three start modes. Users place a photo, text stickers
 * and image stickers on the editor. onTouchDown makes the touched text sticker current, and the
 * sliders and listeners wired in onCreate then act on it through currentSticker2. Tool panels are
 * shown one at a time by openClosedLayout, and onBackPressed closes whichever is on top.
 * onActivityResult routes each returned image by request code and sends gallery picks through
 * UCropActivity under code 69. Before each crop it sets cropperTag, which decides whether the crop
 * becomes a text shader bitmap or fills a collage slot.
 */
package com.myapplication.module.renlania

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.myapplication.MyApplication
import com.myapplication.krupali.CustomSeekBar
import com.myapplication.pojos.MainImage
import com.myapplication.pojos.ThemeMainPojo
import com.myapplication.pojos.WallpaperCategoryRes
import com.dprint.customize.mobile.cover.photo.R
import com.rtugeek.android.colorseekbar.ColorSeekBar
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar
import com.theartofdev.edmodo.cropper.CropImage
import com.yalantis.ucrop.UCropActivity

import base.BaseActivity

import app.renlaNia.BackgroundImageListener
import app.renlaNia.ShaderColorCallback
import app.renlaNia.ColorChangeListener
import app.renlaNia.RenlaNiaClickListener
import app.renlaNia.RenlaNiaClickListener2
import app.renlaNia.RenlaNiaTask
import app.renlaNia.CoverTouchListener
import editor.DialogCancelListener
import app.renlaNia.DialogClickListener
import app.renlaNia.EditorDelayedTask
import app.renlaNia.NoOpClickListenerB
import app.renlaNia.NoOpClickListener as PanelClickListener
import app.renlaNia.ColorChangeCallback
import app.renlaNia.PlaceholderTextWatcher
import app.renlaNia.TextColorToggleListener

import app.checkout.ViewClickListener

import kotlin.jvm.internal.Ref

import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import net.idik.lib.cipher.so.CipherClient

import app.cover2.AppUtils
import app.cover2.CoverConfig
import app.cover2.CoverPrefs
import app.cover2.CoverCropImageView

import network.ImageFileUtils

import app.cover.ui.UrlBuilder

import app.colorpicker2.ColorAdapter
import app.colorpicker2.RecentColorAdapter
import app.colorpicker2.GradientAdapter
import app.colorpicker2.RecentGradientAdapter
import app.colorpicker2.ColorTabPagerAdapter
import app.colorpicker2.StickerTextView
import app.overlay.StickerView
import app.cart.NoOpClickListener
import app.collage.CollageImage

/**
 * Implements both sticker listener interfaces. The move, scale, rotate and centre callbacks are
 * empty, so only touch-down, delete, edit and image-selected reach editor state.
 */
class RenlaNiaActivity : BaseActivity(), StickerTextView.StickerListener,
    StickerView.StickerListener {

    /**
     * Results that come back under this code set cropperTag to "bg" and forward the picked image
     * to UCropActivity without an aspect ratio.
     */
    val cropBgRequestCode: Int = 5
    @JvmField var gradientHistory: ArrayList<String> = ArrayList()
    /**
     * Handed by reference to RecentGradientAdapter in setupRecentGradients, so the list must hold
     * its entries before that call.
     */
    @JvmField var recentGradients: ArrayList<String> = ArrayList()
    /**
     * setRecentBgColors swaps in a new list, and setupRecentBgColors passes whichever list is
     * current at that moment. An adapter built earlier keeps reading the old list.
     */
    @JvmField var recentBgColors: ArrayList<String> = ArrayList()
    /**
     * Declared as Any, but every shown read casts it to Int as the shadow colour, so anything
     * other than an Int makes those shadow calls throw ClassCastException.
     */
    @JvmField var defaultColor: Any = -8355712
    @JvmField var gradientColor1: Int = -1
    @JvmField var favoriteColors: ArrayList<Int> = ArrayList()
    @JvmField var gradientColor3: Int = -1
    /**
     * Stays null until setShadowSwitchChecked runs. onTouchDown sets it for every touched text
     * sticker, and the gradient listener reads it through shadowSwitchChecked2 and casts it to
     * Boolean.
     */
    @JvmField var shadowSwitchChecked: Any? = null
    // StickerTextView
    @JvmField var currentSticker: StickerTextView? = null
    /**
     * Java callers see this as getCurrentSticker(). It throws UninitializedPropertyAccessException
     * until a text sticker has been touched, so the sliders below catch and only log that case.
     */
    @get:JvmName("getCurrentSticker")
    val currentSticker2: StickerTextView
        get() {
            val wVar = this.currentSticker
            if (wVar != null) {
                return wVar
            }
            throw UninitializedPropertyAccessException("lateinit property currentSticker has not been initialized")
        }
    // the text sticker that StickerTextView's multi-colour shader reads
    fun getSelectedTextSticker(): StickerTextView = currentSticker2
    @JvmField var editedGradientStop: Int = -1
    @JvmField var lastGradient: String? = null
    @JvmField var gradientColor2: Int = -1
    @JvmField var pickedBgColor: Int = 0

    /**
     * Set to true by the X, Y and offset glow sliders and to false by the neon slider. The
     * gradient listener reads it to decide whether to keep the current dx and dy of the shadow or
     * to zero them.
     */
    @JvmField var glowActive: Boolean = false
    var stickerAdapter: ColorTabPagerAdapter? = null
    @JvmField var textBuffer: StringBuffer? = null
    @JvmField var shaderColors: Array<String> = arrayOf("", "", "", "", "")
    /**
     * Filled from the "bgList" extra in onCreate, and stays an empty list when that extra is
     * absent.
     */
    var wallpaperCategories: ArrayList<WallpaperCategoryRes> = ArrayList()
    /**
     * Results under this code set cropperTag to "theme" and forward the image to UCropActivity
     * with aspectRatioX and aspectRatioY.
     */
    @JvmField var themeRequestCode: Int = 377
    /**
     * Only the themeRequestCode and cropBgRequestCode branches of onActivityResult set it. A
     * code-69 result that arrives before either branch has run throws when this is read, because
     * it is lateinit.
     */
    lateinit var cropperTag: String
    /**
     * The default of 1 for both axes gives a square crop. Only the theme crop passes these values
     * on.
     */
    @JvmField var aspectRatioX = 1f
    @JvmField var aspectRatioY = 1f
    /**
     * Becomes true once a crop result removes the last id from pendingCollageIds.
     */
    @JvmField var allCropped = false
    var progressDialog: ProgressDialog? = null
    @JvmField var selectedTheme: ThemeMainPojo? = null
    /**
     * The key used to look up the collage slot that the next crop result fills. It must name a
     * CollageImage entry in collageViews when a theme crop returns.
     */
    @JvmField var selectedViewId = -1
    val collageViews: HashMap<Int, View> = HashMap()
    /**
     * Ids of collage slots that still await a crop. Removing an absent id does nothing, so an id
     * that repeats or is already gone still leaves allCropped true when the set is empty.
     */
    @JvmField val pendingCollageIds = HashSet<Int>()
    /**
     * Filled in the mockup's onResourceReady by getWindowVisibleDisplayFrame. showImageFrame
     * copies it into the crop rectangle, so a frame built before the mockup loads gets an all-zero
     * rectangle.
     */
    val windowFrame = Rect()
    @JvmField var selectedImageUri: Uri? = null
    /**
     * Set by onTouchDown and setTempFocusedView. setTextEditorVisible(true) casts it to
     * StickerTextView.
     */
    @JvmField var focusedView: View? = null

    companion object {
        const val DEFAULT_STATE: Int = 0

        // Show progress
        @JvmStatic
        fun showProgress(c: RenlaNiaActivity, str: String?, i: Int) {
            var str2 = str
            if ((i and 1) != 0) {
                str2 = c.getString(R.string.please_wait)
            }
            val dialog: ProgressDialog? = c.progressDialog
            // Showing only when the dialog is not already up keeps repeated onLoadStarted calls
            // from stacking dialogs.
            if (dialog != null && !dialog.isShowing()) {
                c.progressDialog
                    ?.setMessage(c.getString(R.string.please_wait))
                c.progressDialog
                    ?.show()
                try {
                    val window = c.progressDialog!!.window!!
                    // View.SYSTEM_UI_FLAG_FULLSCREEN keeps the status bar hidden while the dialog is
                    // up. A missing window throws and is only logged.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Does nothing while the dialog is null or hidden, so every Glide callback can call it without
     * checking first.
     */
    fun dismissProgress() {
        val c: RenlaNiaActivity = this
        val progressDialog = c.progressDialog
        if (progressDialog != null && progressDialog.isShowing()) {
            c.progressDialog!!.dismiss()
        }
    }

    /**
     * Clears frameZomableImage and places one full-size CoverCropImageView in it, with windowFrame
     * as its crop bounds, then loads selectedImageUri. With isImageUrl true the uri's string is
     * treated as a file path and wrapped by Uri.fromFile. With false the uri is used as given and
     * must not be null. Afterwards the add-photo prompts are hidden, the scale button is shown,
     * and the frame's click listener is removed, so later taps on the frame do nothing.
     */
    @SuppressLint("RestrictedApi")
    fun showImageFrame(isImageUrl: Boolean) {
        try {
            // A failed clear is only logged, and the new view is still added on top of whatever
            // remained.
            findViewById<CustomFrameLayout>(R.id.frameZomableImage).removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val cropView = CoverCropImageView(this)
        cropView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        cropView.setCropRect(RectF(this.windowFrame))
        findViewById<CustomFrameLayout>(R.id.frameZomableImage).addView(cropView)
        if (isImageUrl) {
            cropView.setImageUri(Uri.fromFile(File(this.selectedImageUri.toString())), Uri.parse(""))
        } else {
            val uri = this.selectedImageUri!!
            cropView.setImageUri(uri, Uri.parse(""))
        }
        cropView.setImageToWrapCropBounds(true)
        cropView.setCropBoundsChangeListener(null)
        findViewById<CustomFrameLayout>(R.id.frameZomableImage).setOnClickListener(null)
        findViewById<ImageView>(R.id.ivAddPhoto).visibility = View.GONE
        findViewById<TextView>(R.id.tvAddPhoto).visibility = View.GONE
        findViewById<ImageView>(R.id.ivScale).visibility = View.VISIBLE
    }

    /**
     * Both callbacks return false, so Glide still runs its normal target handling. On failure
     * nothing is handed to EditorDelayedTask.
     */
    fun loadStickerImage(urlSticker: String) {
        // loads the sticker at its original size and hands it over on the UI thread
        Glide.with(this).load(urlSticker).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                runOnUiThread(EditorDelayedTask(this@RenlaNiaActivity, resource as Drawable, 2))
                return false
            }
        }).submit()
    }

    /**
     * Only when the read permission is granted does it open a GET_CONTENT picker for any image
     * type. The result comes back under 1245, where onActivityResult stores the uri and calls
     * showImageFrame(false). A refusal only shows a toast.
     */
    fun pickImageFromGallery() {
        Dexter.withActivity(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE")
            .withListener(object : MultiplePermissionsListener {
                @SuppressLint("IntentReset")
                override fun onPermissionsChecked(
                    multiplePermissionsReport: MultiplePermissionsReport
                ) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        val intent2 = Intent()
                        intent2.type = "image/*"
                        intent2.action = "android.intent.action.GET_CONTENT"
                        startActivityForResult(intent2, 1245)
                    } else {
                        Toast.makeText(this@RenlaNiaActivity, "Please Allow Permission", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continuing the request lets the system permission prompt appear again after
                    // a previous refusal.
                    permissionToken.continuePermissionRequest()
                }

            }).check()
    }

    /**
     * Binds the recent background colours to their row. onClear opens the custom font-colour panel
     * by setting it visible directly, not through openClosedLayout, and wires its picker,
     * brightness slider and buttons. onColorSelected paints the chosen colour behind the main
     * background image.
     */
    fun setupRecentBgColors() {
        val rvRecent: RecyclerView = findViewById(R.id.recycleRecentBgColor)
        val recentBgColorAdapter =
            RecentColorAdapter(this, recentBgColors, object : RecentColorAdapter.ColorSelectionListener {
                override fun onClear() {
                    findViewById<LinearLayout>(R.id.llCustomeFontColor).visibility = View.VISIBLE
                    findViewById<ColorPickerView>(R.id.colorPickerViewFontColor).setColorListener(
                        ColorChangeCallback(this@RenlaNiaActivity, 3)
                    )
                    // Moves the brightness selector to its end position before the slider is
                    // attached to the picker.
                    findViewById<BrightnessSlideBar>(R.id.brightnessSlideCustomeFontColor).setSelectorPosition(
                        1f
                    )
                    findViewById<ColorPickerView>(R.id.colorPickerViewFontColor).attachBrightnessSlider(
                        findViewById<BrightnessSlideBar>(
                            R.id.brightnessSlideCustomeFontColor
                        )
                    )
                    // Ties the picker to this activity's lifecycle.
                    findViewById<ColorPickerView>(R.id.colorPickerViewFontColor).setLifecycleOwner(
                        this@RenlaNiaActivity
                    )
                    findViewById<ImageView>(R.id.ivBackCloseCustomeFontColor).setOnClickListener(
                        RenlaNiaClickListener2(this@RenlaNiaActivity, 22)
                    )
                    findViewById<TextView>(R.id.tvCancelCustomeFontColor).setOnClickListener(
                        RenlaNiaClickListener2(this@RenlaNiaActivity, 23)
                    )
                    findViewById<TextView>(R.id.tvDoneCustomeFontColor).setOnClickListener(
                        RenlaNiaClickListener2(this@RenlaNiaActivity, 24)
                    )
                }

                override fun onColorSelected(colorInt: Int) {
                    val rvBgColorItem: RecyclerView = findViewById(R.id.recycleBgColorItem)
                    // Skips the reset while the main colour row has no adapter yet. An adapter of
                    // any other type would throw on the cast.
                    if ((rvBgColorItem.adapter as ColorAdapter?) != null) {
                        val adapter = rvBgColorItem.adapter as ColorAdapter
                        // A selected position of -1 removes the highlight from the main colour
                        // row, so only the recent colour appears chosen.
                        adapter.selectedPosition = -1
                        (rvBgColorItem.adapter as ColorAdapter).notifyDataSetChanged()
                    }
                    // The bitmap is cleared first because an image would cover the background
                    // colour set next.
                    findViewById<ImageView>(R.id.ivBackgroundColorMain).setImageBitmap(null)
                    findViewById<ImageView>(R.id.ivBackgroundColorMain).setBackgroundColor(colorInt)
                }
            })
        rvRecent.adapter = recentBgColorAdapter
    }

    /**
     * Binds the recent gradients to a horizontal row. onClear opens the custom gradient panel and
     * sets up its picker. onGradientSelected applies the gradient to the current text sticker and
     * then restyles the shadow according to shadowSwitchChecked. That listener needs a text
     * sticker to have been touched first, since both currentSticker2 and shadowSwitchChecked2
     * throw while unset and nothing here catches them.
     */
    fun setupRecentGradients() {
        findViewById<RecyclerView>(R.id.recycleRecentGradient).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        val recentGradientAdapter =
            RecentGradientAdapter(this, recentGradients, object : RecentGradientAdapter.GradientSelectionListener {
                override fun onClear() {
                    openClosedLayout(findViewById(R.id.llCustomeGradient))
                    setupGradientPicker()
                }

                override fun onGradientSelected(startStr: String?, endStr: String?, centerStr: String) {
                    val rvGradientItem: RecyclerView = findViewById(R.id.recycleGradientItem)
                    if ((rvGradientItem.adapter as GradientAdapter?) != null) {
                        val adapter = rvGradientItem.adapter as GradientAdapter
                        // Clears the highlight in the main gradient row so that only the recent
                        // pick appears chosen.
                        adapter.selectedPosition = -1
                        (rvGradientItem.adapter as GradientAdapter).notifyDataSetChanged()
                    }
                    findViewById<LinearLayout>(R.id.hide_shadow).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llShadowGlowColor).visibility = View.GONE
                    // Hides the flipped copy and re-sets the text before the new shader goes on.
                    // The branch below shows the copy again when the shadow switch is off.
                    refreshStickerText()
                    // A non-empty centre colour selects the three-stop gradient. For example
                    // "A","B","" gives setTwoColorGradient("A","B").
                    if (centerStr != "") {
                        currentSticker2.setThreeColorGradient(
                            startStr,
                            endStr,
                            centerStr
                        )
                    } else {
                        currentSticker2.setTwoColorGradient(
                            startStr,
                            endStr
                        )
                    }
                    // With the switch off, the flipped copy is shown and the glow controls are
                    // opened. The shadow radius is kept, and dx and dy are kept only when
                    // glowActive is true. For example, radius 4 with glowActive false gives
                    // setShadow(4, 0, 0, defaultColor).
                    if (!(shadowSwitchChecked2 as Boolean)) {
                        currentSticker2.showFlippedText()
                        findViewById<LinearLayout>(R.id.opacity_view).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.bgopacity_view).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llNeonShadow).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.scrollGlowEnable).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.shadow_gap_view).visibility = View.GONE
                        if (glowActive) {
                            currentSticker2.setShadow(
                                currentSticker2.realtext.shadowRadius,
                                currentSticker2.realtext.shadowDx,
                                currentSticker2.realtext.shadowDy,
                                defaultColor as Int
                            )
                        } else {
                            currentSticker2.setShadow(
                                currentSticker2.realtext.shadowRadius,
                                0.0f,
                                0.0f,
                                defaultColor as Int
                            )
                        }
                        findViewById<ImageView>(R.id.iv_shadow_switch).setImageResource(R.drawable.ic_shadow_off)
                    } else {
                        // With the switch on, the shader is removed, the opacity and gap controls
                        // are shown, and the shadow is zeroed.
                        currentSticker2.clearShader()
                        findViewById<LinearLayout>(R.id.opacity_view).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.bgopacity_view).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llNeonShadow).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.scrollGlowEnable).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.shadow_gap_view).visibility = View.VISIBLE
                        currentSticker2.setShadow(
                            0.0f,
                            0.0f,
                            0.0f,
                            defaultColor as Int
                        )
                        findViewById<ImageView>(R.id.iv_shadow_switch).setImageResource(R.drawable.ic_shadow_on)
                    }
                }
            })
        findViewById<RecyclerView>(R.id.recycleRecentGradient).adapter = recentGradientAdapter
    }

    /**
     * Hides the flipped copy and assigns the sticker its own text again. Both shader paths call
     * this before they change the shader.
     */
    fun refreshStickerText() {
        currentSticker2.hideFlippedText()
        currentSticker2.setText(currentSticker2.text.toString())
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes show up here.
     */
    fun setRecentBgColors(bgColors: ArrayList<String>) {
        recentBgColors = bgColors
    }

    /**
     * Runs from the mockup's onResourceReady, after windowFrame has been captured. Each branch
     * returns, so exactly one mode runs.
     */
    fun restoreEditorState() {
        val prefs = CoverPrefs.Companion
        // There are three start modes. OPTION_2 loads a saved wallpaper URL and stores it through
        // the permission listener. OPTION_3 rebuilds a saved theme. Any other value posts
        // RenlaNiaTask with 1.
        if (prefs.getString2("KEY_EDIT_MODE", "") == CoverConfig.OPTION_2) {
            // Clears the previous frame and image container and shows the add-image button before
            // the saved wallpaper loads.
            findViewById<ImageView>(R.id.ivFrameTransparent).setImageDrawable(null)
            findViewById<FrameLayout>(R.id.imageContainer).removeAllViews()
            findViewById<LinearLayout>(R.id.ivAddImage).visibility = View.VISIBLE
            Glide.with(this).asBitmap()
                .load(prefs.getString2("KEY_WALLPAPER_URL", "")).into(object : CustomTarget<Bitmap>() {
                    // Each outcome dismisses the progress dialog that onCreate's mockup load
                    // showed.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        this@RenlaNiaActivity.dismissProgress()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        this@RenlaNiaActivity.dismissProgress()
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val bitmap: Bitmap = resource
                        val file: File = ImageFileUtils.createImageFile()
                        try {
                            Dexter.withActivity(this@RenlaNiaActivity)
                                .withPermissions("android.permission.READ_EXTERNAL_STORAGE")
                                .withListener(CoverSavePermissionListener(file, bitmap, this@RenlaNiaActivity))
                                .check()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        this@RenlaNiaActivity.dismissProgress()
                    }
                })
            return
        }

        if (prefs.getString2("KEY_EDIT_MODE", "") == CoverConfig.OPTION_3) {
            // Theme mode hides every add-photo control and removes the frame's click listener,
            // since the theme supplies the layout.
            findViewById<LinearLayout>(R.id.ivAddImage).visibility = View.GONE
            findViewById<CustomFrameLayout>(R.id.frameZomableImage).setOnClickListener(null)
            findViewById<ImageView>(R.id.ivAddPhoto).visibility = View.GONE
            findViewById<TextView>(R.id.tvAddPhoto).visibility = View.GONE

            // The saved template JSON must parse to a theme that has at least one main image.
            // Otherwise the non-null assertion or the index 0 below throws.
            val type = object : TypeToken<ThemeMainPojo?>() {}.type
            this.selectedTheme = Gson().fromJson(prefs.getString2("KEY_SELECTED_TEMPLATE", ""), type)
            val s = StringBuilder()
            // Builds the mockup URL as the domain, then "Themes/mockup/", then the first main
            // image's name. For example, a name of "t1.png" gives the domain followed by
            // "Themes/mockup/t1.png".
            UrlBuilder.appendDomain(s, "Themes/mockup/")
            val themeMainPojo = selectedTheme!!
            s.append((themeMainPojo.mainImages[0] as MainImage).name)
            val sb = s.toString()
            Glide.with(this).load(sb).listener(BackgroundImageListener(this)).submit()

            // Posting defers RenlaNiaTask until frameMain has been laid out.
            findViewById<CustomFrameLayout>(R.id.frameMain).post(
                RenlaNiaTask(this, 0)
            )
            return
        }
        // This path runs when the edit mode is neither option. Posting to ivAddImage runs the task
        // after that view's pending layout.
        findViewById<LinearLayout>(R.id.ivAddImage).post(
            RenlaNiaTask(this, 1)
        )

    }

    /**
     * Takes Any, but the gradient listener casts the stored value to Boolean, so only Booleans are
     * expected.
     */
    fun setShadowSwitchChecked(shadowSwitchChecked: Any) {
        this.shadowSwitchChecked = shadowSwitchChecked
    }

    /**
     * True copies the focused text sticker's text into etText, puts the caret at the end, and
     * picks the alignment icon from its gravity. "R" gives right, "L" gives left, and anything
     * else gives centre. It then shows bottomEditor with the colour slider and font preview
     * hidden. With true, focusedView must be a StickerTextView or the cast throws. False hides the
     * editor card and removes its click listener.
     */
    fun setTextEditorVisible(z: Boolean) {
        if (z) {
            findViewById<EditText>(R.id.etText).setText(
                (focusedView as StickerTextView).text
                    .toString() + ""
            )
            findViewById<EditText>(R.id.etText).setSelection(
                findViewById<EditText>(R.id.etText).length()
            )
            if ((focusedView as StickerTextView).getTextGravity() == "R") {
                findViewById<ImageView>(R.id.imgAlignment).setImageResource(R.drawable.ic_blue_right)
            } else if ((focusedView as StickerTextView).getTextGravity() == "L") {
                findViewById<ImageView>(R.id.imgAlignment).setImageResource(R.drawable.ic_blue_left)
            } else {
                findViewById<ImageView>(R.id.imgAlignment).setImageResource(R.drawable.ic_blue_center)
            }
            findViewById<CardView>(R.id.bottomEditor).visibility = View.VISIBLE
            findViewById<ColorSeekBar>(R.id.colorSlider).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvFontPreview).visibility = View.GONE
            // Plays a 500 ms landing animation on the editor card each time it opens.
            YoYo.with(Techniques.Landing).duration(500)
                .playOn(findViewById(R.id.bottomEditor))
            findViewById<CardView>(R.id.bottomEditor).setOnClickListener(PanelClickListener.sixth)
            return
        }
        findViewById<CardView>(R.id.bottomEditor).visibility = View.GONE
        findViewById<CardView>(R.id.bottomEditor).setOnClickListener(null)
    }

    /**
     * openClosedLayout(llBottom) hides every tool panel and shows the bottom bar. The loop then
     * turns off borders on both sticker types among rlEditor's direct children and leaves other
     * children alone. Last, it hides the text editor card.
     */
    fun hideAllBorders() {
        val layoutC: ViewGroup = findViewById(R.id.rlEditor)
        openClosedLayout(findViewById<CardView>(R.id.llBottom))
        for (i in 0 until layoutC.childCount) {
            val child: View = layoutC.getChildAt(i)
                ?: throw IndexOutOfBoundsException()
            if (child is StickerTextView) {
                child.setBorderVisibility(false)
            } else if (child is StickerView) {
                child.setBorderVisibility(false)
            }
        }
        setTextEditorVisible(false)
    }

    /**
     * Left empty, like the other move, scale, rotate and centre callbacks in this class.
     */
    override fun onTouchUp(view: View?) {

    }

    override fun onTouchMove(view: View?) {

    }

    /**
     * Clears all borders and panels first, then marks only the touched view. For a text sticker it
     * also becomes currentSticker, the text panel opens, and the flipped copy's visibility decides
     * the shadow switch state and which shadow controls appear. An image sticker only gets its
     * border back.
     */
    override fun onTouchDown(view: View?) {
        // Saved before hideAllBorders, which calls setTextEditorVisible(false) and so never casts
        // it.
        focusedView = view
        hideAllBorders()
        if (view is StickerTextView) {
            view.setBorderVisibility(true)
            view.setBorderVisibility(true)
            currentSticker = view
            currentSticker2.setBorderVisibility(true)
            // hideAllBorders has just hidden text_edit_ll, so this reopens the text panel for
            // every touched text sticker.
            if (findViewById<LinearLayout>(R.id.text_edit_ll).visibility == View.GONE) {
                openClosedLayout(findViewById(R.id.text_edit_ll))
            }
            // A visible flipped copy counts as the shadow switch being on, which keeps this state
            // in line with the gradient listener's branches.
            if (currentSticker2.flipedtext.visibility == View.VISIBLE) {
                setShadowSwitchChecked(true)
                findViewById<LinearLayout>(R.id.opacity_view).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.bgopacity_view).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llNeonShadow).visibility = View.GONE
                findViewById<LinearLayout>(R.id.scrollGlowEnable).visibility = View.GONE
                findViewById<LinearLayout>(R.id.shadow_gap_view).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_shadow_switch).setImageResource(R.drawable.ic_shadow_on)
            } else {
                setShadowSwitchChecked(false)
                findViewById<LinearLayout>(R.id.opacity_view).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bgopacity_view).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llNeonShadow).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.scrollGlowEnable).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.shadow_gap_view).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_shadow_switch).setImageResource(R.drawable.ic_shadow_off)
            }
        } else if (view is StickerView) {
            view.setBorderVisibility(true)
        }
    }

    /**
     * Throws UninitializedPropertyAccessException while shadowSwitchChecked is null, and returns
     * the stored value untyped otherwise.
     */
    val shadowSwitchChecked2: Any
        get() {
            val any = this.shadowSwitchChecked
            if (any != null) {
                return any
            }
            throw UninitializedPropertyAccessException("lateinit property shadowSwitchChecked has not been initialized")
        }

    override fun onScaleMove(view: View?) {

    }

    override fun onScaleDown(view: View?) {

    }

    override fun onScaleUp(view: View?) {

    }

    override fun onRotateMove(view: View?) {

    }

    override fun onRotateDown(view: View?) {

    }

    override fun onRotateUp(view: View?) {

    }

    /**
     * Only logs. The selected image and path are not used here.
     */
    override fun onImageSelected(view: View?, imagePath: Uri?) {
        Log.e("Jordan", "onEdit")
    }

    /**
     * Closes the text editor card and returns to the bottom bar after a sticker is removed.
     */
    override fun onDeleted() {
        setTextEditorVisible(false)
        openClosedLayout(findViewById(R.id.llBottom))
    }

    /**
     * Opens a full-screen dialog with a transparent background, prefilled with the current
     * sticker's real text and the caret at the end. The OK button hands etText to
     * ViewClickListener, while the cancel button and a back press go to their own listeners. Any
     * exception, including the one from having no current sticker, is only logged, and the dialog
     * may then not appear.
     */
    override fun onEdit() {
        try {
            val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window: Window = dialog.window!!
            window.setBackgroundDrawable(
                ColorDrawable(0)
            )
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.edit_text_dialog)
            val etText: EditText = dialog.findViewById(R.id.txtmsg)
            etText.requestFocus()
            etText.setText(currentSticker2.realtext?.text.toString())
            etText.setSelection(etText.text.length)
            val inputManager: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            val btnOk: ImageView = dialog.findViewById(R.id.btnok)
            val btnCancel: View = dialog.findViewById(R.id.btncancel)
            btnCancel.setOnClickListener(DialogClickListener(dialog, this, 2))
            btnOk.setOnClickListener(
                ViewClickListener(etText, this, dialog)
            )
            dialog.setOnCancelListener(DialogCancelListener(this))
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes by request code. Codes 1245, 200 and 5732 act only on RESULT_OK (-1) with data, and
     * 203 acts only when data is present and the result is OK. The theme and background branches
     * forward to the cropper whenever data has a uri, whatever the result code. super runs last
     * for every code.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        val c: RenlaNiaActivity = this
        // 1245 is the code pickImageFromGallery starts the picker with.
        if (i == 1245) {
            if (i2 == -1 && intent != null) {
                c.selectedImageUri = intent.data
                showImageFrame(false)
            }
        } else if (i == themeRequestCode) {
            // Set before the cropper launches, so the code-69 result knows that the crop fills a
            // collage slot.
            cropperTag = "theme"
            if (intent != null) {
                val data = intent.data
                if (data != null) {
                    // Both crop flows write to this same cache file, so each crop overwrites the
                    // last one's output.
                    val uri2 = Uri.fromFile(
                        File(
                            c.cacheDir,
                            "SAMPLE_CROPPED_IMAGE_NAME.png"
                        )
                    )
                    val intent2 = Intent()
                    val bundle = Bundle()
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", data)
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", uri2)
                    val bundle2 = Bundle()
                    bundle2.putString(
                        "com.yalantis.ucrop.CompressionFormatName",
                        Bitmap.CompressFormat.PNG.name
                    )
                    bundle2.putInt("com.yalantis.ucrop.CompressionQuality", 100)
                    bundle.putAll(bundle2)
                    // Only the theme crop fixes the aspect ratio, using aspectRatioX and
                    // aspectRatioY.
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioX", c.aspectRatioX)
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioY", c.aspectRatioY)
                    intent2.setClass(c, UCropActivity::class.java)
                    intent2.putExtras(bundle)
                    // 69 is the code that the crop result is matched against below.
                    c.startActivityForResult(intent2, 69)
                }
            }
        } else if (i == 69) {
            if (intent != null) {
                val outputUri: Uri? = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                if (outputUri != null) {
                    // In "bg" mode the cropped image becomes the current text sticker's bitmap
                    // shader (shaderType 1) on both the flipped and the real text.
                    if (cropperTag == "bg") {
                        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, outputUri)
                        refreshStickerText()
                        val sticker: StickerTextView = currentSticker2
                        sticker.shaderType = 1
                        sticker.shaderBitmap = bitmap
                        sticker.setFlippedShadowShader(true)
                        sticker.setRealTextShader(true)
                    } else if (cropperTag == "theme") {
                        // In "theme" mode the crop fills the selected collage slot and marks it
                        // done. allCropped turns true once no slot is pending.
                        val imgView: View? = c.collageViews[c.selectedViewId]
                        c.pendingCollageIds.remove(c.selectedViewId)
                        if (c.pendingCollageIds.isEmpty()) {
                            c.allCropped = true
                        }
                        // selectedViewId must map to a CollageImage in collageViews. A missing
                        // entry is null, and the cast throws.
                        val collageView = imgView as CollageImage
                        // Every crop writes the same file, so a signature made from the current
                        // time forces Glide to load the new crop instead of a cached earlier one.
                        Glide.with(this).load(outputUri).signature(ObjectKey(System.currentTimeMillis()))
                            .transition(DrawableTransitionOptions().crossFade()).into(collageView)
                    }
                }
            }
        } else if (i == c.cropBgRequestCode) {
            // Set before the cropper launches, so the code-69 result applies the crop as a text
            // shader.
            cropperTag = "bg"
            val uri: Uri? = if (intent != null) {
                intent.data
            } else {
                null
            }
            if (uri != null) {
                try {
                    val uri3: Uri = Uri.fromFile(
                        File(
                            c.cacheDir,
                            "SAMPLE_CROPPED_IMAGE_NAME.png"
                        )
                    )
                    val intent3: Intent = Intent()
                    val bundle: Bundle = Bundle()
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", uri)
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", uri3)
                    val bundle2: Bundle = Bundle()
                    bundle2.putString(
                        "com.yalantis.ucrop.CompressionFormatName",
                        Bitmap.CompressFormat.PNG.name
                    )
                    bundle2.putInt("com.yalantis.ucrop.CompressionQuality", 100)
                    bundle.putAll(bundle2)
                    intent3.setClass(c, UCropActivity::class.java)
                    intent3.putExtras(bundle)
                    c.startActivityForResult(intent3, 69)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (i == 200) {
            if (i2 == -1 && intent != null) {
                // Resolves the returned image uri from the picker intent, then shows it in the
                // photo frame like a gallery pick.
                c.selectedImageUri = CropImage.getPickImageResultUri(c, intent)
                showImageFrame(false)
            }
        } else if (i == 5732) {
            if (i2 == -1 && intent != null) {
                // A missing "STICKER" extra turns into the text "null" through toString().
                val stringExtra = intent.getStringExtra("STICKER").toString()
                c.loadStickerImage(stringExtra)
            }
        } else if (i == 203 && intent != null) {
            // The crop result is read from the "CROP_IMAGE_EXTRA_RESULT" extra. On success that
            // extra must be present, or the non-null assertion below throws.
            val cropResult: CropImage.ActivityResult? = intent.getParcelableExtra<CropImage.ActivityResult>(
                "CROP_IMAGE_EXTRA_RESULT"
            )
            if (i2 == -1) {
                val imgView: View? = c.collageViews[c.selectedViewId]
                c.pendingCollageIds.remove(c.selectedViewId)
                if (c.pendingCollageIds.isEmpty()) {
                    c.allCropped = true
                }
                val collageView = imgView as CollageImage
                Glide.with(this).load(cropResult!!.uri)
                    .transition(DrawableTransitionOptions().crossFade()).into(collageView)
            }
        }
        super.onActivityResult(i, i2, intent)
    }

    /**
     * Checks the panels in a fixed order and closes only the first visible one. cardBackChooser
     * and bottomEditor are hidden directly, while the others are closed by clicking their own
     * close buttons, so back runs the same code as those buttons. With nothing open, it asks
     * whether to discard the editing.
     */
    override fun onBackPressed() {
        val c: RenlaNiaActivity = this
        if (c.findViewById<CardView>(R.id.cardBackChooser).visibility == View.VISIBLE) {
            c.findViewById<CardView>(R.id.cardBackChooser).setVisibility(View.GONE)
        } else if (c.findViewById<CardView>(R.id.bottomEditor).visibility == View.VISIBLE) {
            c.findViewById<CardView>(R.id.bottomEditor).setVisibility(View.GONE)
        } else if (c.findViewById<LinearLayout>(R.id.text_edit_ll).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackCloseTextEdit).performClick()
        } else if (c.findViewById<LinearLayout>(R.id.llPattern).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackClosePttern).performClick()
        } else if (c.findViewById<LinearLayout>(R.id.llFonts).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackCloseFont).performClick()
        } else if (c.findViewById<LinearLayout>(R.id.includeColorsL).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackCloseColors).performClick()
        } else if (c.findViewById<LinearLayout>(R.id.shadow_content_layout).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackCloseShadow).performClick()
        } else if (c.findViewById<LinearLayout>(R.id.ll_adjust_3d_text).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackClose3DRotation).performClick()
        } else if (c.findViewById<LinearLayout>(R.id.includeGradientL).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackCloseGradients).performClick()
        } else if (c.findViewById<LinearLayout>(R.id.llCustomeGradient).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackCloseCustomGradient).performClick()
        } else if (c.findViewById<LinearLayout>(R.id.llCustomeFontColor).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackCloseCustomeFontColor).performClick()
        } else if (c.findViewById<LinearLayout>(R.id.llCustomeColorPalater).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackCloseCustomColorPalater).performClick()
        } else if (c.findViewById<LinearLayout>(R.id.llMainBg).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackCloseMainBg).performClick()
        } else if (c.findViewById<LinearLayout>(R.id.llCustomeShadowGlowColor).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackCloseCustomeShadowGlowColor).performClick()
        } else if (c.findViewById<LinearLayout>(R.id.llBgColor).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackCloseBgColor).performClick()
        } else if (c.findViewById<LinearLayout>(R.id.llStickerLayout).visibility == View.VISIBLE) {
            c.findViewById<ImageView>(R.id.ivBackCloseSticker).performClick()
        } else {
            AppUtils.helper.showAlertDialog(
                c,
                "",
                resources.getString(R.string.discard_editing),
                resources.getString(R.string.discard),
                resources.getString(R.string.no),
                object : AppUtils.AppHelper.DialogCallback {
                    override fun onNegative() {
                        // Discard (the positive button) comes here and finishes the activity. No
                        // comes to onPositive and leaves the editor open.
                        c.finish()
                    }

                    override fun onPositive() {
                    }
                }
            )
        }
    }

    /**
     * Sets up the window and layout, reads the wallpaper categories, prepares the progress dialog
     * and asks for read permission. It then loads the mockup image and wires every control. The
     * editor state is restored only after the mockup arrives, inside its onResourceReady.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        val c: RenlaNiaActivity = this
        super.onCreate(savedInstanceState)
        // The no-title feature must be requested before setContentView, or the platform throws.
        c.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Full screen hides the status bar.
        c.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_cover_editor)

        // The JSON extra must hold a list of WallpaperCategoryRes. Without the extra, the empty
        // list from the field stays.
        if (intent.getStringExtra("bgList") != null) {
            val type: Type = object : TypeToken<ArrayList<WallpaperCategoryRes?>?>() {}.type
            this.wallpaperCategories =
                Gson().fromJson(intent.getStringExtra("bgList"), type)
        }

        // The dialog is created once here. showProgress and dismissProgress do nothing while it
        // is null. It cannot be cancelled by back or by an outside tap.
        c.progressDialog = ProgressDialog(this)
        c.progressDialog?.setMessage(c.getString(R.string.please_wait))
        // Style 0 is ProgressDialog.STYLE_SPINNER.
        c.progressDialog?.setProgressStyle(0)
        c.progressDialog?.setCancelable(false)
        c.progressDialog?.setCanceledOnTouchOutside(false)

        findViewById<ImageView>(R.id.ivBlurBack).setOnClickListener(
            RenlaNiaClickListener(this, 0)
        )
        // Resets the stored cart items each time the editor is created.
        CoverPrefs.putString("KEY_CART_ITEMS", "")
        Dexter.withActivity(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE")
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(
                    multiplePermissionsReport: MultiplePermissionsReport
                ) {
                    // A refusal only shows a toast, and the editor keeps loading.
                    if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                        Toast.makeText(this@RenlaNiaActivity, "Please Allow Permission", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    permissionToken.continuePermissionRequest()
                }
            }).check()

        c.findViewById<TextView>(R.id.tvModelName).text =
            CoverPrefs.getString2("KEY_SELECTED_COMAPNY_MODEL", "")

        // The mockup URL is the common domain, then "EditMockup/", then the saved model, then
        // ".png". For example, model "M1" gives the domain followed by "EditMockup/M1.png".
        Glide.with(c).asBitmap()
            .load(
                CipherClient.getDomainCommon().toString() + "EditMockup/" + CoverPrefs.getString2(
                    "KEY_SELECTED_COMAPNY_MODEL",
                    ""
                ) + ".png"
            ).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onLoadStarted(placeholder: Drawable?) {
                    // Passing 1 sets bit 0, which selects the default please_wait text.
                    showProgress(this@RenlaNiaActivity, null, 1)
                }

                // Without a mockup the editor cannot work, so the activity closes and a toast is
                // shown.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    dismissProgress()
                    finish()
                    Toast.makeText(this@RenlaNiaActivity, "Something went Wrong !!", Toast.LENGTH_SHORT).show()
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val bitmap = resource
                    findViewById<ImageView>(R.id.ivCover).setImageBitmap(bitmap)
                    // Captured after the mockup is displayed and before restoreEditorState,
                    // because showImageFrame later uses windowFrame as its crop bounds.
                    findViewById<CustomFrameLayout>(R.id.frameRawPhoto).getWindowVisibleDisplayFrame(
                        windowFrame
                    )
                    restoreEditorState()
                }


            })

        // A view keeps only the last click listener given to it, so the assignment with 11 further
        // down is the one ivBackground ends up with.
        findViewById<LinearLayout>(R.id.ivBackground).setOnClickListener(
            RenlaNiaClickListener(
                this, 1
            )
        )
        // Replaced below by RenlaNiaClickListener(this, 6), which is the listener that stays on
        // ivAddImage.
        findViewById<LinearLayout>(R.id.ivAddImage).setOnClickListener(
            RenlaNiaClickListener(
                this, 8
            )
        )
        findViewById<LinearLayout>(R.id.ivImages).setOnClickListener(PanelClickListener.first)
        findViewById<ImageView>(R.id.ivScale).setOnClickListener(
            RenlaNiaClickListener(
                this, 29
            )
        )
        findViewById<CustomFrameLayout>(R.id.frameZomableImage).setOnClickListener(
            RenlaNiaClickListener2(this, 10)
        )
        findViewById<ImageView>(R.id.btnProceed).setOnClickListener(
            RenlaNiaClickListener2(this, 11)
        )
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(
            RenlaNiaClickListener2(this, 12)
        )

        // editorTouchListener is declared below onCreate, but property initializers run while the
        // activity is constructed, so it is already set here.
        findViewById<RelativeLayout>(R.id.rlEditor).setOnTouchListener(editorTouchListener)

        findViewById<EditText>(R.id.etText).isFocusableInTouchMode = true
        findViewById<EditText>(R.id.etText).addTextChangedListener(PlaceholderTextWatcher(this))
        findViewById<ImageView>(R.id.imgAlignment).setOnClickListener(
            RenlaNiaClickListener2(this, 15)
        )
        findViewById<LinearLayout>(R.id.imgTypeface).setOnClickListener(
            RenlaNiaClickListener2(this, 16)
        )
        findViewById<LinearLayout>(R.id.imgEdit).setOnClickListener(
            RenlaNiaClickListener2(this, 17)
        )
        // flag shared by the shadow and colour buttons and the colour slider
        val shaderType = Ref.BooleanRef()
        shaderType.element = true


        findViewById<LinearLayout>(R.id.imgShadow).setOnClickListener(TextColorToggleListener(
            shaderType, this, 0
        )
        )
        findViewById<LinearLayout>(R.id.imgColor).setOnClickListener(TextColorToggleListener(
            shaderType, this, 1
        )
        )
        findViewById<LinearLayout>(R.id.ivDoneTextEditing).setOnClickListener(
            RenlaNiaClickListener2(this, 18)
        )
        findViewById<ColorSeekBar>(R.id.colorSlider).setOnColorChangeListener(
            ColorChangeListener(this, shaderType)
        )
        findViewById<RecyclerView>(R.id.recycleGradientItem).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        findViewById<RecyclerView>(R.id.recycleBgColorItem).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        findViewById<RecyclerView>(R.id.recycleRecentBgColor).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // A two-row grid that scrolls sideways.
        findViewById<RecyclerView>(R.id.recyclePattern)!!.layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)

        findViewById<LinearLayout>(R.id.hide_shadow).setOnClickListener(
            RenlaNiaClickListener2(this, 13)
        )
        findViewById<LinearLayout>(R.id.ivAddText).setOnClickListener(
            RenlaNiaClickListener2(this, 14)
        )
        // Setting a click listener makes each panel clickable, so taps on a panel's empty area are
        // consumed by the panel and do not pass to the editor beneath it.
        findViewById<LinearLayout>(R.id.llBgColor).setOnClickListener(NoOpClickListenerB.first)
        findViewById<LinearLayout>(R.id.llCustomeFontColor).setOnClickListener(
            NoOpClickListener.oneListener
        )
        findViewById<LinearLayout>(R.id.llStickerLayout).setOnClickListener(PanelClickListener.second)
        findViewById<LinearLayout>(R.id.includeColorsL).setOnClickListener(NoOpClickListenerB.second)
        findViewById<LinearLayout>(R.id.shadow_content_layout).setOnClickListener(
            NoOpClickListener.twoListener
        )
        findViewById<LinearLayout>(R.id.llPattern).setOnClickListener(PanelClickListener.third)
        findViewById<LinearLayout>(R.id.llFonts).setOnClickListener(NoOpClickListenerB.third)
        findViewById<LinearLayout>(R.id.llCustomeShadowGlowColor).setOnClickListener(
            NoOpClickListener.threeListener
        )
        findViewById<LinearLayout>(R.id.ll_adjust_3d_text).setOnClickListener(PanelClickListener.fourth)
        findViewById<LinearLayout>(R.id.includeGradientL).setOnClickListener(NoOpClickListenerB.fourth)
        findViewById<LinearLayout>(R.id.llCustomeGradient).setOnClickListener(
            NoOpClickListener.fourListener
        )
        findViewById<LinearLayout>(R.id.llCustomeColorPalater).setOnClickListener(
            PanelClickListener.fifth
        )
        findViewById<LinearLayout>(R.id.llMainBg).setOnClickListener(NoOpClickListenerB.fifth)
        findViewById<LinearLayout>(R.id.text_edit_ll).setOnClickListener(
            NoOpClickListener.fiveListener
        )
        // Replaced later by RenlaNiaClickListener(this, 26), which is the listener that stays on
        // this button.
        findViewById<ImageView>(R.id.ivBackCloseGradients).setOnClickListener(
            RenlaNiaClickListener(
                this, 2
            )
        )
        findViewById<ImageView>(R.id.ivRefreshCustomeGradient).setOnClickListener(
            RenlaNiaClickListener(this, 3)
        )
        findViewById<LinearLayout>(R.id.gr_ll).setOnClickListener(
            RenlaNiaClickListener(
                this, 4
            )
        )
        findViewById<ImageView>(R.id.ivBackCloseSticker).setOnClickListener(
            RenlaNiaClickListener(
                this, 5
            )
        )
        findViewById<LinearLayout>(R.id.ivAddImage).setOnClickListener(
            RenlaNiaClickListener(this, 6)
        )
        findViewById<LinearLayout>(R.id.ivAddSticker).setOnClickListener(
            RenlaNiaClickListener(this, 7)
        )
        findViewById<ImageView>(R.id.ivBackCloseTextEdit).setOnClickListener(
            RenlaNiaClickListener(this, 9)
        )
        findViewById<ImageView>(R.id.ivBackClosePttern).setOnClickListener(
            RenlaNiaClickListener(
                this, 10
            )
        )
        findViewById<LinearLayout>(R.id.ivBackground).setOnClickListener(
            RenlaNiaClickListener(
                this, 11
            )
        )
        findViewById<LinearLayout>(R.id.clr_ll).setOnClickListener(
            RenlaNiaClickListener(
                this, 12
            )
        )
        findViewById<LinearLayout>(R.id.imgShader_ll).setOnClickListener(
            RenlaNiaClickListener(
                this, 13
            )
        )
        findViewById<LinearLayout>(R.id.font_ll).setOnClickListener(
            RenlaNiaClickListener(
                this, 14
            )
        )
        findViewById<LinearLayout>(R.id.threeD_text).setOnClickListener(
            RenlaNiaClickListener(
                this, 15
            )
        )
        findViewById<ImageView>(R.id.ivBackCloseBgColor).setOnClickListener(
            RenlaNiaClickListener(
                this, 16
            )
        )
        findViewById<ImageView>(R.id.ivBackCloseCustomColorPalater).setOnClickListener(
            RenlaNiaClickListener(this, 17)
        )
        findViewById<ImageView>(R.id.ivBackCloseColors).setOnClickListener(
            RenlaNiaClickListener(
                this, 18
            )
        )
        findViewById<ImageView>(R.id.ivBackCloseShadow).setOnClickListener(
            RenlaNiaClickListener(
                this, 19
            )
        )
        findViewById<ImageView>(R.id.iv_shadow_switch).setOnClickListener(
            RenlaNiaClickListener(
                this, 20
            )
        )
        findViewById<ImageView>(R.id.ivBackCloseCustomeShadowGlowColor).setOnClickListener(
            RenlaNiaClickListener(
                this, 21
            )
        )
        // The middle of the slider, at progress 1000, is a distance of zero. The offset is divided
        // by densityDpi / 160, using integer division. For example, at 480 dpi the divisor is 3,
        // so progress 1300 gives (1300 - 1000) / 3 = 100 and progress 700 gives -100.
        findViewById<SeekBar>(R.id.shadow_gap_seek).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                try {
                    val k: Int = ((i - 1000.0f) / (resources.displayMetrics.densityDpi / 160))
                        .toInt()
                    currentSticker2.setShadowDistance(k)
                    findViewById<TextView>(R.id.tvGapProgress).text = "" + k
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Maps progress 0 to 255 onto the flipped copy's alpha from 0 to 1. For example, 128 gives
        // an alpha of about 0.502 and the label "50".
        findViewById<SeekBar>(R.id.shadow_opacity_seek).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                try {
                    findViewById<TextView>(R.id.tvOpacityProgress).text =
                        "" + Math.round(i / 255.0f * 100)
                    currentSticker2.flipedtext!!.alpha = i / 255.0f
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<CardView>(R.id.cvShadowGlowColor).setOnClickListener(
            RenlaNiaClickListener(this, 22)
        )
        // Progress i becomes both dx and dy with a fixed radius of 2. For example, 10 gives
        // setShadow(2, 10, 10, defaultColor). Progress 0 removes the shadow. The Y slider writes
        // the same two fields, so whichever slider moved last sets the offset.
        findViewById<SeekBar>(R.id.seekGlowX).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                try {
                    findViewById<TextView>(R.id.tvGlowXProgress).text =
                        "$i%"
                    glowActive = true
                    // The offset glow and the neon radius exclude each other. Dragging this slider
                    // zeroes the neon slider, and that fires the neon listener too.
                    if (z) findViewById<SeekBar>(R.id.sbNeonShadow).progress = 0
                    val sticker: StickerTextView = currentSticker2
                    val f: Float = i.toFloat()
                    sticker.setShadow(2.0f, f, f, defaultColor as Int)
                    if (i == 0) {
                        currentSticker2.setShadow(0.0f, 0.0f, 0.0f, 0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Like the X slider, but negated. For example, 10 gives setShadow(2, -10, -10,
        // defaultColor), which moves the shadow up and to the left.
        findViewById<SeekBar>(R.id.seekGlowY).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                try {
                    glowActive = true
                    if (z) findViewById<SeekBar>(R.id.sbNeonShadow).progress = 0
                    findViewById<TextView>(R.id.tvGlowYProgress).text =
                        "$i%"
                    val sticker: StickerTextView = currentSticker2
                    val f: Float = (i * -1).toFloat()
                    sticker.setShadow(2.0f, f, f, defaultColor as Int)
                    if (i == 0) {
                        currentSticker2.setShadow(0.0f, 0.0f, 0.0f, 0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Centred at 100. For example, progress 130 shows "30%" and sets dx to -30 with dy 0.
        // Progress 0 removes the shadow, and 100 leaves a shadow with radius 2 and no offset.
        findViewById<CustomSeekBar>(R.id.bgshadow_opacity_seek).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                try {
                    glowActive = true
                    if (z) findViewById<SeekBar>(R.id.sbNeonShadow).progress = 0
                    findViewById<TextView>(R.id.tvBgShadowOpacityProgress).text =
                        "${(i - 100)}%"
                    currentSticker2.setShadow(
                        2.0f,
                        ((i - 100) * -1).toFloat(),
                        0.0f, defaultColor as Int
                    )
                    if (i == 0) {
                        currentSticker2.setShadow(0.0f, 0.0f, 0.0f, 0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Progress i becomes the shadow radius with no offset. For example, 8 gives setShadow(8,
        // 0, 0, defaultColor). Resetting the three offset sliders runs their listeners at once
        // with fromUser false. They then do not zero this slider, but they do set a shadow and set
        // glowActive to true. That is why glowActive is cleared and this shadow applied after the
        // resets, so the neon values win.
        findViewById<SeekBar>(R.id.sbNeonShadow).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                try {
                    findViewById<CustomSeekBar>(R.id.bgshadow_opacity_seek).progress = 100
                    findViewById<SeekBar>(R.id.seekGlowX).progress = 0
                    findViewById<SeekBar>(R.id.seekGlowY).progress = 0
                    glowActive = false
                    currentSticker2.setShadow(
                        i.toFloat(),
                        0.0f,
                        0.0f, defaultColor as Int
                    )
                    findViewById<TextView>(R.id.tvNeonShadowProgress).text =
                        "$i%"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        findViewById<ImageView>(R.id.ivAddCustomePttern).setOnClickListener(
            RenlaNiaClickListener(
                this, 23
            )
        )
        findViewById<ImageView>(R.id.ivBackCloseFont).setOnClickListener(
            RenlaNiaClickListener(
                this, 24
            )
        )
        findViewById<ImageView>(R.id.ivBackClose3DRotation).setOnClickListener(
            RenlaNiaClickListener(
                this, 25
            )
        )


        // Progress 100 is upright. For example, 145 rotates the sticker 45 degrees about the X
        // axis and shows "45%".
        findViewById<CustomSeekBar>(R.id.rotate_seek_x).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                try {
                    currentSticker2.rotationX = (i - 100).toFloat()
                    findViewById<TextView>(R.id.tvRotationXProgress).text =
                        "${i - 100}%"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<CustomSeekBar>(R.id.rotate_seek_y).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                try {
                    currentSticker2.rotationY = (i - 100).toFloat()
                    findViewById<TextView>(R.id.tvRotationYProgress).text =
                        "${i - 100}%"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Applies the same alpha, i / 255, to both the real and the flipped text, so the two stay
        // matched. For example, 255 is fully opaque and shows "100%".
        findViewById<SeekBar>(R.id.opacity_seek).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                try {
                    val alpha: Float = i / 255.0f
                    currentSticker2.realtext.setAlpha(alpha)
                    currentSticker2.flipedtext.setAlpha(alpha)
                    findViewById<TextView>(R.id.tvTextOpacityProgress).text =
                        Math.round(i / 255.0f * 100)
                            .toString() + "%"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })


        findViewById<ImageView>(R.id.ivBackCloseGradients).setOnClickListener(
            RenlaNiaClickListener(
                this, 26
            )
        )
        // The slots below highlight one gradient stop or palette colour at a time, through
        // selectedGradientView and selectedMultiColorPicker.
        findViewById<ImageView>(R.id.ivBackCloseCustomGradient).setOnClickListener(
            RenlaNiaClickListener(this, 27)
        )
        findViewById<FrameLayout>(R.id.flGradientOne).setOnClickListener(
            RenlaNiaClickListener(this, 28)
        )
        findViewById<FrameLayout>(R.id.flGradientTWO).setOnClickListener(
            RenlaNiaClickListener2(this, 0)
        )
        findViewById<FrameLayout>(R.id.flGradientThree).setOnClickListener(
            RenlaNiaClickListener2(this, 1)
        )
        findViewById<ImageView>(R.id.ivAddThirdGradient).setOnClickListener(
            RenlaNiaClickListener2(this, 2)
        )
        findViewById<FrameLayout>(R.id.flColorPalaterOne).setOnClickListener(
            RenlaNiaClickListener2(this, 3)
        )
        findViewById<FrameLayout>(R.id.flciColorPaleteTWO).setOnClickListener(
            RenlaNiaClickListener2(this, 4)
        )
        findViewById<FrameLayout>(R.id.flciColorPaleteThree).setOnClickListener(
            RenlaNiaClickListener2(this, 5)
        )
        findViewById<FrameLayout>(R.id.flciColorPaleteFore).setOnClickListener(
            RenlaNiaClickListener2(this, 6)
        )
        findViewById<FrameLayout>(R.id.flciColorPaleteFive).setOnClickListener(
            RenlaNiaClickListener2(this, 7)
        )

        findViewById<ImageView>(R.id.ivBackCloseMainBg).setOnClickListener(
            RenlaNiaClickListener2(this, 8)
        )
        findViewById<LinearLayout>(R.id.ivMainImg).setOnClickListener(
            RenlaNiaClickListener2(this, 9)
        )
    }

    /**
     * Built once per activity, with this activity passed in, and attached to rlEditor in onCreate.
     */
    val editorTouchListener: View.OnTouchListener = CoverTouchListener(this)

    /**
     * Hides every tool panel and the bottom bar, then shows the given view with a 250 ms slide-in.
     * Passing null leaves them all hidden. cardBackChooser and bottomEditor are not touched here.
     */
    fun openClosedLayout(ll: View?) {
        findViewById<LinearLayout>(R.id.text_edit_ll).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llPattern).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llMainBg).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llStickerLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llFonts).visibility = View.GONE
        findViewById<LinearLayout>(R.id.includeColorsL).visibility = View.GONE
        findViewById<LinearLayout>(R.id.shadow_content_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_adjust_3d_text).visibility = View.GONE
        findViewById<LinearLayout>(R.id.includeGradientL).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llCustomeGradient).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llCustomeFontColor).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llCustomeColorPalater).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llCustomeShadowGlowColor).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llBgColor).visibility = View.GONE
        findViewById<CardView>(R.id.llBottom).visibility = View.GONE
        if (ll != null) {
            ll.visibility = View.VISIBLE
            YoYo.with(Techniques.SlideInUp).duration(250).repeat(0).playOn(ll)
        }
    }


    /**
     * Clears the highlight from all three gradient stop frames and then highlights the given view.
     * A null view leaves none highlighted.
     */
    fun selectedGradientView(view: View?) {
        findViewById<FrameLayout>(R.id.flGradientOne).setBackgroundColor(0x00000000)
        findViewById<FrameLayout>(R.id.flGradientTWO).setBackgroundColor(0x00000000)
        findViewById<FrameLayout>(R.id.flGradientThree).setBackgroundColor(0x00000000)
        view?.setBackgroundResource(R.drawable.bg_selected)
    }

    /**
     * Clears the highlight from all five palette frames and highlights the given one, so exactly
     * one is marked when a view is passed.
     */
    fun selectedMultiColorPicker(view: View?) {
        findViewById<FrameLayout>(R.id.flColorPalaterOne).setBackgroundColor(0x00000000)
        findViewById<FrameLayout>(R.id.flciColorPaleteTWO).setBackgroundColor(0x00000000)
        findViewById<FrameLayout>(R.id.flciColorPaleteThree).setBackgroundColor(0x00000000)
        findViewById<FrameLayout>(R.id.flciColorPaleteFore).setBackgroundColor(0x00000000)
        findViewById<FrameLayout>(R.id.flciColorPaleteFive).setBackgroundColor(0x00000000)
        view?.setBackgroundResource(R.drawable.bg_selected)
    }

    /**
     * Changes the focus without touching borders, panels or currentSticker, which onTouchDown
     * would update.
     */
    fun setTempFocusedView(view: View?) {
        focusedView = view
    }

    /**
     * Looks for the font file directly inside the fonts folder. A missing file returns false
     * silently. An exception, for example from building the path, shows a toast and also returns
     * false.
     */
    fun fontExists(fontName: String): Boolean {
        return try {
            File(MyApplication.getFontsPath().toString() + "/" + fontName).exists()
        } catch (e: Exception) {
            Toast.makeText(this, "Font Not Found", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
            false
        }
    }

    /**
     * Connects the custom gradient picker to its brightness slider and to ColorChangeCallback mode
     * 1. If the listener cannot be set, that is only logged, and the slider is still attached.
     */
    fun setupGradientPicker() {
        try {
            findViewById<ColorPickerView>(R.id.colorPickerViewGradients).setColorListener(
                ColorChangeCallback(this, 1)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        findViewById<BrightnessSlideBar>(R.id.brightnessSlideCustomeGradient).setSelectorPosition(
            1f
        )
        findViewById<ColorPickerView>(R.id.colorPickerViewGradients).attachBrightnessSlider(
            findViewById<BrightnessSlideBar>(R.id.brightnessSlideCustomeGradient)
        )
        findViewById<ColorPickerView>(R.id.colorPickerViewGradients).setLifecycleOwner(this)
    }

    /**
     * Points the shared palette picker at slot i and the given card through ShaderColorCallback.
     * The whole setup is in one try, so a failure leaves the rest of the setup undone and is only
     * logged.
     */
    fun setupColorPalettePicker(view: CardView, i: Int) {
        try {
            findViewById<ColorPickerView>(R.id.colorPickerViewciColorPalete).setColorListener(
                ShaderColorCallback(
                    i,
                    this,
                    view
                )
            )
            findViewById<BrightnessSlideBar>(R.id.brightnessSlideCustomeciColorPaleteOne).setSelectorPosition(
                1f
            )
            findViewById<ColorPickerView>(R.id.colorPickerViewciColorPalete).attachBrightnessSlider(
                findViewById<BrightnessSlideBar>(R.id.brightnessSlideCustomeciColorPaleteOne)
            )
            findViewById<ColorPickerView>(R.id.colorPickerViewciColorPalete).setLifecycleOwner(
                this
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Centre-alignment callbacks from the sticker views are ignored in this activity.
     */
    override fun onCenterX(view: View?) {

    }

    override fun onCenterY(view: View?) {

    }

    override fun onCenterXY(view: View?) {

    }

    override fun onOtherXY(view: View?) {

    }
}
