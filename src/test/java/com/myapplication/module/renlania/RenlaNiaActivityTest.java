/*
 * Robolectric tests, with native graphics so drawn pixels can be checked, for the cover editor of
 * the model stored in "casecover". Each test opens the editor through open, which waits for the
 * mockup image. It then drives the editor through the text dialog, the sticker sets, the colour,
 * gradient, pattern, font and background panels, and themes reached through the prepared list
 * screen. Results are checked three ways: views under rlEditor, values the editor writes to
 * preferences, and pixels of the design drawn into a bitmap by shot and tested with whiteIn or an
 * exact colour. Theme geometry is given on a 1000 x 1800 canvas and scaled to the design's size.
 */
package com.myapplication.module.renlania;

import static testsupport.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.karumi.dexter.DexterActivity;
import com.myapplication.MyApplication;
import com.myapplication.module.preparedmobilelist.PreparedMobileListActivity;
import com.myapplication.module.renlania.preview.PreviewActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.colorpicker2.ColorAdapter;
import app.colorpicker2.FontAdapter;
import app.colorpicker2.GradientAdapter;
import app.colorpicker2.StickerTextView;
import app.overlay.StickerView;
import app.wallpaper.ThemeAdapter;
import testsupport.Backend;

/** The cover editor for the chosen model: its start modes, photo, text, stickers, colours and the save for the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenlaNiaActivityTest {
    /**
     * A fresh Backend per test; its server's url() is the base of the wallpaper URLs checked
     * below.
     */
    @Rule
    public Backend backend = new Backend();

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE);

    /**
     * The model is chosen and the photo permission was allowed before. A permission screen that an earlier
     * screen of the run left open (Dexter takes one request at a time) is let finish first.
     */
    @Before
    public void modelChosen() {
        // Edit mode "1" is the start unless a test overrides it; in this mode the editor asks for
        // a gallery photo as soon as it opens.
        prefs.edit().putString("KEY_SELECTED_COMAPNY_MODEL", "Galaxy M31").putString("KEY_EDIT_MODE", "1").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(DexterActivity.class).setup().destroy();
    }

    private static RenlaNiaActivity open() throws InterruptedException {
        // Opens with no extras, so no background list is passed in.
        return open(new Intent(RuntimeEnvironment.getApplication(), RenlaNiaActivity.class));
    }

    private static RenlaNiaActivity open(Intent intent) throws InterruptedException {
        RenlaNiaActivity editor = Robolectric.buildActivity(RenlaNiaActivity.class, intent).setup().get();
        ImageView cover = editor.findViewById(R.id.ivCover);
        // The cover is loaded after setup returns, so each caller gets an editor whose mockup is
        // already set.
        until(() -> cover.getDrawable() != null);
        return editor;
    }

    private static List<StickerTextView> texts(RenlaNiaActivity editor) {
        List<StickerTextView> out = new ArrayList<>();
        ViewGroup design = editor.findViewById(R.id.rlEditor);
        // Only direct children of rlEditor that are StickerTextView are collected, in child order;
        // image stickers are left out.
        for (int i = 0; i < design.getChildCount(); i++) {
            if (design.getChildAt(i) instanceof StickerTextView) out.add((StickerTextView) design.getChildAt(i));
        }
        return out;
    }

    /** The text button, the typed text, OK: returns the text sticker that this adds. */
    private static StickerTextView addText(RenlaNiaActivity editor, String typed) throws InterruptedException {
        // The count before the tap lets the new text be found at that index, since it is appended
        // after the existing ones.
        int before = texts(editor).size();
        editor.findViewById(R.id.ivAddText).performClick();
        // The latest dialog is the one the text button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtmsg)).setText(typed);
        dialog.findViewById(R.id.btnok).performClick();
        until(() -> texts(editor).size() > before);
        return texts(editor).get(before);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void opensOnTheModelsMockupAndTheTextButtonAddsTheTypedText() throws Exception {
        RenlaNiaActivity editor = open();
        assertEquals("Galaxy M31", ((TextView) editor.findViewById(R.id.tvModelName)).getText().toString());
        assertTrue(((ImageView) editor.findViewById(R.id.ivCover)).getDrawable() instanceof BitmapDrawable);

        StickerTextView text = addText(editor, "Asha");
        assertEquals(1, texts(editor).size());
        assertEquals("Asha", text.getText());
        // A new text is fully opaque.
        assertEquals(1f, text.realText.getAlpha(), 0f);
        // It becomes the selected sticker, and its edit bar is shown.
        assertEquals(text, editor.currentSticker);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.text_edit_ll).getVisibility());
    }

    @Test
    public void theStickerButtonListsTheServersSetsAndATapPutsThatStickerOnTheDesign() throws Exception {
        RenlaNiaActivity editor = open();
        editor.findViewById(R.id.ivAddSticker).performClick();
        ViewPager sets = editor.findViewById(R.id.viewpagerSticker);
        // The sets come from the server, so the pager's adapter is set only once they arrive: two
        // sets, the first titled "Love".
        until(() -> sets.getAdapter() != null);
        assertEquals(2, sets.getAdapter().getCount());
        assertEquals("Love", sets.getAdapter().getPageTitle(0));

        RecyclerView love = sets.getChildAt(0).findViewById(R.id.recycleStickers);
        assertEquals(6, love.getAdapter().getItemCount());
        // The second laid-out row of the first set is tapped.
        love.getChildAt(1).findViewById(R.id.row_sticker).performClick();
        ViewGroup design = editor.findViewById(R.id.rlEditor);
        // New stickers are appended last, so the wait checks the last child's type.
        until(() -> design.getChildCount() > 0 && design.getChildAt(design.getChildCount() - 1) instanceof StickerView);
        StickerView sticker = (StickerView) design.getChildAt(design.getChildCount() - 1);
        assertEquals("STICKER", sticker.getComponentInfo().getTYPE());
    }

    /** A solid blue photo, a colour that neither the mockup nor the white background has. */
    private static Uri photo(Context context, int width, int height) throws Exception {
        File photo = new File(context.getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Opaque blue, ARGB 0xFF1E40FF: red 30, green 64, blue 255.
        picture.eraseColor(0xFF1E40FF);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so every pixel keeps that exact colour; the quality argument has no
            // effect on it.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(photo);
    }

    @Test
    public void theGalleryOpensAtOnceAndThePickedPhotoIsSavedForThePreview() throws Exception {
        RenlaNiaActivity editor = open();
        // In edit mode "1", the gallery is requested as soon as the editor opens, before any tap.
        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        // Cleared so the later check sees only the preview start.
        shadowOf(editor).clearNextStartedActivities();

        // A 900 x 1600 photo is delivered as the gallery's answer.
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo(editor, 900, 1600)));
        ViewGroup frame = editor.findViewById(R.id.frameZomableImage);
        // The photo becomes the only child of frameZomableImage, and the add-photo hint hides.
        assertEquals(1, frame.getChildCount());
        assertEquals(View.GONE, editor.findViewById(R.id.tvAddPhoto).getVisibility());
        // The photo shows through the mockup's print window, at the centre of the design area.
        ImageView picked = (ImageView) frame.getChildAt(0);
        // Waits until the photo view is measured and has its drawable; until then the drawn centre
        // would not show it.
        until(() -> picked.getWidth() > 0 && picked.getDrawable() != null);
        View design = editor.findViewById(R.id.frameMain);
        // An exact match works because the PNG kept the colour and nothing blends over the centre.
        assertEquals(0xFF1E40FF, shot(design).getPixel(design.getWidth() / 2, design.getHeight() / 2));

        editor.findViewById(R.id.btnProceed).performClick();
        // peek waits without consuming, so getNextStartedActivity can still read the start.
        until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(PreviewActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Only the saved file's size is decoded, not its pixels.
        BitmapFactory.decodeFile(prefs.getString("KEY_COMPRESSED_FILE_PATH", ""), size);
        // The saved image is no larger than 612 x 816, though the photo was 900 x 1600.
        assertTrue(size.outWidth > 0 && size.outWidth <= 612 && size.outHeight <= 816);
    }

    @Test
    public void aColourAGradientOrAPatternPickedInItsPanelRecoloursTheSelectedText() throws Exception {
        RenlaNiaActivity editor = open();
        StickerTextView text = addText(editor, "Asha");

        editor.findViewById(R.id.clr_ll).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.includeColorsL).getVisibility());
        ViewPager tabs = editor.findViewById(R.id.viewpagerColors);
        until(() -> tabs.getChildCount() > 0);
        RecyclerView colours = tabs.findViewById(R.id.recycleBgItem);
        // The colour at index 2 of the allcolors array is the one the third row shows.
        int third = editor.getResources().getIntArray(R.array.allcolors)[2];
        ((ColorAdapter.ColorViewHolder) row(colours, 2)).colorImage.performClick();
        // The text colour is the array value with its alpha forced to 0xFF, so an entry of
        // 0x00FF0000 would read back as 0xFFFF0000.
        assertEquals(third | 0xFF000000, text.realText.getCurrentTextColor());
        // The pick is remembered as a JSON array holding the raw value, "[" + third + "]".
        assertEquals("[" + third + "]", prefs.getString("RECENT_COLOR_TABC", ""));

        editor.findViewById(R.id.gr_ll).performClick();
        RecyclerView gradients = editor.findViewById(R.id.recycleGradientItem);
        ((GradientAdapter.GradientViewHolder) row(gradients, 0)).gradientView.performClick();
        // The gradient shader is set after the click, so it is awaited.
        until(() -> text.realText.getPaint().getShader() != null);
        assertTrue(text.realText.getPaint().getShader() instanceof LinearGradient);
        // The first gradient's end colour is "#FFD200".
        assertEquals("#FFD200", text.endColor);

        // A pattern's picture comes from assets.example and fills the text.
        editor.findViewById(R.id.imgShader_ll).performClick();
        row(editor.findViewById(R.id.recyclePattern), 0).itemView.performClick();
        until(() -> text.realText.getPaint().getShader() instanceof BitmapShader);
        // shaderType 1 goes with the text being filled by a picture.
        assertEquals(1, text.shaderType);
    }

    @Test
    public void aBackgroundColourFillsTheCoverAndBackClosesThePanelThenAsksToDiscard() throws Exception {
        RenlaNiaActivity editor = open();
        editor.findViewById(R.id.ivBackground).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llBgColor).getVisibility());
        // Index 4 of allcolors, the fifth row.
        int fifth = editor.getResources().getIntArray(R.array.allcolors)[4];
        ((ColorAdapter.ColorViewHolder) row(editor.findViewById(R.id.recycleBgColorItem), 4)).colorImage.performClick();
        // Unlike the text colour, the background takes the array value unchanged.
        assertEquals(fifth, ((ColorDrawable) editor.findViewById(R.id.ivBackgroundColorMain).getBackground()).getColor());
        // Remembered under a key separate from the text colours.
        assertEquals("[" + fifth + "]", prefs.getString("RECENT_BG_COLOR", ""));

        // The first back only closes the open panel; the second, with no panel open, asks to
        // discard.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.llBgColor).getVisibility());
        editor.onBackPressed();
        Dialog discard = ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.discard_editing), ((TextView) discard.findViewById(R.id.tvMessage)).getText().toString());
        discard.findViewById(R.id.btnPositive).performClick();
        assertTrue(editor.isFinishing());
    }

    /** Prepared designs, Templates, the server's first theme: a frame over one photo slot, and the label "Your Name". */
    private RenlaNiaActivity firstTheme() throws Exception {
        // Version "2" makes the list screen fetch the themes when Templates is tapped.
        prefs.edit().putString("KEY_LATEST_TEMPLATE_VERSION", "2").commit();
        PreparedMobileListActivity themes = Robolectric.buildActivity(PreparedMobileListActivity.class).setup().get();
        themes.findViewById(R.id.btnTemplate).performClick();
        RecyclerView list = themes.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter() instanceof ThemeAdapter);
        // Position 1 is the first theme; the editor is then built from the intent the list screen
        // started.
        row(list, 1).itemView.performClick();
        RenlaNiaActivity editor = open(shadowOf(themes).getNextStartedActivity());
        // The theme's label arrives after the cover, so a text sticker is awaited too.
        until(() -> !texts(editor).isEmpty());
        return editor;
    }

    private static Bitmap shot(View view) {
        // Sized to the view, which must already be laid out, because createBitmap refuses a zero
        // width or height.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /** The first theme's label box (centre 500, 1200; 700 x 160 of the themes' 1000 x 1800) on a design of that size. */
    private static RectF labelBox(int width, int height) {
        // Centre 500, 1200 and size 700 x 160 give left 150, right 850, top 1120 and bottom 1280
        // on the 1000 x 1800 canvas, each scaled to the design. At 1080 x 1944 these become 162,
        // 918, 1209.6 and 1382.4.
        return new RectF(150 * width / 1000f, 1120 * height / 1800f, 850 * width / 1000f, 1280 * height / 1800f);
    }

    /** Whether a pixel inside the box is white, the label's colour (or nearly, through the preview's JPEG). */
    private static boolean whiteIn(Bitmap shot, RectF box) {
        // The scan starts at the box's top-left, truncated to whole pixels, and stops at the first
        // pixel with all three channels above 200. An empty box returns false.
        for (int y = (int) box.top; y < box.bottom; y++) {
            for (int x = (int) box.left; x < box.right; x++) {
                int pixel = shot.getPixel(x, y);
                if (Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) > 200) return true;
            }
        }
        return false;
    }

    @Test
    public void aThemeGivesPhotoSlotsThatTheCroppedPickFills() throws Exception {
        RenlaNiaActivity editor = firstTheme();
        ViewGroup slots = editor.findViewById(R.id.imageContainer);
        // The theme has one photo slot, so the add-image button is hidden.
        assertEquals(1, slots.getChildCount());
        assertEquals(View.GONE, editor.findViewById(R.id.ivAddImage).getVisibility());
        // The slot is centred at (500, 900), 700 x 1000 of 1000 x 1800.
        View frame = editor.findViewById(R.id.frameMain);
        View slot = slots.getChildAt(0);
        // The slot is 700 of 1000 units wide, allowing 1 px for rounding: 756 px on a 1080 px
        // frame.
        assertEquals(frame.getWidth() * 700 / 1000, slot.getLayoutParams().width, 1);
        // The slot's centre, its left edge plus half its width, lies on the frame's centre line.
        assertEquals(frame.getWidth() / 2f, slot.getX() + slot.getLayoutParams().width / 2f, 1);

        ((ViewGroup) slot).getChildAt(0).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo(editor, 400, 600)));
        // A photo picked for a slot goes next to the uCrop screen, started for a result.
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // This is the cropper's own root view under android.R.id.content. Its second child is
        // tapped, after which the cropper's result code and intent are passed back to the editor.
        ViewGroup cropScreen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        cropScreen.getChildAt(1).performClick();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // allCropped turns true after the crop result.
        assertTrue(editor.allCropped);
        // The photo shows in its slot through the theme's frame, with the label over it.
        until(() -> shot(frame).getPixel(frame.getWidth() / 2, frame.getHeight() / 2) == 0xFF1E40FF);
        assertEquals(0xFF1E40FF, shot(frame).getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
        assertTrue(whiteIn(shot(frame), labelBox(frame.getWidth(), frame.getHeight())));

        // The preview shows both.
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.btnProceed).performClick();
        until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ImageView design = preview.findViewById(R.id.frameRawPhoto), mockup = preview.findViewById(R.id.ivCover);
        until(() -> design.getDrawable() != null && mockup.getDrawable() != null);
        Bitmap shown = shot(preview.findViewById(R.id.frame));
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // The preview passes through JPEG, so looser bounds replace the exact match. The photo's
        // 30, 64, 255 must stay under 70 red and 100 green and above 200 blue; the failure message
        // is the pixel in hex.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) < 70 && Color.green(pixel) < 100 && Color.blue(pixel) > 200);
        assertTrue(whiteIn(shown, labelBox(shown.getWidth(), shown.getHeight())));
    }

    @Test
    public void aThemesLabelIsOnTheDesignWhereTheThemePutsIt() throws Exception {
        RenlaNiaActivity editor = firstTheme();
        // Loading the theme dismisses the progress dialog.
        assertFalse(editor.getProgressDialog().isShowing());
        StickerTextView label = texts(editor).get(0);
        assertEquals("Your Name", label.realText.getText().toString());
        // The label's box is the text's: the sticker adds the text container's 12 dp margin on each side.
        View frame = editor.findViewById(R.id.frameMain);
        RectF box = labelBox(frame.getWidth(), frame.getHeight());
        // 12 dp converted to pixels for this editor's density.
        float margin = label.dpToPx(editor, 12f);
        // Width and height each add the margin on both sides; at 1080 x 1944 the box is 756 x
        // 172.8 before the margins.
        assertEquals(box.width() + 2 * margin, label.getLayoutParams().width, 1);
        assertEquals(box.height() + 2 * margin, label.getLayoutParams().height, 1);
        // The centre matches the box's centre within 1 px.
        assertEquals(box.centerX(), label.getX() + label.getLayoutParams().width / 2f, 1);
        assertEquals(box.centerY(), label.getY() + label.getLayoutParams().height / 2f, 1);
        // The largest auto-size text is 64/1000 of the frame width, rounded: 69 at 1080 px.
        assertEquals(Math.round(frame.getWidth() * 64 / 1000f), label.realText.getAutoSizeMaxTextSize());
        // Its white text is drawn inside that box.
        assertTrue(whiteIn(shot(frame), box));
    }

    @Test
    public void aSavedWallpaperThatFailsToLoadLeavesTheEditorUsable() throws Exception {
        // Mode "2" starts from a stored wallpaper, here a path the server does not serve.
        prefs.edit().putString("KEY_EDIT_MODE", "2")
                .putString("KEY_WALLPAPER_URL", backend.server.url() + "WallpapersNew/missing.png").commit();
        RenlaNiaActivity editor = open();
        // The dialog must close after the failed load too, and the add-image button is then
        // offered.
        until(() -> !editor.getProgressDialog().isShowing());
        assertFalse(editor.getProgressDialog().isShowing());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ivAddImage).getVisibility());
    }

    @Test
    public void closingTheGradientEditorKeepsTheThreeRecentGradients() throws Exception {
        // Three stored gradients, each a "start,end" pair in one string.
        prefs.edit().putString("RECENT_GRADIENTS", "[\"#FF0000,#0000FF\",\"#00FF00,#FFFF00\",\"#000000,#FFFFFF\"]").commit();
        RenlaNiaActivity editor = open();
        editor.findViewById(R.id.ivBackCloseCustomGradient).performClick();
        // Closing keeps all three, read back as a JSON string array.
        assertEquals(3, new Gson().fromJson(prefs.getString("RECENT_GRADIENTS", ""), String[].class).length);
    }

    @Test
    public void aWallpaperFromTheBackgroundPanelBecomesTheCoverPhoto() throws Exception {
        // bgList carries one category, Nature, with two wallpapers.
        RenlaNiaActivity editor = open(new Intent(RuntimeEnvironment.getApplication(), RenlaNiaActivity.class)
                .putExtra("bgList", "[{\"r\":1,\"c\":\"Nature\",\"i\":\"nature_1.png,nature_2.png\"}]"));
        // The main-image button opens the background panel, whose pages come from bgList.
        editor.findViewById(R.id.ivMainImg).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llMainBg).getVisibility());
        ViewPager pages = editor.findViewById(R.id.viewpagerBackgrounds);
        until(() -> pages.getChildCount() > 0);
        // Newest first: the category's last wallpaper leads.
        row(pages.getChildAt(0).findViewById(R.id.recycleBgItem), 0).itemView.performClick();
        // nature_2.png, last in the list, comes first, and its URL is built on the Backend server.
        assertEquals(backend.server.url() + "WallpapersNew/images/nature_2.png", prefs.getString("KEY_WALLPAPER_URL", ""));

        // The wallpaper is fetched into a file that becomes the selected photo, so that file is
        // awaited.
        until(() -> editor.selectedImageUri != null);
        assertTrue(new File(editor.selectedImageUri.getPath()).length() > 0);
        // It is placed like a gallery photo, as the only child of frameZomableImage.
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.frameZomableImage)).getChildCount());
    }

    @Test
    public void aNewTextIsSizedByItsLengthWithinTheEditorAndOnlyTheFirstIsCentred() throws Exception {
        RenlaNiaActivity editor = open();
        View design = editor.findViewById(R.id.rlEditor);
        // Whole tenths of the editor width: 1080 gives 108.
        int unit = design.getWidth() / 10;
        StickerTextView first = addText(editor, "Hi");
        // At least half the editor wide, a third of its width high, centred.
        assertEquals(unit * 5, first.getLayoutParams().width);
        // The height is a third of the editor's width, not its height: 360 at 1080.
        assertEquals(design.getWidth() / 3, first.getLayoutParams().height);
        // The view's x plus its padding is the text's left edge; centring a width of 540 gives 540
        // - 270 = 270 at 1080.
        assertEquals(design.getWidth() / 2 - unit * 5 / 2, first.getX() + first.padding, 0);

        StickerTextView second = addText(editor, "Happy birthday Asha");
        // Never wider than the editor; with a text already there it goes to the top-left corner.
        assertEquals(design.getWidth(), second.getLayoutParams().width);
        // Because a text already exists, this one goes to the top-left, with padding again
        // offsetting x and y.
        assertEquals(0, second.getX() + second.padding, 0);
        assertEquals(0, second.getY() + second.padding, 0);

        // An empty text is refused with a toast and adds nothing.
        editor.findViewById(R.id.ivAddText).performClick();
        // OK is pressed with nothing typed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();
        assertEquals("Please Enter Text !", ShadowToast.getTextOfLatestToast());
        // Still only the two texts from before.
        assertEquals(2, texts(editor).size());
    }

    @Test
    public void aTextsEditHandleChangesItsWordsAndItsCloseHandleRemovesIt() throws Exception {
        RenlaNiaActivity editor = open();
        StickerTextView text = addText(editor, "Asha");
        // The edit handle opens the same dialog, filled with the current words.
        text.editHandle.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText words = dialog.findViewById(R.id.txtmsg);
        assertEquals("Asha", words.getText().toString());
        words.setText("Asha K");
        dialog.findViewById(R.id.btnok).performClick();
        // Both the sticker and its inner text view take the new words.
        assertEquals("Asha K", text.getText());
        assertEquals("Asha K", text.realText.getText().toString());

        text.closeHandle.performClick();
        // Removal is awaited before the empty list is checked; the bottom bar is then shown again.
        until(() -> texts(editor).isEmpty());
        assertTrue(texts(editor).isEmpty());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llBottom).getVisibility());
    }

    @Test
    public void aFontPickedInTheFontPanelIsDownloadedStoredAndSetOnTheSelectedText() throws Exception {
        RenlaNiaActivity editor = open();
        StickerTextView text = addText(editor, "Asha");
        // Kept so it can be compared by identity once the new font is set.
        Typeface before = text.realText.getTypeface();

        editor.findViewById(R.id.font_ll).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llFonts).getVisibility());
        // The built-in font first, then editor.json's fonts newest first; f4.ttf isn't on the device yet.
        FontAdapter.FontViewHolder f4 = (FontAdapter.FontViewHolder) row(editor.findViewById(R.id.recycleFont), 1);
        assertEquals(View.VISIBLE, f4.downloadIcon.getVisibility());
        // Tapping the label starts the download.
        f4.fontLabel.performClick();
        // It downloads from assets.example into the fonts folder, then the rebind stores and applies it.
        until(() -> prefs.getString("FONT_STYLE", "").equals("f4.ttf"));
        // The file is saved in the app's fonts folder and is not empty.
        assertTrue(new File(MyApplication.getFontsPath(), "f4.ttf").length() > 0);
        // assertNotSame checks identity, so any new Typeface object passes.
        assertNotSame(before, text.realText.getTypeface());
    }
}
