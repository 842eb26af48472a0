/*
 * Runs one step of a two-stage editor setup, chosen by step. Step 0 posts step 1 after 500 ms, and
 * step 2 posts step 3 after 300 ms, each on a Handler of the thread running it. Step 1 shows the
 * drawable in ivFrameTransparent, turns every label of the selected theme into a text sticker on
 * rlEditor and then dismisses the progress dialog. Any other step adds the drawable to rlEditor as
 * a square, centred StickerView. The activity and drawable pass unchanged from each scheduling
 * step to the one it posts.
 */
package app.renlaNia;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kotlin.collections.CollectionsKt;
import app.colorpicker2.StickerTextView;
import app.overlay.StickerView;
import checks.ParamChecks;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.myapplication.pojos.ComponentInfo;
import com.myapplication.pojos.Label;
import com.myapplication.pojos.TextInfo;
import com.myapplication.pojos.ThemeMainPojo;

public final class EditorDelayedTask implements Runnable {
    /**
     * Picks the branch of run: 0 and 2 only schedule a later step, while 1 and any other value
     * build views.
     */
    public final int step;

    /**
     * Every case stores the same pair, so the step alone decides what run does.
     */
    public EditorDelayedTask(RenlaNiaActivity activity, Drawable drawable, int step) {
        this.step = step;
        switch (step) {
            case 1:
                this.activity = activity;
                this.drawable = drawable;
                return;
            case 2:
                this.activity = activity;
                this.drawable = drawable;
                return;
            default:
                this.activity = activity;
                this.drawable = drawable;
                return;
        }
    }

    private final RenlaNiaActivity activity;
    private final Drawable drawable;

    @Override
    public final void run() {
        // Counts the labels placed so far; the negative check only trips after an int overflow.
        int i = 0;
        switch (this.step) {
            case 0:
                RenlaNiaActivity activity = this.activity;
                Drawable drawable = this.drawable;
                ParamChecks.checkNotNullParameter(activity, "this$0");
                // The no-argument Handler binds to the current thread's Looper. When step 0
                // arrives through runOnUiThread, step 1 runs on the UI thread too; on a thread
                // without a Looper this constructor throws.
                new android.os.Handler().postDelayed(new EditorDelayedTask(activity, drawable, 1), 500L);
                return;
            case 1:
                RenlaNiaActivity activity2 = this.activity;
                Drawable drawable2 = this.drawable;
                ParamChecks.checkNotNullParameter(activity2, "this$0");
                ((ImageView) activity2.findViewById(R.id.ivFrameTransparent))
                        .setImageDrawable(drawable2);
                ThemeMainPojo themeMainPojo = activity2.selectedTheme;
                // A null selectedTheme throws here, before any sticker is built, and the dialog
                // stays up.
                ParamChecks.checkNotNull(themeMainPojo);
                // Each label becomes a text sticker on rlEditor, then the progress dialog is dismissed.
                if (themeMainPojo.getLabels().size() > 0) {
                    ThemeMainPojo themeMainPojo2 = activity2.selectedTheme;
                    ParamChecks.checkNotNull(themeMainPojo2);
                    // Walks the labels with an index guard. Like the photo slots (RenlaNiaTask 0), a
                    // label gives its centre and size in a 1000 x 1800 space, scaled to frameMain.
                    View frame = activity2.findViewById(R.id.frameMain);
                    RelativeLayout editor = activity2.findViewById(R.id.rlEditor);
                    for (Label label : themeMainPojo2.getLabels()) {
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        i++;
                        // For example, w 500 on a 720 px frame gives 360 px, and h 300 on a 1296
                        // px frame gives 216 px.
                        float width = label.getW().floatValue() * frame.getWidth() / 1000.0f;
                        float height = label.getH().floatValue() * frame.getHeight() / 1800.0f;
                        StickerTextView stickerTextView = new StickerTextView(activity2);
                        stickerTextView.mainWidth = editor.getWidth();
                        stickerTextView.mainHeight = editor.getHeight();
                        // The label's box is the text's: the sticker adds its text container's
                        // 12 dp margin on each side, keeping the text's centre where the theme puts it.
                        float margin = stickerTextView.dpToPx(activity2, 12f);
                        TextInfo textInfo = new TextInfo();
                        textInfo.setTEXT(label.getLblText());
                        textInfo.setWIDTH((int) (width + 2 * margin));
                        textInfo.setHEIGHT((int) (height + 2 * margin));
                        // The left edge is the centre minus half the size minus the margin. For
                        // example, x 500 on a 720 px frame is 360, so with a 360 px width the edge
                        // lands at 180 - margin.
                        textInfo.setPOS_X(label.getX().floatValue() * frame.getWidth() / 1000.0f - width / 2.0f - margin);
                        textInfo.setPOS_Y(label.getY().floatValue() * frame.getHeight() / 1800.0f - height / 2.0f - margin);
                        // parseColor throws on a string it cannot read, which ends run before
                        // dismissProgress.
                        textInfo.setTEXT_COLOR(Color.parseColor(label.getFontColor()));
                        textInfo.setROTATION(label.getFontRotation().floatValue());
                        stickerTextView.setTextInfo(textInfo);
                        stickerTextView.setId(View.generateViewId());
                        // Sticker events go to the activity.
                        stickerTextView.listener = activity2;
                        stickerTextView.setBorderVisibility(false);
                        // A font not downloaded yet shows in the bundled one, as a typed text does.
                        stickerTextView.setTypeface(activity2.fontExists(label.getFontName())
                                ? Typeface.createFromFile(MyApplication.getFontsPath() + "/" + label.getFontName())
                                : Typeface.createFromAsset(activity2.getAssets(), "fonts/f14.otf"), label.getFontName());
                        // The text fits its box, up to the label's size scaled like the widths.
                        int size = Math.round(label.getFontSize().floatValue() * frame.getWidth() / 1000.0f);
                        // Auto-size lets the text shrink from that size down to 1 px in 1 px
                        // steps. For example, fontSize 40 on a 720 px frame gives 28.8, rounded to
                        // 29. The normal and flipped text views both get the same range.
                        stickerTextView.getRealtext().setAutoSizeTextTypeUniformWithConfiguration(1, size, 1, TypedValue.COMPLEX_UNIT_PX);
                        stickerTextView.getFlipedtext().setAutoSizeTextTypeUniformWithConfiguration(1, size, 1, TypedValue.COMPLEX_UNIT_PX);
                        stickerTextView.setShaderOneColor(label.getFontColor());
                        editor.addView(stickerTextView);
                    }
                }
                // This is reached with or without labels, so a theme with no labels still closes
                // the dialog.
                activity2.dismissProgress();
                return;
            case 2:
                RenlaNiaActivity activity3 = this.activity;
                Drawable drawable3 = this.drawable;
                ParamChecks.checkNotNullParameter(activity3, "this$0");
                new android.os.Handler().postDelayed(new EditorDelayedTask(activity3, drawable3, 3), 300L);
                return;
            default:
                RenlaNiaActivity activity4 = this.activity;
                Drawable drawable4 = this.drawable;
                ParamChecks.checkNotNullParameter(activity4, "this$0");
                StickerView stickerView = new StickerView(activity4);
                float width = ((android.widget.RelativeLayout) activity4.findViewById(R.id.rlEditor)).getWidth();
                float height = ((android.widget.RelativeLayout) activity4.findViewById(R.id.rlEditor)).getHeight();
                stickerView.mainWidth = width;
                stickerView.mainHeight = height;
                ComponentInfo componentInfo = new ComponentInfo();
                // The sticker is a square two fifths as wide as frameRawPhoto; for example, 900 px
                // gives 360.
                componentInfo.setWIDTH((int) (((com.myapplication.module.renlania.CustomFrameLayout) activity4
                        .findViewById(R.id.frameRawPhoto)).getWidth() / 2.5));
                componentInfo.setHEIGHT(componentInfo.getWIDTH());
                // Integer halves centre the sticker on rlEditor: a 1080 px width and a 360 px
                // sticker give 540 - 180 = 360.
                componentInfo.setPOS_X((((android.widget.RelativeLayout) activity4.findViewById(R.id.rlEditor)).getWidth() / 2)
                        - (componentInfo.getWIDTH() / 2));
                componentInfo.setPOS_Y((((android.widget.RelativeLayout) activity4.findViewById(R.id.rlEditor)).getHeight() / 2)
                        - (componentInfo.getHEIGHT() / 2));
                componentInfo.setROTATION(0.0f);
                componentInfo.setSTC_COLOR(0);
                componentInfo.setSTC_OPACITY(100);
                componentInfo.setTYPE("STICKER");
                componentInfo.setSTC_HUE(1);
                componentInfo.setEDITABLE("NotEdit");
                componentInfo.setSCALE_XY(0.0f);
                stickerView.setComponentInfo(componentInfo);
                stickerView.setDrawable(drawable4);
                stickerView.setBorderVisibility(false);
                stickerView.listener = activity4;
                ((android.widget.RelativeLayout) activity4.findViewById(R.id.rlEditor)).addView((android.view.View) stickerView);
                return;
        }
    }
}
