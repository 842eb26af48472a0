/*
 * Handles clicks for the RenlaNiaActivity editor screen. Each instance is built with one action
 * number, and that number picks which branch of onClick runs. Most branches only switch panels,
 * gradient stops or palette slots by calling methods on the activity. A few do longer work:
 * checking for font files and downloading the missing ones before a font list is shown, removing
 * placeholder text stickers and loading a device mockup for the preview, and keeping a short list
 * of recent background colours in SharedPreferences. All shared state lives on the activity, such
 * as favourite and recent colours, the picked colour, the focused view and the selected image, so
 * this class keeps nothing of its own between clicks.
 */
package app.renlaNia

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref
import app.colorpicker2.StickerTextView
import app.colorpicker2.WallpaperCategoryPagerAdapter
import app.cover.ui.FontListAdapter
import app.cover2.AppUtils
import accessories.ActionClickListener
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dprint.customize.mobile.cover.photo.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.myapplication.MyApplication
import com.myapplication.module.renlania.RenlaNiaActivity
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.rtugeek.android.colorseekbar.ColorSeekBar
import com.thin.downloadmanager.DefaultRetryPolicy
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.ThinDownloadManager
import java.io.File
import net.idik.lib.cipher.so.CipherClient

/**
 * Holds only the activity it acts on and the action code fixed at construction. Every click reads
 * the editor's state afresh, so one instance can serve repeated clicks. Action codes 0 to 23 each
 * have a branch, and any other code goes to the else branch, which hides the background colour
 * panel.
 */
class RenlaNiaClickListener2(val editor: RenlaNiaActivity, val action: Int) : View.OnClickListener {

    /**
     * Switches the colour panel from font colours to background colours. It then merges the picked
     * background colour into the favourite list, saves that list under RECENT_BG_COLOR in the
     * casecover preferences, and redraws the recent colour row from what was saved. Case 19 of
     * onClick repeats these steps inline, so a change to one should be made to the other as well.
     */
    private fun reloadRecentBgColors(view: View) {
        editor.findViewById<View>(R.id.llCustomeFontColor).visibility = View.GONE
        editor.findViewById<View>(R.id.llBgColor).visibility = View.VISIBLE
        val gson = Gson()
        val preferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE)
        // A missing key yields the given default, so the !! does not throw on a first run, and a
        // missing key and a stored empty value both take the else branch below.
        val json = preferences.getString("RECENT_BG_COLOR", "")!!
        // The anonymous TypeToken subclass keeps the generic type ArrayList<String> at runtime, so
        // Gson builds a list of strings and not of raw objects.
        val type = object : TypeToken<ArrayList<String>>() {}.type
        if (json.length != 0) {
            editor.recentBgColors = gson.fromJson(json, type)
            // The codes 0 and 8 passed to applyVisibility equal View.VISIBLE and View.GONE. The
            // same code is given both for the recent colour row and for the divider view named by
            // id.
            LayoutVisibilityHelper.applyVisibility(editor.findViewById(R.id.llRecentBgColor), 0, editor, R.id.viewVerticlaBgColor, 0)
            // The favourite list is seeded from storage only while it is empty, so colours the
            // activity already holds are not added twice on later clicks. Each stored string is
            // parsed with toInt, which throws NumberFormatException for text that is not a whole
            // number.
            if (editor.favoriteColors.size <= 0) {
                var index = 0
                val lastIndex = editor.recentBgColors.size - 1
                if (lastIndex >= 0) {
                    // Visits indices 0 through lastIndex once each. With three stored colours,
                    // lastIndex is 2, entries 0, 1 and 2 are added, and the loop breaks when
                    // nextIndex reaches 3. An empty stored list gives lastIndex -1, so the loop is
                    // skipped.
                    do {
                        val nextIndex = index + 1
                        editor.favoriteColors.add(editor.recentBgColors[index].toInt())
                        if (nextIndex > lastIndex) {
                            break
                        }
                        index = nextIndex
                    } while (true)
                }
            }
            editor.setupRecentBgColors()
        } else {
            LayoutVisibilityHelper.applyVisibility(editor.findViewById(R.id.llRecentBgColor), 8, editor, R.id.viewVerticlaBgColor, 8)
        }
        // This runs after either branch above, so the row and divider end with code 0 whichever
        // branch was taken.
        LayoutVisibilityHelper.applyVisibility(editor.findViewById(R.id.llRecentBgColor), 0, editor, R.id.viewVerticlaBgColor, 0)
        // Keeps favourites with the most recent first. With fewer than three entries, a new colour
        // goes to the front and the list grows. With three or more, the last entry is dropped
        // before the new one goes to the front, so the size stays the same. For example, [A, B, C]
        // with picked D becomes [D, A, B]. A colour already in the list stays where it is and
        // nothing is reordered.
        if (editor.favoriteColors.size < 3) {
            if (!editor.favoriteColors.contains(editor.pickedBgColor)) {
                editor.favoriteColors.add(0, editor.pickedBgColor)
            }
        } else if (!editor.favoriteColors.contains(editor.pickedBgColor)) {
            editor.favoriteColors.removeAt(editor.favoriteColors.size - 1)
            editor.favoriteColors.add(0, editor.pickedBgColor)
        }
        // Favourites are Ints, so the saved JSON holds numbers. Reading it back as
        // ArrayList<String> works because Gson turns a JSON number into its text when the target
        // type is String, and toInt on a later click parses that text again.
        val savedJson = gson.toJson(editor.favoriteColors)
        MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit().putString("RECENT_BG_COLOR", savedJson).apply()
        // apply writes to disk in the background but updates the in-memory preferences at once.
        // This read therefore already sees savedJson, and recentBgColors ends up matching the
        // favourites just saved.
        val preferences2 = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE)
        val json2 = preferences2.getString("RECENT_BG_COLOR", "")!!
        val type2 = object : TypeToken<ArrayList<String>>() {}.type
        editor.recentBgColors = gson.fromJson(json2, type2)
        editor.setupRecentBgColors()
    }

    /**
     * Dispatches on the action code given at construction. Each branch returns when it is done.
     * Branches 13 and 14 fall out of the when on success, which also ends the call. Only branch 22
     * passes the clicked view on.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                editor.selectedGradientView(editor.findViewById(R.id.flGradientTWO))
                // editedGradientStop 1 edits the second gradient stop, and 2 edits the third.
                editor.editedGradientStop = 1
                return
            }
            // Same pairing as case 0, but for the third stop: the frame that is highlighted and
            // the editedGradientStop value must name the same stop.
            1 -> {
                editor.selectedGradientView(editor.findViewById(R.id.flGradientThree))
                editor.editedGradientStop = 2
                return
            }
            // Adds the third gradient stop: its frame is made visible and selected as the stop
            // being edited, and the add button is hidden once the stop is shown.
            2 -> {
                editor.findViewById<View>(R.id.flGradientThree).visibility = View.VISIBLE
                editor.selectedGradientView(editor.findViewById(R.id.flGradientThree))
                editor.editedGradientStop = 2
                editor.findViewById<View>(R.id.ivAddThirdGradient).visibility = View.GONE
                return
            }
            // Cases 3 to 7 each select one of five palette slot frames. Each one passes the
            // matching card and its slot number, 1 to 5, to setupColorPalettePicker. Within a
            // branch, the frame, the card and the number must all refer to the same slot.
            3 -> {
                editor.selectedMultiColorPicker(editor.findViewById(R.id.flColorPalaterOne))
                editor.setupColorPalettePicker(editor.findViewById(R.id.cardciColorPaleteOne), 1)
                return
            }
            4 -> {
                editor.selectedMultiColorPicker(editor.findViewById(R.id.flciColorPaleteTWO))
                editor.setupColorPalettePicker(editor.findViewById(R.id.cardciColorPaleteTwo), 2)
                return
            }
            5 -> {
                editor.selectedMultiColorPicker(editor.findViewById(R.id.flciColorPaleteThree))
                editor.setupColorPalettePicker(editor.findViewById(R.id.cardciColorPaleteThree), 3)
                return
            }
            6 -> {
                editor.selectedMultiColorPicker(editor.findViewById(R.id.flciColorPaleteFore))
                editor.setupColorPalettePicker(editor.findViewById(R.id.cardciColorPaleteFore), 4)
                return
            }
            7 -> {
                editor.selectedMultiColorPicker(editor.findViewById(R.id.flciColorPaleteFive))
                editor.setupColorPalettePicker(editor.findViewById(R.id.cardciColorPaleteFive), 5)
                return
            }
            8 -> {
                // Hands the bottom panel to openClosedLayout, the same method that branches 9 and
                // 13 use for their own panels.
                editor.openClosedLayout(editor.findViewById(R.id.llBottom))
                return
            }
            9 -> {
                // Builds a new pager adapter from the activity's wallpaper categories on every
                // click, then binds the tab strip to the pager. The tabs are bound after the
                // adapter is set because SmartTabLayout builds its tabs from the adapter's pages.
                // offscreenPageLimit 1 keeps one page on each side of the current one alive.
                editor.findViewById<ViewPager>(R.id.viewpagerBackgrounds).offscreenPageLimit = 1
                editor.findViewById<ViewPager>(R.id.viewpagerBackgrounds).adapter =
                    WallpaperCategoryPagerAdapter(editor, editor.wallpaperCategories)
                editor.findViewById<SmartTabLayout>(R.id.tabsBackgrounds).setViewPager(editor.findViewById(R.id.viewpagerBackgrounds))
                editor.openClosedLayout(editor.findViewById(R.id.llMainBg))
                return
            }
            10 -> {
                editor.pickImageFromGallery()
                return
            }
            11 -> {
                // Hiding the keyboard is best effort: any exception is printed and the preview
                // goes on.
                try {
                    AppUtils.helper.hideKeyboard(editor, editor.findViewById(R.id.etText))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The preview needs either a picked image or the activity's allCropped flag set.
                // With neither, a toast is shown and nothing else happens.
                if (editor.selectedImageUri == null && !editor.allCropped) {
                    Toast.makeText(editor, "Select Image First", Toast.LENGTH_LONG).show()
                    return
                }
                // Placeholder stickers are gathered first and removed afterwards, because removing
                // children while walking them by index would shift later children down and skip
                // one. Only StickerTextView children whose text is exactly the prompt, with or
                // without one trailing space, are collected. Any text the user has edited stays.
                val viewGroup = editor.findViewById(R.id.rlEditor) as ViewGroup
                val placeholderViews = ArrayList<View>()
                var index = 0
                while (index < viewGroup.childCount) {
                    val nextIndex = index + 1
                    // getChildAt returns null for an index outside the child range. The loop bound
                    // keeps the index below childCount, and a null would be turned into
                    // IndexOutOfBoundsException.
                    val childAt = viewGroup.getChildAt(index) ?: throw IndexOutOfBoundsException()
                    if (childAt is StickerTextView) {
                        val tv = childAt as StickerTextView
                        if (tv.text == "Enter Text Here " || tv.text == "Enter Text Here") {
                            placeholderViews.add(childAt)
                        }
                    }
                    index = nextIndex
                }
                placeholderViews.forEach { placeholder ->
                    editor.findViewById<RelativeLayout>(R.id.rlEditor).removeView(placeholder)
                }
                // Hides the selection borders so that no sticker still shows a selection frame
                // while the preview is built.
                editor.hideAllBorders()
                RenlaNiaActivity.showProgress(editor, null, 1)
                // The model name is read from the same casecover preferences that hold the colour
                // list, under KEY_SELECTED_COMAPNY_MODEL.
                val preferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                // The mockup image is chosen by the stored device model name.
                // BitmapLoadTarget receives the loaded bitmap and continues the preview.
                Glide.with(editor).asBitmap().load("${CipherClient.getDomainCommon()}PreviewMockup/${preferences.getString("KEY_SELECTED_COMAPNY_MODEL", "")!!}.png").into(BitmapLoadTarget(editor))
                return
            }
            12 -> {
                // Delegates to the activity's own back handling, so this button acts like the
                // system back key.
                editor.onBackPressed()
                return
            }
            13 -> {
                // Opens the shadow panel. An exception from openClosedLayout is printed and the
                // click ends with no further effect.
                try {
                    editor.openClosedLayout(editor.findViewById(R.id.shadow_content_layout))
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            }
            14 -> {
                // Hides the back chooser card and all borders, then builds a full-screen text
                // entry dialog. Its window background is fully transparent because
                // ColorDrawable(0) has zero alpha.
                editor.findViewById<View>(R.id.cardBackChooser).visibility = View.GONE
                editor.hideAllBorders()
                try {
                    val dialog = Dialog(editor, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    dialog.setCancelable(true)
                    dialog.setContentView(R.layout.edit_text_dialog)
                    // Focus goes to the message field before the keyboard is forced up with
                    // SHOW_FORCED, so typing lands there at once. The cancel and ok buttons get a
                    // DialogClickListener with codes 0 and 1, both sharing the same dialog and
                    // activity.
                    dialog.findViewById<View>(R.id.txtmsg).requestFocus()
                    val imm = editor.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    dialog.findViewById<View>(R.id.btncancel).setOnClickListener(DialogClickListener(dialog, editor, 0))
                    dialog.findViewById<View>(R.id.btnok).setOnClickListener(DialogClickListener(dialog, editor, 1))
                    dialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            }
            15 -> {
                // Closes the colour slider and the font list before changing the alignment.
                editor.findViewById<ColorSeekBar>(R.id.colorSlider).visibility = View.GONE
                editor.findViewById<RecyclerView>(R.id.rvFontPreview).visibility = View.GONE
                // Cycles the focused sticker's alignment from R to L, L to C and C to R, and sets
                // the icon to the new alignment. Any value other than R or L, including one never
                // set, goes to R. With no focused view nothing changes. A focused view that is not
                // a StickerTextView makes the cast throw ClassCastException.
                editor.focusedView?.let { focused ->
                    val stickerTextView = focused as StickerTextView
                    when {
                        stickerTextView.textGravity == "R" -> {
                            editor.findViewById<ImageView>(R.id.imgAlignment).setImageResource(R.drawable.ic_blue_left)
                            stickerTextView.textGravity = "L"
                        }
                        stickerTextView.textGravity == "L" -> {
                            editor.findViewById<ImageView>(R.id.imgAlignment).setImageResource(R.drawable.ic_blue_center)
                            stickerTextView.textGravity = "C"
                        }
                        else -> {
                            editor.findViewById<ImageView>(R.id.imgAlignment).setImageResource(R.drawable.ic_blue_right)
                            stickerTextView.textGravity = "R"
                        }
                    }
                }
                return
            }
            16 -> {
                // The font preview opens only when no font has to be downloaded first
                var showFontPreview = true
                // Creates the fonts folder if it is absent, so that download destinations and the
                // later listFiles call point at an existing directory.
                val file = File(MyApplication.getFontsPath())
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The shared pendingItems list is filled with font names only while it is empty,
                // so repeated clicks do not add duplicates.
                if ((AppUtils.pendingItems as ArrayList<String>).isEmpty()) {
                    (AppUtils.pendingItems as ArrayList<String>).add("000 ObelixPro TB.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("AddLGBitmap09.TTF")
                    (AppUtils.pendingItems as ArrayList<String>).add("airstrikeacad.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Akula.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("AmaticSC-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("AmaticSC-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("arialbd.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Baloo-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Barkentina.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Bazaronite.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Bentham-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("berylium bd.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("berylium bd it.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("berylium rg.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("berylium rg it.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("BlackJack.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("BLKCHCRY.TTF")
                    (AppUtils.pendingItems as ArrayList<String>).add("BoyzRGrossNF.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("BoyzRGrossShadowNF.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Bradley Gratis.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("BRLNSB.TTF")
                    (AppUtils.pendingItems as ArrayList<String>).add("Bubble3D.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("BudmoJiggler-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("BudmoJigglish-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("carbon bl.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("carbon phyber.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Caveat-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Caveat-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("cenobyte.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("ChromeBlack-Normal.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Cinzel-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("CinzelDecorative-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("collegiateHeavyOutline Medium.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("comic andy.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Constance.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Cookie.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("CormorantSC-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("CormorantSC-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Cuprum-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Cuprum-BoldItalic.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("DancingScript-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("DancingScript-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("deftone stylus.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("DENNE-SKETCHY.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("DiavloBold-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Dosis-ExtraBold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("dotty.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("entsani.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Eutemia.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Exo-BlackItalic.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Exo-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Exo-ExtraBold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("FasterOne-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("FertigoPro-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Fontograd.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("foo.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("FrederickatheGreat-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Futura LT Bold Oblique.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("GameCube.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("giant tigers.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Godfather.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("GoodDogPlain.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("GOODDP__.TTF")
                    (AppUtils.pendingItems as ArrayList<String>).add("good times rg.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("GrandHotel-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("GRAPHIK.TTF")
                    (AppUtils.pendingItems as ArrayList<String>).add("HOMOARAK.TTF")
                    (AppUtils.pendingItems as ArrayList<String>).add("Imaki-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("ImperatorBronzeSmallCaps.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("James Almacen.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("KaushanScript-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Lato-Black.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("LEIXO DEMO.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("libel-suit-rg.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("LobsterTwo-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("LobsterTwo-BoldItalic.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("LobsterTwo-Italic.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("LobsterTwo-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Mael.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Mali-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Mali-BoldItalic.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Mali-Italic.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Mali-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("MarcellusSC-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("MavenPro-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("metal lord.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("MetalMacabre.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Mexcellent3D-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("mexcellent rg.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("minya nouvelle bd.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("minya nouvelle bd it.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("minya nouvelle it.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("minya nouvelle rg.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Monoton.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Montserrat-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Montserrat-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("MontserratSubrayada-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("MontserratSubrayada-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("njnaruto.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Nosifer-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("olivier.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("OmbudsmanStencil.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Orbitron-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Orbitron-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("PenguinAttack.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("PetitFormalScript-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Philosopher-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Philosopher-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("planet benson 2.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("PoiretOne-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Poppins-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Poppins-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("PressStart2P-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("pricedown bl.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Qarmic sans Abridged.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Quikhand.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Ribeye Marrow.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Roboto-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("RobotoCondensed-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("RobotoSlab-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Rufina-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("RunyTunesRevisitedNF.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("sandoval.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("sandoval speed.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Sansation-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Satisfy-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Scada-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Scada-BoldItalic.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Scada-Italic.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Scada-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Share-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Share-BoldItalic.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Share-Italic.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Share-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Shatterboxx.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("SHOWG.TTF")
                    (AppUtils.pendingItems as ArrayList<String>).add("Signika-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Snickles.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("SpaceMono-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("SpaceMono-BoldItalic.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("SpaceMono-Italic.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("SpaceMono-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("SpecialElite-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("stentiga.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("TitilliumWeb-Black.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("TitilliumWeb-ExtraLight.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("TitilliumWeb-SemiBold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Trochut-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Trochut-Italic.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Trochut-Regular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Ubuntu-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Ubuntu-Medium.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("VanillaPersonalRegular.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("vinque.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("warcraft.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("Whatnot.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("ZillaSlabHighlight-Bold.ttf")
                    (AppUtils.pendingItems as ArrayList<String>).add("ZillaSlabHighlight-Regular.ttf")
                }
                // A font counts as missing when no file of that name exists in the fonts folder.
                // The part after the first slash is used as the file name. indexOf returns -1 when
                // there is no slash, so substring(0) keeps the whole name, while "dir/A.ttf" would
                // map to "A.ttf".
                val allFonts = AppUtils.pendingItems as ArrayList<String>
                val missingFonts = ArrayList<String>()
                for (fontName in allFonts) {
                    if (!File(MyApplication.getFontsPath() + "/" + fontName.substring(fontName.indexOf('/') + 1)).exists()) {
                        missingFonts.add(fontName)
                    }
                }
                if (missingFonts.size > 0) {
                    // All missing fonts are queued on one ThinDownloadManager. Every request's
                    // listener shares the same progress counter and the same total, so each
                    // listener sees how many of the batch have finished. For example, with 3
                    // missing fonts the size is 3, and all three listeners share one counter.
                    val size = missingFonts.size
                    val progress = Ref.IntRef()
                    val manager = ThinDownloadManager()
                    val dialog = Dialog(editor)
                    // The dialog cannot be dismissed by back or an outside tap. Its cancel button,
                    // the last download or a failed one closes it, and closing releases the manager.
                    dialog.setCancelable(false)
                    dialog.setOnDismissListener { manager.release() }
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.custom_progress_dialog)
                    dialog.findViewById<TextView>(R.id.tvTitle).text = editor.getString(R.string.downloading_files)
                    dialog.findViewById<Button>(R.id.btnCancel).setOnClickListener(ActionClickListener(manager, dialog))
                    // Sets the dialog width to 90% of the screen width, for example 972 pixels on
                    // a display 1080 pixels wide. copyFrom keeps the window's other attributes as
                    // they were.
                    dialog.window?.let { window ->
                        val displayMetrics = DisplayMetrics()
                        window.windowManager.defaultDisplay.getMetrics(displayMetrics)
                        val attributes = WindowManager.LayoutParams()
                        attributes.copyFrom(window.attributes)
                        attributes.width = (displayMetrics.widthPixels * 0.9f).toInt()
                        window.attributes = attributes
                        window.setBackgroundDrawable(ColorDrawable(0))
                    }
                    dialog.show()
                    for (fontName in missingFonts) {
                        // The destination uses the same slash-stripped name as the existence
                        // check, so a finished download is found on the next click and is not
                        // fetched again.
                        val downloadRequest = DownloadRequest(Uri.parse("https://downloads.example/LOGO_DATA/Logo_Font/$fontName"))
                            .setRetryPolicy(DefaultRetryPolicy())
                            .setDestinationURI(Uri.parse(MyApplication.getFontsPath() + "/" + fontName.substring(fontName.indexOf('/') + 1)))
                            .setPriority(DownloadRequest.Priority.NORMAL)
                            .setStatusListener(DownloadProgressListener(progress, size, dialog, editor))
                        manager.add(downloadRequest)
                    }
                    // When downloads were started, the font list is not opened on this click. It
                    // opens on a later click, once a file exists for every name in pendingItems.
                    showFontPreview = false
                }
                if (showFontPreview) {
                    editor.findViewById<View>(R.id.colorSlider).visibility = View.GONE
                    editor.findViewById<View>(R.id.rvFontPreview).visibility = View.GONE
                    // The list shows every file in the fonts folder, not only the names in
                    // pendingItems. listFiles returns null when the folder cannot be read, and
                    // then the list stays empty.
                    val fontNames = ArrayList<String>()
                    val fontFiles = File(MyApplication.getFontsPath()).listFiles()
                    if (fontFiles != null) {
                        for (fontFile in fontFiles) {
                            fontNames.add(fontFile.name)
                        }
                    }
                    editor.findViewById<RecyclerView>(R.id.rvFontPreview).layoutManager = LinearLayoutManager(editor, RecyclerView.HORIZONTAL, false)
                    val fontListAdapter = FontListAdapter(editor, fontNames)
                    editor.findViewById<RecyclerView>(R.id.rvFontPreview).adapter = fontListAdapter
                    editor.findViewById<View>(R.id.rvFontPreview).visibility = View.VISIBLE
                    // The list bounces in over 700 ms. The listener gets the same fontNames list
                    // as the adapter, so both see the same names in the same order.
                    YoYo.with(Techniques.BounceInUp).duration(700).playOn(editor.findViewById(R.id.rvFontPreview))
                    fontListAdapter.listener = FontStyleListener(editor, fontNames)
                    return
                }
                return
            }
            17 -> {
                editor.findViewById<View>(R.id.colorSlider).visibility = View.GONE
                editor.findViewById<View>(R.id.rvFontPreview).visibility = View.GONE
                // Focus is requested first, and RenlaNiaTask is posted to the text field's message
                // queue, so it runs only after this click handler has returned.
                editor.findViewById<View>(R.id.etText).requestFocus()
                editor.findViewById<View>(R.id.etText).post(RenlaNiaTask(editor, 2))
                return
            }
            18 -> {
                // Leaves text editing: borders, the colour slider and the font list are hidden,
                // and the activity is told to hide the text editor.
                editor.hideAllBorders()
                editor.findViewById<View>(R.id.colorSlider).visibility = View.GONE
                editor.findViewById<View>(R.id.rvFontPreview).visibility = View.GONE
                editor.setTextEditorVisible(false)
                return
            }
            19 -> {
                // Same steps as reloadRecentBgColors, written inline. See that method for the
                // seeding, the cap of three and the save-then-reload order, and keep both copies
                // alike when changing either one.
                editor.findViewById<View>(R.id.llCustomeFontColor).visibility = View.GONE
                editor.findViewById<View>(R.id.llBgColor).visibility = View.VISIBLE
                val gson = Gson()
                val preferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                val json = preferences.getString("RECENT_BG_COLOR", "")!!
                val type = object : TypeToken<ArrayList<String>>() {}.type
                if (json.length != 0) {
                    editor.recentBgColors = gson.fromJson(json, type)
                    LayoutVisibilityHelper.applyVisibility(editor.findViewById(R.id.llRecentBgColor), 0, editor, R.id.viewVerticlaBgColor, 0)
                    if (editor.favoriteColors.size <= 0) {
                        var index = 0
                        val lastIndex = editor.recentBgColors.size - 1
                        if (lastIndex >= 0) {
                            do {
                                val nextIndex = index + 1
                                editor.favoriteColors.add(editor.recentBgColors[index].toInt())
                                if (nextIndex > lastIndex) {
                                    break
                                }
                                index = nextIndex
                            } while (true)
                        }
                    }
                    editor.setupRecentBgColors()
                } else {
                    LayoutVisibilityHelper.applyVisibility(editor.findViewById(R.id.llRecentBgColor), 8, editor, R.id.viewVerticlaBgColor, 8)
                }
                LayoutVisibilityHelper.applyVisibility(editor.findViewById(R.id.llRecentBgColor), 0, editor, R.id.viewVerticlaBgColor, 0)
                // As in reloadRecentBgColors: [A, B] with picked C becomes [C, A, B], and a fourth
                // new colour would then drop B.
                if (editor.favoriteColors.size < 3) {
                    if (!editor.favoriteColors.contains(editor.pickedBgColor)) {
                        editor.favoriteColors.add(0, editor.pickedBgColor)
                    }
                } else if (!editor.favoriteColors.contains(editor.pickedBgColor)) {
                    editor.favoriteColors.removeAt(editor.favoriteColors.size - 1)
                    editor.favoriteColors.add(0, editor.pickedBgColor)
                }
                val savedJson = gson.toJson(editor.favoriteColors)
                MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit().putString("RECENT_BG_COLOR", savedJson).apply()
                val preferences2 = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                val json2 = preferences2.getString("RECENT_BG_COLOR", "")!!
                val type2 = object : TypeToken<ArrayList<String>>() {}.type
                editor.recentBgColors = gson.fromJson(json2, type2)
                editor.setupRecentBgColors()
                return
            }
            20 -> {
                // Cases 20 and 21 only show the background colour panel. Unlike 19 and 22, they
                // neither hide the font colour panel nor touch the saved colours.
                editor.findViewById<View>(R.id.llBgColor).visibility = View.VISIBLE
                return
            }
            21 -> {
                editor.findViewById<View>(R.id.llBgColor).visibility = View.VISIBLE
                return
            }
            22 -> {
                // Same effect as case 19, through the shared method.
                reloadRecentBgColors(view)
                return
            }
            23 -> {
                // Hides the background colour panel. The else branch does the same for every
                // action code outside 0 to 23.
                editor.findViewById<View>(R.id.llBgColor).visibility = View.GONE
                return
            }
            else -> {
                editor.findViewById<View>(R.id.llBgColor).visibility = View.GONE
                return
            }
        }
    }
}
