/*
 * Handles clicks on the cover editor's controls with one listener class, where the code given to
 * the constructor picks a branch in onClick. Each branch works on the RenlaNiaActivity passed in:
 * it looks up views by id, swaps RecyclerView or ViewPager adapters, toggles panel visibility and
 * calls activity helpers such as openClosedLayout. Several branches share the "casecover"
 * SharedPreferences file, where lists of recent gradients, background colours or multi-colour
 * palettes are kept as JSON strings. Those branches read the list with Gson and copy it into lists
 * held by the activity or its stickerAdapter, and codes 17 and 27 also write the updated list
 * back. Some branches depend on state left by others: code 17 needs the adapter that code 12
 * creates, and codes 3 and 27 share lastGradient and gradientHistory.
 */
package app.renlaNia

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref
import app.colorpicker2.ColorAdapter
import app.colorpicker2.ColorTabPagerAdapter
import app.colorpicker2.FontAdapter
import app.colorpicker2.GradientAdapter
import app.colorpicker2.PaletteAdapter
import app.colorpicker2.PatternAdapter
import app.cover2.CoverCropImageView
import app.dispatch.TaskDispatcher
import app.network.ShopRepository
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dprint.customize.mobile.cover.photo.R
import com.google.gson.Gson
import com.myapplication.MyApplication
import com.myapplication.module.renlania.RenlaNiaActivity
import com.myapplication.module.renlania.CustomFrameLayout
import com.myapplication.pojos.ConfigRes
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar
import java.nio.charset.Charset
import okio.source

/**
 * Click handler for the cover editor's controls; [actionCode] selects which control was clicked.
 */
class RenlaNiaClickListener(
    val editor: RenlaNiaActivity,
    val actionCode: Int
) : View.OnClickListener {

    /**
     * Dispatches on the actionCode fixed at construction, not on the clicked view, so the view
     * argument is never read. Any code that no case matches, including a negative one, falls to
     * the else branch, which toggles auto scaling.
     */
    override fun onClick(view: View) {
        when (actionCode) {
            0 -> {
                // Loads the selected image as a bitmap with Glide and passes it to
                // BlurredBackgroundTarget, which gets the decoded bitmap asynchronously once
                // loading ends. The URI is turned into a string by concatenation before the load.
                com.bumptech.glide.Glide.with(editor).asBitmap().load("" + editor.selectedImageUri)
                    .into(BlurredBackgroundTarget(editor))
            }

            1 -> {
                // The chooser works as a toggle: it closes if showing, and is otherwise rebuilt and
                // shown.
                if (editor.findViewById<View>(R.id.cardBackChooser).visibility == View.VISIBLE) {
                    editor.findViewById<View>(R.id.cardBackChooser).visibility = View.GONE
                } else {
                    // An IntRef is used so that BackgroundTypeCallback can read and change the
                    // value after this method returns. It starts at 15 each time the chooser is
                    // rebuilt.
                    val downloadProgress = Ref.IntRef()
                    downloadProgress.element = 15
                    // A new horizontal layout manager and adapter are set on every open, so the
                    // swatch list is rebuilt rather than reused. The adapter's last argument tells
                    // it whether an image has been selected.
                    editor.findViewById<RecyclerView>(R.id.rvColorChooser).layoutManager =
                        LinearLayoutManager(editor, LinearLayoutManager.HORIZONTAL, false)
                    editor.findViewById<RecyclerView>(R.id.rvColorChooser).adapter =
                        ColorSwatchAdapter(
                            editor, BackgroundTypeCallback(editor, downloadProgress),
                            editor.selectedImageUri != null
                        )
                    editor.findViewById<View>(R.id.cardBackChooser).visibility = View.VISIBLE
                }
            }

            2 -> {
                // Codes 2, 10, 18, 19, 24, 25 and 26 all open or close the same text editing
                // layout through openClosedLayout.
                editor.openClosedLayout(editor.findViewById<View>(R.id.text_edit_ll) as LinearLayout)
            }

            3 -> {
                // Choosing the two-stop gradient hides the third stop and shows its add button,
                // then selects the first stop for editing.
                editor.findViewById<View>(R.id.flGradientThree).visibility = View.GONE
                editor.findViewById<View>(R.id.ivAddThirdGradient).visibility = View.VISIBLE
                editor.selectedGradientView(editor.findViewById(R.id.flGradientOne))
                editor.editedGradientStop = 0
                // Integer.toHexString gives eight hex digits for a colour whose top byte is not
                // zero, and substring(2) drops the alpha pair. For example, 0xFFFF8000 becomes
                // "ffff8000" and then "#ff8000".
                val hexString = Integer.toHexString(editor.gradientColor1)
                val hexString2 = Integer.toHexString(editor.gradientColor2)
                editor.currentSticker2.setTwoColorGradient(
                    "#" + hexString.substring(2),
                    "#" + hexString2.substring(2)
                )
                // The pair is stored as "#rrggbb,#rrggbb" so that code 27 can later push it into
                // the recent gradient history.
                editor.lastGradient = "#" + hexString.substring(2) + ",#" + hexString2.substring(2)
            }

            4 -> {
                val gson = Gson()
                val sharedPreferences = MyApplication.getAppContext()
                    .getSharedPreferences("casecover", Context.MODE_PRIVATE)
                val string = sharedPreferences.getString(
                    "RECENT_GRADIENTS",
                    ""
                )
                // The token carries the generic list type that Gson needs, because a plain class
                // literal would lose the element type.
                val type = StringListTypeToken().type
                // A missing key returns the empty default, so an empty string means no saved
                // history and the recent row is hidden.
                if (string!!.length != 0) {
                    // recentGradients is replaced outright by the parsed list, while
                    // gradientHistory keeps its old contents when it is not empty, so the two
                    // lists can differ.
                    editor.recentGradients = gson.fromJson(string, type)
                    editor.findViewById<View>(R.id.llRecentGradient).visibility = View.VISIBLE
                    editor.findViewById<View>(R.id.viewVerticlaGradient).visibility = View.VISIBLE
                    // History is copied from the stored list only while gradientHistory is empty,
                    // so reopening the panel does not append the same entries again.
                    if (editor.gradientHistory.size <= 0) {
                        var i = 0
                        val size =
                            editor.recentGradients.size - 1
                        // The loop copies indices 0 through size inclusive. With three stored
                        // gradients, size is 2 and indices 0, 1 and 2 are added; an empty list
                        // gives size -1 and the loop is skipped.
                        if (0 <= size) {
                            while (true) {
                                val i2 = i + 1
                                editor.gradientHistory.add(
                                    editor.recentGradients[i]
                                )
                                if (i2 > size) {
                                    break
                                }
                                i = i2
                            }
                        }
                    }
                    editor.setupRecentGradients()
                } else {
                    editor.findViewById<View>(R.id.llRecentGradient).visibility = View.GONE
                    editor.findViewById<View>(R.id.viewVerticlaGradient).visibility = View.GONE
                }
                editor.openClosedLayout(editor.findViewById<View>(R.id.includeGradientL) as LinearLayout)
                // If creating the adapter fails, the exception is logged and swallowed, and the
                // panel opened above stays open with whatever adapter it already had.
                try {
                    editor.findViewById<RecyclerView>(R.id.recycleGradientItem).adapter =
                        GradientAdapter(editor, GradientSelectionListener(editor, gson))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            5 -> {
                // Codes 5, 9 and 16 open the same bottom card; code 9 first hides the sticker
                // borders.
                editor.openClosedLayout(editor.findViewById<View>(R.id.llBottom) as CardView)
            }

            6 -> {
                editor.findViewById<View>(R.id.cardBackChooser).visibility = View.GONE
                // Codes 6 and 8 close the background chooser before starting the gallery picker.
                editor.pickImageFromGallery()
            }

            7 -> {
                // Before the sticker layout is shown, the borders and text editor are hidden and
                // the background chooser is closed.
                editor.hideAllBorders()
                editor.setTextEditorVisible(false)
                editor.findViewById<View>(R.id.cardBackChooser).visibility = View.GONE
                editor.findViewById<View>(R.id.llStickerLayout).visibility = View.VISIBLE
                // The sticker list is observed with the activity as lifecycle owner, and
                // TaskDispatcher receives each list it emits.
                ShopRepository.getInstance().stickers
                    .observe(editor, TaskDispatcher(editor))
            }

            8 -> {
                editor.findViewById<View>(R.id.cardBackChooser).visibility = View.GONE
                editor.pickImageFromGallery()
            }

            9 -> {
                editor.hideAllBorders()
                editor.openClosedLayout(editor.findViewById<View>(R.id.llBottom) as CardView)
            }

            10 -> {
                editor.openClosedLayout(editor.findViewById<View>(R.id.text_edit_ll) as LinearLayout)
            }

            11 -> {
                // Like code 1, the background colour panel works as a toggle: if open it closes,
                // and if closed its recent list and adapter are rebuilt and it is shown.
                if (editor.findViewById<View>(R.id.llBgColor).visibility == View.VISIBLE) {
                    editor.findViewById<View>(R.id.llBgColor).visibility = View.GONE
                } else {
                    val gson2 = Gson()
                    val sharedPreferences2 = MyApplication.getAppContext()
                        .getSharedPreferences("casecover", Context.MODE_PRIVATE)
                    val string2 = sharedPreferences2.getString(
                        "RECENT_BG_COLOR",
                        ""
                    )
                    val type2 = StringListTokenD().type
                    if (string2!!.length != 0) {
                        editor.recentBgColors = gson2.fromJson(string2, type2)
                        editor.findViewById<View>(R.id.llRecentBgColor).visibility = View.VISIBLE
                        editor.findViewById<View>(R.id.viewVerticlaBgColor).visibility = View.VISIBLE
                        // favoriteColors is filled from the stored list only while it is empty.
                        // Each stored entry goes through Integer.valueOf before it is added, and
                        // the loop bounds work as in code 4.
                        if (editor.favoriteColors.size <= 0) {
                            var i3 = 0
                            val size2 = editor.recentBgColors.size - 1
                            if (0 <= size2) {
                                while (true) {
                                    val i4 = i3 + 1
                                    editor.favoriteColors.add(Integer.valueOf(editor.recentBgColors[i3]))
                                    if (i4 > size2) {
                                        break
                                    }
                                    i3 = i4
                                }
                            }
                        }
                        editor.setupRecentBgColors()
                    } else {
                        editor.findViewById<View>(R.id.llRecentBgColor).visibility = View.GONE
                        editor.findViewById<View>(R.id.viewVerticlaBgColor).visibility = View.GONE
                    }
                    // A new ColorAdapter is created on every open, and its callback shares this
                    // branch's Gson instance.
                    editor.findViewById<RecyclerView>(R.id.recycleBgColorItem).adapter =
                        ColorAdapter(editor, BackgroundColorCallback(editor, gson2))
                    editor.findViewById<View>(R.id.llBgColor).visibility = LinearLayout.VISIBLE
                }
            }

            12 -> {
                try {
                    // Only one page on each side is kept alive off screen. The new adapter is
                    // stored on the activity as stickerAdapter, which code 17 later dereferences.
                    editor.findViewById<ViewPager>(R.id.viewpagerColors).offscreenPageLimit = 1
                    editor.stickerAdapter = ColorTabPagerAdapter(editor)
                    editor.findViewById<ViewPager>(R.id.viewpagerColors).adapter =
                        editor.stickerAdapter
                    // The tab strip is bound after the adapter is set, so its tabs come from the
                    // new adapter.
                    editor.findViewById<SmartTabLayout>(R.id.tabsColorsCategory)
                        .setViewPager(editor.findViewById(R.id.viewpagerColors))
                    editor.openClosedLayout(editor.findViewById<View>(R.id.includeColorsL) as LinearLayout)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }

            13 -> {
                try {
                    val recyclePattern: RecyclerView = editor.findViewById(R.id.recyclePattern)
                    // Building the pattern adapter or casting the pattern layout can throw; the
                    // exception is logged and the panel is not opened.
                    recyclePattern.adapter =
                        PatternAdapter(editor, TextShaderCallback(editor))
                    editor.openClosedLayout(editor.findViewById<View>(R.id.llPattern) as LinearLayout)
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
            }

            14 -> {
                try {
                    // The font tiles are laid out in two rows that scroll horizontally.
                    editor.findViewById<RecyclerView>(R.id.recycleFont).layoutManager = GridLayoutManager(editor, 2, GridLayoutManager.HORIZONTAL, false)
                    // The asset is read and parsed into ConfigRes on every open. If the asset is
                    // missing or is not valid JSON, the exception skips setting the adapter and
                    // opening the panel.
                    val open = editor.getAssets().open("editor.json")
                    // Reads the whole asset into a buffer and decodes it as UTF-8
                    val source = open.source()
                    val buffer = okio.Buffer()
                    source.use { buffer.writeAll(it) }
                    val bytes = buffer.readByteString()
                    val configRes = Gson().fromJson(bytes.string(
                        Charset.forName("utf-8")
                    ), ConfigRes::class.java)
                    editor.findViewById<RecyclerView>(R.id.recycleFont).adapter = FontAdapter(editor, FontSelectCallback(editor))
                    editor.openClosedLayout(editor.findViewById<View>(R.id.llFonts) as LinearLayout)
                } catch (e4: Exception) {
                    e4.printStackTrace()
                }
            }

            15 -> {
                // Opens the 3D text adjustment layout.
                editor.openClosedLayout(editor.findViewById<View>(R.id.ll_adjust_3d_text) as LinearLayout)
            }

            16 -> {
                editor.openClosedLayout(editor.findViewById<View>(R.id.llBottom) as CardView)
            }

            17 -> {
                // The colours panel is toggled first, and then the recent palette row is rebuilt
                // from preferences.
                editor.openClosedLayout(editor.findViewById<View>(R.id.includeColorsL) as LinearLayout)
                val gson3 = Gson()
                val sharedPreferences3 = MyApplication.getAppContext()
                    .getSharedPreferences("casecover", Context.MODE_PRIVATE)
                val string3 = sharedPreferences3.getString(
                    "RECENT_MULTI_COLOR",
                    ""
                )
                val type3 = StringListTypeTokenTwo().type
                if (string3!!.length != 0) {
                    // editor relies on case 12 having run first, because stickerAdapter is only
                    // assigned there and is dereferenced with !! throughout this branch.
                    editor.stickerAdapter!!.storedRecentPalettes = gson3.fromJson(string3, type3)
                    editor.stickerAdapter!!.llRecentMultiColor.visibility = View.VISIBLE
                    editor.stickerAdapter!!.viewVerticlaMulti.visibility = View.VISIBLE
                    // recentMultiColors is seeded from the stored palettes only while it is empty.
                    // This loop runs while i6 is less than size3, so it copies indices 0 to size3
                    // - 1 and is skipped for an empty list.
                    if (editor.stickerAdapter!!.recentMultiColors.size <= 0) {
                        val size3: Int = editor.stickerAdapter!!.storedRecentPalettes.size
                        if (size3 > 0) {
                            var i5 = 0
                            while (true) {
                                val i6 = i5 + 1
                                editor.stickerAdapter!!.recentMultiColors.add(
                                    editor.stickerAdapter!!.storedRecentPalettes[i5]
                                )
                                if (i6 >= size3) {
                                    break
                                }
                                i5 = i6
                            }
                        }
                    }
                    editor.stickerAdapter!!.refreshRecentMultiColors()
                } else {
                    editor.stickerAdapter!!.llRecentMultiColor.visibility = View.GONE
                    editor.stickerAdapter!!.viewVerticlaMulti.visibility = View.GONE
                }
                // editor runs after both branches above, so the recent row always ends up visible,
                // even when nothing was saved.
                editor.stickerAdapter!!.llRecentMultiColor.visibility = View.VISIBLE
                editor.stickerAdapter!!.viewVerticlaMulti.visibility = View.VISIBLE
                // Setting selectedPosition to -1 and notifying the adapter redraws every recent
                // palette against that reset position.
                if (editor.stickerAdapter!!.recentPaletteRecycler.adapter as PaletteAdapter? != null) {
                    (editor.stickerAdapter!!.recentPaletteRecycler.adapter as PaletteAdapter).selectedPosition =
                        -1
                    (editor.stickerAdapter!!.recentPaletteRecycler.adapter as PaletteAdapter).notifyDataSetChanged()
                }
                // Keep at most three recent entries, newest first
                if (editor.textBuffer != null) {
                    // With ["a","b"] and text "c", the list becomes ["c","a","b"]. With
                    // ["a","b","c"] and text "d", "c" is dropped and the result is ["d","a","b"].
                    // If the text is already in the list, the list is unchanged.
                    if (editor.stickerAdapter!!.recentMultiColors.size < 3) {
                        if (!editor.stickerAdapter!!.recentMultiColors.contains(
                                editor.textBuffer.toString() + ""
                            )
                        ) {
                            editor.stickerAdapter!!.recentMultiColors.add(0, editor.textBuffer.toString() + "")
                        }
                    } else if (!editor.stickerAdapter!!.recentMultiColors.contains(
                            editor.textBuffer.toString() + ""
                        )
                    ) {
                        editor.stickerAdapter!!.recentMultiColors.removeAt(editor.stickerAdapter!!.recentMultiColors.size - 1)
                        editor.stickerAdapter!!.recentMultiColors.add(0, editor.textBuffer.toString() + "")
                    }
                }
                // The list is written and then read back, so storedRecentPalettes is rebuilt
                // from the stored JSON. apply() updates the in-memory preferences at once, so the
                // read sees the new value even before the disk write finishes.
                val json = gson3.toJson(editor.stickerAdapter!!.recentMultiColors)
                val sharedPreferences4 = MyApplication.getAppContext()
                    .getSharedPreferences("casecover", Context.MODE_PRIVATE)
                val edit = sharedPreferences4.edit()
                edit.putString("RECENT_MULTI_COLOR", json)
                edit.apply()
                val sharedPreferences5 = MyApplication.getAppContext()
                    .getSharedPreferences("casecover", Context.MODE_PRIVATE)
                val string4 = sharedPreferences5.getString(
                    "RECENT_MULTI_COLOR",
                    ""
                )
                val type4 = StringListTypeTokenThree().type
                // The !! holds here because the list was just serialised with Gson, which gives a
                // non-empty JSON array string such as "[]". The row is then refreshed from the
                // rebuilt list.
                editor.stickerAdapter!!.storedRecentPalettes = gson3.fromJson(string4!!, type4)
                editor.stickerAdapter!!.refreshRecentMultiColors()
            }

            18 -> {
                editor.openClosedLayout(editor.findViewById<View>(R.id.text_edit_ll) as LinearLayout)
            }

            19 -> {
                editor.openClosedLayout(editor.findViewById<View>(R.id.text_edit_ll) as LinearLayout)
            }

            20 -> {
                try {
                    // Visible flipped text is treated as the shadow being on, so this branch
                    // switches the shadow off; the else branch switches it on.
                    if (editor.currentSticker2.flipedtext.visibility == View.VISIBLE) {
                        editor.setShadowSwitchChecked(false)
                        // The shadow geometry is taken from realtext while the colour is reset to
                        // defaultColor.
                        editor.currentSticker2.setShadow(
                            editor.currentSticker2.realtext.shadowRadius,
                            editor.currentSticker2.realtext.shadowDx,
                            editor.currentSticker2.realtext.shadowDy,
                            editor.defaultColor as Int
                        )
                        // Switching off replaces the opacity control with the background opacity
                        // one and shows the neon and glow options.
                        editor.findViewById<View>(R.id.opacity_view).visibility = View.GONE
                        editor.findViewById<View>(R.id.bgopacity_view).visibility = View.VISIBLE
                        editor.findViewById<View>(R.id.llNeonShadow).visibility = View.VISIBLE
                        editor.findViewById<View>(R.id.scrollGlowEnable).visibility = View.VISIBLE
                        editor.findViewById<View>(R.id.shadow_gap_view).visibility = View.GONE
                        YoYo.with(Techniques.SlideInUp).duration(300).repeat(0)
                            .playOn(
                                editor.findViewById(R.id.scrollShdowEnable) as ScrollView
                            )
                        editor.findViewById<View>(R.id.shadow_gap_view).visibility = View.GONE
                        editor.findViewById<ImageView>(R.id.iv_shadow_switch)
                            .setImageResource(R.drawable.ic_shadow_off)
                        editor.currentSticker2.hideFlippedText()
                    } else {
                        editor.setShadowSwitchChecked(true)
                        // Switching on first sets the shadow radius and both offsets to zero,
                        // keeping only defaultColor, and then shows the flipped text.
                        editor.currentSticker2.setShadow(0f, 0f, 0f, editor.defaultColor as Int)
                        editor.findViewById<View>(R.id.opacity_view).visibility = View.VISIBLE
                        editor.findViewById<View>(R.id.bgopacity_view).visibility = View.GONE
                        editor.findViewById<View>(R.id.llNeonShadow).visibility = View.GONE
                        editor.findViewById<View>(R.id.scrollGlowEnable).visibility = View.GONE
                        editor.findViewById<View>(R.id.shadow_gap_view).visibility = View.VISIBLE
                        YoYo.with(Techniques.SlideInUp).duration(300).repeat(0)
                            .playOn(
                                editor.findViewById(R.id.scrollShdowEnable) as ScrollView
                            )
                        editor.findViewById<ImageView>(R.id.iv_shadow_switch)
                            .setImageResource(R.drawable.ic_shadow_on)
                        editor.currentSticker2.showFlippedText()
                    }
                } catch (e5: Exception) {
                    // Any exception is logged and the rest of the toggle is skipped, so the views
                    // may be left partly updated.
                    e5.printStackTrace()
                }
            }

            21 -> {
                // Opens the shadow settings layout.
                editor.openClosedLayout(
                    editor.findViewById<View>(R.id.shadow_content_layout) as
                        LinearLayout
                )
            }

            // The colour listener and brightness slider are set up again on every click, before
            // the panel opens. The slider starts at 1f, the end of its 0-to-1 range, and attaching
            // it makes the picker's output follow the slider.
            22 -> {
                (editor.findViewById(R.id.colorPickerViewShadowGlowColor) as ColorPickerView).setColorListener(
                    ColorChangeCallback(editor, 0)
                )
                (editor.findViewById(R.id.brightnessSlideCustomeShadowGlowColor) as BrightnessSlideBar).setSelectorPosition(
                    1f
                )
                (editor.findViewById(R.id.colorPickerViewShadowGlowColor) as ColorPickerView).attachBrightnessSlider(
                    editor.findViewById<View>(R.id.brightnessSlideCustomeShadowGlowColor) as BrightnessSlideBar
                )
                (editor.findViewById(R.id.colorPickerViewShadowGlowColor) as ColorPickerView).setLifecycleOwner(
                    editor
                )
                editor.openClosedLayout(editor.findViewById<View>(R.id.llCustomeShadowGlowColor) as LinearLayout)
            }

            23 -> {
                // The request code comes from the activity so that its result handler can tell
                // this background pick apart from other requests.
                val requestCode = editor.cropBgRequestCode
                try {
                    val intent = Intent()
                    intent.type = "image/*"
                    // editor is Intent.ACTION_GET_CONTENT restricted to images. If no app can handle
                    // it, the exception is logged and nothing opens.
                    intent.action = "android.intent.action.GET_CONTENT"
                    editor.startActivityForResult(intent, requestCode)
                } catch (e6: Exception) {
                    e6.printStackTrace()
                }
            }

            24 -> {
                editor.openClosedLayout(editor.findViewById<View>(R.id.text_edit_ll) as LinearLayout)
            }

            25 -> {
                editor.openClosedLayout(editor.findViewById<View>(R.id.text_edit_ll) as LinearLayout)
            }

            26 -> {
                editor.openClosedLayout(editor.findViewById<View>(R.id.text_edit_ll) as LinearLayout)
            }

            27 -> {
                // Code 27 repeats code 4's loading of recent gradients, then adds lastGradient to
                // the history and saves it.
                val gson4 = Gson()
                val sharedPreferences6 = MyApplication.getAppContext()
                    .getSharedPreferences("casecover", Context.MODE_PRIVATE)
                val string5 = sharedPreferences6.getString(
                    "RECENT_GRADIENTS",
                    ""
                )
                val type5 = StringListTypeTokenFour().type
                if (string5!!.length != 0) {
                    editor.recentGradients = gson4.fromJson(string5, type5)
                    editor.findViewById<View>(R.id.llRecentGradient).visibility = View.VISIBLE
                    editor.findViewById<View>(R.id.viewVerticlaGradient).visibility = View.VISIBLE
                    // The recent gradients are kept in gradientHistory. They are copied in only when
                    // it is empty, which avoids duplicates on repeated opens.
                    if (editor.gradientHistory.size <= 0) {
                        var i7 = 0
                        val size4: Int = editor.recentGradients.size - 1
                        if (0 <= size4) {
                            while (true) {
                                val i8 = i7 + 1
                                editor.gradientHistory.add(
                                    editor.recentGradients[i7]
                                )
                                if (i8 > size4) {
                                    break
                                }
                                i7 = i8
                            }
                        }
                    }
                    editor.setupRecentGradients()
                } else {
                    editor.findViewById<View>(R.id.llRecentGradient).visibility = View.GONE
                    editor.findViewById<View>(R.id.viewVerticlaGradient).visibility = View.GONE
                }
                editor.openClosedLayout(editor.findViewById<View>(R.id.includeGradientL) as LinearLayout)
                // Keep at most three recent gradients, newest first
                if (editor.gradientHistory.size < 3) {
                    if (!editor.gradientHistory.contains(editor.lastGradient)) {
                        if (editor.lastGradient != null) {
                            editor.gradientHistory.add(0, editor.lastGradient!!)
                        }
                    }
                } else if (editor.lastGradient != null && !editor.gradientHistory.contains(editor.lastGradient)) {
                    editor.gradientHistory.removeAt(editor.gradientHistory.size - 1)
                    if (editor.lastGradient != null) {
                        editor.gradientHistory.add(0, editor.lastGradient!!)
                    }
                }
                // The updated history is saved as JSON under RECENT_GRADIENTS and read straight
                // back, so recentGradients and the recent row match what is stored.
                val json2 = gson4.toJson(editor.gradientHistory)
                val sharedPreferences7 = MyApplication.getAppContext()
                    .getSharedPreferences("casecover", Context.MODE_PRIVATE)
                val edit2 = sharedPreferences7.edit()
                edit2.putString("RECENT_GRADIENTS", json2)
                edit2.apply()
                val sharedPreferences8 = MyApplication.getAppContext()
                    .getSharedPreferences("casecover", Context.MODE_PRIVATE)
                editor.recentGradients = gson4.fromJson(sharedPreferences8.getString(
                    "RECENT_GRADIENTS",
                    ""
                )!!, StringListTypeToken2().type)
                editor.setupRecentGradients()
                // Finally, the hide_shadow view is shown and the shadow glow colour panel is
                // hidden.
                editor.findViewById<View>(R.id.hide_shadow).visibility = LinearLayout.VISIBLE
                editor.findViewById<View>(R.id.llShadowGlowColor).visibility = View.GONE
            }

            28 -> {
                // Resets editing to the first gradient stop without changing any colours.
                editor.selectedGradientView(editor.findViewById(R.id.flGradientOne))
                editor.editedGradientStop = 0
            }

            else -> {
                // editor acts only when the first child of the frame is a CoverCropImageView;
                // otherwise the click does nothing.
                if (editor.findViewById<CustomFrameLayout>(R.id.frameZomableImage).childCount > 0
                    && editor.findViewById<CustomFrameLayout>(R.id.frameZomableImage).getChildAt(
                        0
                    ) is CoverCropImageView
                ) {
                    val customCropImageView =
                        editor.findViewById<CustomFrameLayout>(R.id.frameZomableImage)
                            .getChildAt(0) as CoverCropImageView
                    // The icon is chosen from the value before the toggle: if autoScale was true,
                    // ic_auto_scale_on is set, and if it was false, ic_auto_scale_off is set.
                    val autoScale = customCropImageView.autoScale
                    customCropImageView.autoScale = !autoScale
                    if (autoScale) {
                        editor.findViewById<ImageView>(R.id.ivScale)
                            .setImageResource(R.drawable.ic_auto_scale_on)
                    } else {
                        editor.findViewById<ImageView>(R.id.ivScale)
                            .setImageResource(R.drawable.ic_auto_scale_off)
                    }
                    // Only when autoScale is now on is the image re-fitted with
                    // setImageToWrapCropBounds(true); turning it off leaves the image where it is.
                    if (customCropImageView.autoScale) {
                        customCropImageView.setImageToWrapCropBounds(true)
                    }
                }
            }
        }
    }
}
