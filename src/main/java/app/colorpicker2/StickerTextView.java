/*
 * Implements a text sticker that can be dragged, resized and rotated. It is a RelativeLayout that
 * stacks a background image, a border view and a vertical container holding the main text and a
 * second copy used as a reflection, with close, rotate, scale and edit handles on its four
 * corners. Dragging goes through a MultiTouchListener installed by setTouchEnabled. The rotate and
 * scale handles have their own touch listeners that change this view's rotation, RelativeLayout
 * size and margins, and report each phase to listener. shaderType selects a colour effect, and
 * setRealTextShader and setFlippedShadowShader rebuild both texts' paint shaders or spans from the
 * stored colour fields, mostly inside runnables posted to the text views. State lives in public
 * fields that setTextInfo loads from a TextInfo and reapplies through the setters, and that
 * getTextInfo copies back out.
 */
package app.colorpicker2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.overlay.MathUtils;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.krupali.CustomSeekBar;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.myapplication.pojos.TextInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Inside this class the simple name StickerListener means the nested interface declared at the
 * end, which hides the member type inherited from MultiTouchListener.StickerListener, so the
 * listener field has the nested type.
 */
public class StickerTextView extends RelativeLayout implements MultiTouchListener.StickerListener {

    public final int minScale = 5;
    public Context context;
    public LinearLayout container;
    public AutoSizeTextView realText;
    public AutoSizeTextView flippedText;
    public ImageView scaleHandle;
    public ImageView borderView;
    public ImageView bgImage;

    public ImageView rotateHandle;
    public ImageView editHandle;
    public ImageView closeHandle;

    /**
     * The constructor overwrites padding and internalMargin with dpToPx(0), which is 0.
     * handleSize, minSize and the default 200dp square are also converted there.
     */
    public int padding = 0, internalMargin = 5, handleSize, minSize, stickerWidth, stickerHeight;

    public Animation scaleAnim;
    public Animation zoomInAnim;

    /**
     * Set from getRotation() in the constructor and from the saved value in setTextInfo. The
     * rotate handle changes the view's rotation but not this field, and getTextInfo reads
     * getRotation() instead.
     */
    public float rotation;
    /**
     * "0" marks "no background drawable". setBgColor resets it to "0", and the scale handle copies
     * the live size into stickerWidth/stickerHeight during a move only when it is something else.
     */
    public String bgDrawable="0";
    public String editable="Edit";
    /**
     * Updated only when a scale gesture ends, from the layout params' margins at that moment.
     */
    public int leftMargin=0, topMargin=0;
    public StickerListener listener=null;
    public GestureDetector gestureDetector = null;
    /**
     * downX/downY are raw screen coordinates, and startWidth, startHeight and the start margins
     * are the size and margins at the scale handle's ACTION_DOWN. Every ACTION_MOVE measures
     * against them rather than against the previous move.
     */
    public int downX;
    public int downY;
    public int startWidth;
    public int startHeight;
    public int startLeftMargin;
    public int startTopMargin;

    public StickerTextView(Context context) {
        super(context);
        this.context = context;

        container = new LinearLayout(this.context);
        container.setClipChildren(false);
        container.setClipToPadding(false);
        container.setOrientation(LinearLayout.VERTICAL);
        LayoutParams container_params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The 12dp inset is half of the 24dp handle size, so the text area begins at the handles'
        // centres and each corner handle sits half outside it.
        container_params.setMargins((int) dpToPx(this.context, 12f), (int) dpToPx(this.context, 12f)
                , (int) dpToPx(this.context, 12f), (int) dpToPx(this.context, 12f));
        container.setLayoutParams(container_params);
        this.addView(container);

        realText = new AutoSizeTextView(this.context);
        realText.setId((int) (System.currentTimeMillis() / 100));

        flippedText = new AutoSizeTextView(this.context);

        scaleHandle = new ImageView(this.context);
        borderView = new ImageView(this.context);
        bgImage = new ImageView(this.context);
        rotateHandle = new ImageView(this.context);
        editHandle = new ImageView(this.context);
        closeHandle = new ImageView(this.context);

        // Both are 0dp, which converts to 0, so padding and internal margins start at zero until
        // setTextInfo loads a margin.
        padding = (int) dpToPx(this.context, 0f);
        internalMargin = (int) dpToPx(this.context, 0f);
        handleSize = (int) dpToPx(this.context, 24f);
        minSize = (int) dpToPx(this.context, 55f);
        stickerWidth = (int) dpToPx(this.context, 200f);
        stickerHeight = (int) dpToPx(this.context, 200f);
        scaleHandle.setImageResource(R.drawable.ic_scale);
        bgImage.setImageResource(0);
        rotateHandle.setImageResource(R.drawable.rotate_icon);
        editHandle.setImageResource(R.drawable.ic_edit_text);
        closeHandle.setImageResource(R.drawable.close_icon);

        // The sticker starts as a stickerWidth by stickerHeight box, 200dp square by default.
        LayoutParams parentParams = new LayoutParams(stickerWidth, stickerHeight);
        LayoutParams buttonParams = new LayoutParams(handleSize, handleSize);
        buttonParams.addRule(ALIGN_PARENT_BOTTOM);
        buttonParams.addRule(ALIGN_PARENT_RIGHT);

        LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tParams.setMargins(internalMargin, internalMargin, internalMargin, internalMargin);

        LayoutParams realTextParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        realTextParams.addRule(ALIGN_BOTTOM, realText.getId());
        realTextParams.setMargins(internalMargin, internalMargin, internalMargin, internalMargin);

        LayoutParams editParams = new LayoutParams(handleSize, handleSize);
        editParams.addRule(ALIGN_PARENT_TOP);
        editParams.addRule(ALIGN_PARENT_LEFT);

        LayoutParams rotateParams = new LayoutParams(handleSize, handleSize);
        rotateParams.addRule(ALIGN_PARENT_BOTTOM);
        rotateParams.addRule(ALIGN_PARENT_LEFT);

        LayoutParams closeHanParams = new LayoutParams(handleSize, handleSize);
        closeHanParams.addRule(ALIGN_PARENT_TOP);
        closeHanParams.addRule(ALIGN_PARENT_RIGHT);


        LayoutParams bgImageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams borderParents = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // These are RelativeLayout.LayoutParams, which the scale listener casts back to when it
        // changes width, height and margins.
        this.setLayoutParams(parentParams);
        this.addView(bgImage);

        bgImage.setLayoutParams(bgImageParams);
        bgImage.setScaleType(ImageView.ScaleType.FIT_XY);

        this.addView(borderView);
        borderView.setLayoutParams(borderParents);
        borderView.setTag("border_iv");

        container.addView(realText);
        // text and textColor are declared further down, but Java runs all field initializers
        // before the constructor body, so here they are "" and opaque black.
        realText.setText(text);
        realText.setTextColor(textColor);
        realText.setTextSize(1000f);
        realText.setLayoutParams(tParams);
        realText.setGravity(Gravity.CENTER);

        container.addView(flippedText);
        flippedText.setText(text);
        flippedText.setTextColor(textColor);
        flippedText.setTextSize(1000f);
        flippedText.setLayoutParams(tParams);
        flippedText.setGravity(Gravity.CENTER);

        this.addView(closeHandle);
        closeHandle.setLayoutParams(closeHanParams);
        // The close handle gets a FadeOutClickListener and the edit handle a
        // CallbackClickListener, both built on this sticker. The rotate and scale handles use the
        // touch listener fields below.
        closeHandle.setOnClickListener(new FadeOutClickListener(this));

        this.addView(rotateHandle);
        rotateHandle.setLayoutParams(rotateParams);
        rotateHandle.setOnTouchListener(rotateTouchListener);

        this.addView(scaleHandle);
        scaleHandle.setLayoutParams(buttonParams);
        scaleHandle.setTag("scale_iv");
        scaleHandle.setOnTouchListener(scaleTouchListener);

        this.addView(editHandle);
        editHandle.setLayoutParams(editParams);
        editHandle.setOnClickListener(new CallbackClickListener(this));

        rotation = this.getRotation();

        scaleAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_anim);
        zoomInAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_zoom_out);
        zoomInAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_zoom_in);


        // The detector must exist before setTouchEnabled(true), because that call hands
        // gestureDetector to the new MultiTouchListener. Swapping the two lines would pass null.
        gestureDetector = new GestureDetector(this.context, new DoubleTapListener(this));
        this.setTouchEnabled(true);

    }

        /**
         * Per-gesture rotate state. centerX/centerY are the sticker's screen centre captured at
         * ACTION_DOWN, and rotationOffset is the gap between the sticker's rotation and the
         * finger's angle around that centre.
         */
        public double angleDeg = 0.0;
        public float centerX = 0, centerY = 0;
        public double rotationOffset = 0.0;

        public View.OnTouchListener rotateTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
        // The handle's parent is this sticker itself. requestDisallowInterceptTouchEvent on it
        // also reaches its ancestors, so a scrolling container cannot steal the gesture.
        RelativeLayout parent = (StickerTextView) view.getParent();

        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
        if (parent != null) {
        parent.requestDisallowInterceptTouchEvent(true);
        }
        if(listener!=null){
        listener.onRotateDown(StickerTextView.this);
        }
        // The global visible rect and getRawX/getRawY are both in screen coordinates, so the
        // finger angle is measured around the sticker's on-screen centre.
        Rect globalVisibleRect = new Rect();
        ((View) view.getParent()).getGlobalVisibleRect(globalVisibleRect);
        centerX = globalVisibleRect.exactCenterX();
        centerY = globalVisibleRect.exactCenterY();
        startRotation = ((View) view.getParent()).getRotation();
                    startAngle = Math.atan2(centerY - motionEvent.getRawY(), centerX - motionEvent.getRawX()) * 180.0 / Math.PI;
                    // Storing rotation minus finger angle keeps the sticker from jumping on
                    // touch-down. For example, a sticker at 30 degrees touched where atan2 gives
                    // -135 has an offset of 165; when the finger moves to -125 the sticker turns
                    // to 40.
                    rotationOffset = startRotation - startAngle;
        break;
        case MotionEvent.ACTION_MOVE:
        if (parent != null) {
        parent.requestDisallowInterceptTouchEvent(true);
        }
        if(listener!=null){
        listener.onRotateMove(StickerTextView.this);
        }
        angleDeg = Math.atan2(centerY - motionEvent.getRawY(), centerX - motionEvent.getRawX()) * 180.0 / Math.PI;
        // The current finger angle in degrees plus the offset from ACTION_DOWN is the new
        // rotation. The rotation is set once unsnapped and then again after snapping, so only the
        // snapped value stays for the next frame.
        float angle = (float) (angleDeg + rotationOffset);

        ((View) view.getParent()).setRotation(angle);
        ((View) view.getParent()).invalidate();
        ((View) view.getParent()).requestLayout();


        // Snap to 0, 90 and 180 degrees when within 5 degrees of them
        if(Math.abs(90-Math.abs(angle))<=5){
        // Only the sign picks the snapped value. For example, 87 gives |90 - 87| = 3, within 5, so
        // it becomes 90; -93 gives |90 - 93| = 3 and becomes -90.
        if(angle>0) {
        angle = (float) 90;
        }else{
        angle = (float) -90;
        }
        }
        if(MathUtils.absDiff(angle,0)<=5){
        if(angle>0) {
        angle = (float) 0;
        }else{
        angle = (float) -0;
        }
        }
        if(MathUtils.absDiff(angle,180)<=5){
        if(angle>0) {
        angle = (float) 180;
        }else{
        angle = (float) -180;
        }
        }

           ((View) view.getParent()).setRotation(angle);




        break;
        // Only the listener is told. The rotation field is not updated, which is why getTextInfo
        // reads getRotation().
        case MotionEvent.ACTION_UP:
        if(listener!=null){
        listener.onRotateUp(StickerTextView.this);
        }
        break;
        }

        // Returning true for every action keeps the whole gesture on the handle, so MOVE and UP
        // keep arriving after DOWN.
        return true;

        }

        };
    public double startRotation = 0.0, startAngle = 0.0;

    /**
     * Resizes the sticker symmetrically around its centre: the drag vector is turned into the
     * sticker's own axes, each axis grows by twice its component, and the left or top margin moves
     * back by one component.
     */
    public View.OnTouchListener scaleTouchListener = new View.OnTouchListener() {

        @SuppressLint("NewApi")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            StickerTextView parent = (StickerTextView) view.getParent();

            int x = (int) motionEvent.getRawX();
            int y = (int) motionEvent.getRawY();
            int action = motionEvent.getAction();

            // The cast requires the sticker's layout params to be RelativeLayout.LayoutParams, as
            // the constructor sets them.
            LayoutParams layoutParams = (LayoutParams) StickerTextView.this.getLayoutParams();
            int rawX, rawY, offsetX, offsetY, finalX, finalY;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                   if(listener!=null){
                       listener.onScaleDown(StickerTextView.this);
                   }

                    StickerTextView.this.invalidate();
                    downX = x;
                    downY = y;
                    startWidth = (int) StickerTextView.this.getWidth();
                    startHeight = (int) StickerTextView.this.getHeight();

                    int[] location = new int[2];
                    StickerTextView.this.getLocationOnScreen(location);

                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if(listener!=null){
                        listener.onScaleMove(StickerTextView.this);
                    }
                    // atan2 in degrees lies in (-180, 180], so adding 360 to negatives maps the
                    // drag direction into [0, 360).
                    float angle1 = (float) Math.toDegrees(Math.atan2(y - downY, x - downX));
                    if (angle1 < 0) {
                        angle1 += 360;
                    }

                    // Project the drag offset onto the sticker's rotated axes
                    offsetX = x - downX;
                    offsetY = y - downY;
                    double distance = Math.sqrt(offsetX * offsetX + offsetY * offsetY);
                    // Subtracting the sticker's rotation gives the drag components along its own
                    // width and height axes. For example, at rotation 90, a drag of 50 px straight
                    // down (angle1 = 90) gives rawX = 50 and rawY = 0, so the width grows.
                    rawX = (int) (distance * Math.cos(Math.toRadians(angle1 - getRotation())));
                    rawY = (int) (distance * Math.sin(Math.toRadians(angle1 - getRotation())));

                    // With startWidth 400 and rawX 50, finalX is 500 and leftMargin moves 50 left,
                    // so 50 px are added on each side and the centre stays put.
                    finalX = startWidth + 2 * rawX;
                    finalY = startHeight + 2 * rawY;

                    // A size of minSize or below is not clamped. That axis just keeps its previous
                    // width and margin, while the other axis may still change.
                    if (finalX > minSize) {
                        layoutParams.width = finalX;
                        layoutParams.leftMargin = startLeftMargin - rawX;
                    }
                    if (finalY > minSize) {
                        layoutParams.height = finalY;
                        layoutParams.topMargin = startTopMargin - rawY;
                    }

                    StickerTextView.this.setLayoutParams(layoutParams);
                    // With a background drawable the size fields follow the drag live. Otherwise
                    // they catch up at ACTION_UP.
                    if(!bgDrawable.equals("0")) {
                        stickerWidth=getLayoutParams().width;
                        stickerHeight=getLayoutParams().height;
                    }

                    break;
                // At the end of a scale gesture the final size and margins are copied into
                // stickerWidth/stickerHeight and leftMargin/topMargin before the listener is told.
                case MotionEvent.ACTION_UP:
                    stickerWidth=getLayoutParams().width;
                    stickerHeight=getLayoutParams().height;
                    int currentMarginleft, currentMargintop;

                    currentMarginleft= ((LayoutParams) StickerTextView.this.getLayoutParams()).leftMargin;
                    currentMargintop= ((LayoutParams) StickerTextView.this.getLayoutParams()).topMargin;
                    leftMargin = currentMarginleft;
                    topMargin = currentMargintop;

                    if(listener!=null){
                        listener.onScaleUp(StickerTextView.this);
                    }


                    break;
            }

            // Runs after every scale event, including DOWN and UP. The gradients are rebuilt from
            // the current text size, and passing false leaves invalidation to the runnables' own
            // redraws.
            setFlippedShadowShader(false);
            setRealTextShader(false);


            return true;
        }
    };

    /**
     * Uses the system display density, not the given context, and rounds to a whole pixel. For
     * example, 24dp at density 2.75 is 66.0 and 1.5dp at density 2 is 3.0.
     */
    public float dpToPx(Context context, float dp) {
        context.getResources();
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * GONE rather than INVISIBLE: once setTextInfo gives both texts weight 1, the LinearLayout
     * leaves out the hidden copy and the real text takes the container's full height.
     */
    public void hideFlippedText() {
        flippedText.setVisibility(View.GONE);
    }

    public void showFlippedText() {
        flippedText.setVisibility(View.VISIBLE);
    }

    /**
     * Every call with true installs a new MultiTouchListener that shares this view's gesture
     * detector. isUnlocked mirrors the state as 1 or 0, and the return value equals the argument.
     */
    public boolean setTouchEnabled(boolean enabled) {
        if (enabled) {

            isUnlocked=1;
            MultiTouchListener touchListener = new MultiTouchListener(context);
            touchListener.dragging = true;
            touchListener.stickerListener = StickerTextView.this;
            touchListener.gestureDetector = gestureDetector;
            this.setOnTouchListener(touchListener);
            return true;
        } else {
            isUnlocked=0;
            this.setOnTouchListener(null);
            return false;
        }
    }

    public void setTypeface(Typeface typeface, String path) {
        this.realText.setTypeface(typeface);
        this.flippedText.setTypeface(typeface);
    }

    /**
     * Applies only to realText and is posted, so the parameters are captured now and used when the
     * runnable runs on the view's queue.
     */
    public void setShadow(float radius, float dx, float dy, int color) {

        this.realText.post(new Runnable() {
            public void run() {
                realText.setShadowLayer(radius, dx, dy, color);
                realText.invalidate();
            }
        });
    }

    /**
     * Effect codes read by both shader methods: 0 none, 1 bitmap pattern, 2 one colour, 3
     * two-colour gradient, 4 three-colour gradient, 5 per-character colours.
     */
    public int shaderType = 2;

    /**
     * The colour must be a six-digit "#RRGGBB" string. The flipped-text branch inserts an alpha
     * pair after '#', and an eight-digit input would then fail Color.parseColor.
     */
    public void setShaderOneColor(String color) {
        shaderType = 2;
        startColor = color;
        setFlippedShadowShader(true);
        setRealTextShader(true);
    }

    /**
     * Type 0 only removes the paint shaders. A text colour set by type 2 and spans set by type 5
     * stay in place.
     */
    public void clearShader() {
        shaderType = 0;
        this.setFlippedShadowShader(true);
        this.setRealTextShader(true);
    }

    /**
     * Stored as "#RRGGBB" strings. The flipped-text gradients build "#AARRGGBB" from them by text
     * replacement.
     */
    public String startColor = "#FFFFFF", endColor = "#FFFFFF", midColor = "#FFFFFF";
    public void setTwoColorGradient(String startColor, String endColor) {
        shaderType = 3;
        this.startColor = startColor;
        this.endColor = endColor;
        this.setFlippedShadowShader(true);
        this.setRealTextShader(true);
    }

    public void setThreeColorGradient(String startColor, String endColor, String midColor) {
        shaderType = 4;
        this.startColor = startColor;
        this.endColor = endColor;
        this.midColor = midColor;
        this.setFlippedShadowShader(true);
        this.setRealTextShader(true);
    }

    /**
     * Colours used one per character, in order and repeated, by type 5. Must be non-null, and
     * non-empty whenever the text is not empty.
     */
    public String[] multiColors;
    public void setShaderMultiColor(String[] arrOfColor) {
        shaderType = 5;
        multiColors = arrOfColor;
        this.setFlippedShadowShader(true);
        this.setRealTextShader(true);
    }

    /**
     * Pattern used by type 1. It must be non-null by the time the posted runnable runs.
     */
    public Bitmap shaderBitmap = null;

    /**
     * Builds the reflection's look. setOnTextView only decides whether the runnable calls
     * invalidate. Every non-zero type is posted so the gradient length uses the text size at run
     * time.
     */
    public void setFlippedShadowShader(final boolean setOnTextView) {

        if (shaderType == 0) {
            this.flippedText.getPaint().setShader(null);
        } else if (shaderType == 1) {
            this.flippedText.post(new Runnable() {
                public void run() {
                    // A vertical gradient from y = 0 to one text size with evenly spaced stops,
                    // clamped beyond. Black rises from alpha 00 to 90.
                    Shader flippedShader = new LinearGradient(0, 0, 0, flippedText.getTextSize(), new int[]{
                            Color.parseColor("#000000".replace("#", "#00")),
                            Color.parseColor("#000000".replace("#", "#03")),
                            Color.parseColor("#000000".replace("#", "#20")),
                            Color.parseColor("#000000".replace("#", "#40")),
                            Color.parseColor("#000000".replace("#", "#90")),
                    }, null, Shader.TileMode.CLAMP);


                    Shader stickerShader = new BitmapShader(shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    Shader shaders[] = new Shader[]{stickerShader, flippedShader};

                    // In the two-argument ComposeShader the first shader is the destination, and
                    // DST_IN keeps the bitmap pattern only as strongly as the gradient's alpha, so
                    // the pattern fades with the gradient.
                    ComposeShader composeShader = new ComposeShader(shaders[0], shaders[1], PorterDuff.Mode.DST_IN);
                    flippedText.getPaint().setShader(composeShader);
                    if (setOnTextView) {
                        flippedText.invalidate();
                    }
                }
            });

        } else if (shaderType == 2) {

            this.flippedText.post(new Runnable() {
                public void run() {

                    // For startColor "#FF0000" the stops run from "#00FF0000" (transparent) to
                    // "#98FF0000". With the flip from setTextInfo, the transparent y = 0 end is
                    // drawn farthest from the real text.
                    Shader flippedShader = new LinearGradient(0, 0, 0, flippedText.getTextSize(), new int[]{
                            Color.parseColor(startColor.replace("#", "#00")),
                            Color.parseColor(startColor.replace("#", "#05")),
                            Color.parseColor(startColor.replace("#", "#40")),
                            Color.parseColor(startColor.replace("#", "#70")),
                            Color.parseColor(startColor.replace("#", "#98")),
                    }, null, Shader.TileMode.CLAMP);
                    flippedText.getPaint().setShader(flippedShader);
                    if (setOnTextView) {
                        flippedText.invalidate();
                    }
                }
            });
        } else if (shaderType == 3) {
            this.flippedText.post(new Runnable() {
                public void run() {

                    // The first three stops use startColor at low alpha and the last two use
                    // endColor, so the colour changes where the reflection turns more opaque.
                    Shader flippedShader = new LinearGradient(0, 0, 0, flippedText.getTextSize(), new int[]{
                            Color.parseColor(startColor.replace("#", "#00")),
                            Color.parseColor(startColor.replace("#", "#03")),
                            Color.parseColor(startColor.replace("#", "#20")),
                            Color.parseColor(endColor.replace("#", "#40")),
                            Color.parseColor(endColor.replace("#", "#90")),
                    }, null, Shader.TileMode.CLAMP);
                    flippedText.getPaint().setShader(flippedShader);
                    if (setOnTextView) {
                        flippedText.invalidate();
                    }
                }
            });
        } else if (shaderType == 4) {
            this.flippedText.post(new Runnable() {
                public void run() {
                    // Six evenly spaced stops, two for each of start, mid and end colour, with
                    // alpha rising from 00 to 99.
                    Shader flippedShader = new LinearGradient(0, 0, 0, flippedText.getTextSize(), new int[]{
                            Color.parseColor(startColor.replace("#", "#00")),
                            Color.parseColor(startColor.replace("#", "#04")),
                            Color.parseColor(midColor.replace("#", "#30")),
                            Color.parseColor(midColor.replace("#", "#40")),
                            Color.parseColor(endColor.replace("#", "#60")),
                            Color.parseColor(endColor.replace("#", "#99")),
                    }, null, Shader.TileMode.CLAMP);

                    flippedText.getPaint().setShader(flippedShader);
                    if (setOnTextView) {
                        flippedText.invalidate();
                    }
                }
            });
        }else if (shaderType == 5) {
            this.flippedText.post(new Runnable() {
                public void run() {
                    // Colours are handed out cyclically: with colours A, B, C and the text "hello"
                    // the list is A, B, C, A, B. With an empty array, the first character reaches
                    // sourceColors.get(0) and throws.
                    String[] colors = multiColors;
                    AutoSizeTextView textView = flippedText;
                    // toString() drops any spans already on the text, so repeated calls replace
                    // the previous colouring instead of stacking on it.
                    SpannableString spannable = new SpannableString(textView.getText().toString());
                    ArrayList<String> colorList = new ArrayList<>();
                    ArrayList<String> sourceColors = new ArrayList<>(Arrays.asList(colors));
                    // Repeat the colors cyclically over every character
                    int colorIndex = 0;
                    for (int i = 0; i < spannable.length(); i++) {
                        if (colorIndex < sourceColors.size()) {
                            colorList.add(sourceColors.get(colorIndex));
                            colorIndex++;
                        } else {
                            colorList.add(sourceColors.get(0));
                            colorIndex = 1;
                        }
                    }
                    for (int i = 0; i < spannable.length(); i++) {
                        GradientColorSpan span = new GradientColorSpan(Color.RED, colorList.get(i), textView.getTextSize());
                        spannable.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    textView.setText(spannable);
                }
            });
        }
    }

    /**
     * Same type switch for the main text, using full-opacity colours. Types 0 and 2 run at once
     * and the others are posted.
     */
    public void setRealTextShader(final boolean setOnTextView) {
        if (shaderType == 0) {
            this.realText.getPaint().setShader(null);
        } else if (shaderType == 1) {
            this.realText.post(new Runnable() {
                public void run() {
                    Shader stickerShader = new BitmapShader(shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    realText.getPaint().setShader(stickerShader);
                    if (setOnTextView) {
                        realText.invalidate();
                    }
                }
            });

        } else if (shaderType == 2) {
            // Type 2 sets the text colour directly instead of using a shader.
            this.realText.setTextColor(Color.parseColor(startColor));
            if (setOnTextView) {
                realText.invalidate();
            }
        } else if (shaderType == 3) {
            this.realText.post(new Runnable() {
                public void run() {
                    // A two-colour vertical gradient over one text size, clamped to endColor below
                    // that.
                    Shader textShader = new LinearGradient(0, 0, 0, realText.getTextSize(), Color.parseColor(startColor),
                            Color.parseColor(endColor), Shader.TileMode.CLAMP);
                    realText.getPaint().setShader(textShader);
                    if (setOnTextView) {
                        realText.invalidate();
                    }
                }
            });
        } else if (shaderType == 4) {
            this.realText.post(new Runnable() {
                public void run() {
                    Shader textShader = new LinearGradient(0, 0, 0, realText.getTextSize(), new int[]{
                            Color.parseColor(startColor),
                            Color.parseColor(midColor),
                            Color.parseColor(endColor),
                    }, null, Shader.TileMode.CLAMP);

                    realText.getPaint().setShader(textShader);
                    if (setOnTextView) {
                        realText.invalidate();
                    }
                }
            });
        }  else if (shaderType == 5) {
            this.realText.post(new Runnable() {
                public void run() {
                    // All of type 5 for the real text, including the coloring, happens only when
                    // the context is a RenlaNiaActivity. With any other context this branch
                    // leaves the text unchanged.
                    if (context instanceof RenlaNiaActivity) {
                        RenlaNiaActivity activity = (RenlaNiaActivity) context;
                        String[] colors = multiColors;
                        AutoSizeTextView textView = realText;
                        SpannableString spannable = new SpannableString(textView.getText().toString());
                        ArrayList<String> colorList = new ArrayList<>();
                        ArrayList<String> sourceColors = new ArrayList<>(Arrays.asList(Arrays.copyOf(colors, colors.length)));
                        // Repeat the colors cyclically over every character
                        int length = spannable.length();
                        int colorIndex = 0;
                        for (int i = 0; i < length; i++) {
                            if (colorIndex < sourceColors.size()) {
                                colorList.add(sourceColors.get(colorIndex));
                                colorIndex++;
                            } else {
                                colorList.add(sourceColors.get(0));
                                colorIndex = 1;
                            }
                        }
                        int spanLength = spannable.length();
                        for (int i = 0; i < spanLength; i++) {
                            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(colorList.get(i))), i, i + 1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        textView.setText(spannable);
                        // These shadow updates go to the activity's selected sticker, which need
                        // not be this one. When glow is on and its shadow dx is 0, dx becomes the
                        // negated progress of the background-shadow seek bar; otherwise the
                        // existing dx is kept.
                        if (activity.glowActive) {
                            float dx = activity.getSelectedTextSticker().realText.getShadowDx() == 0.0F
                                    ? ((CustomSeekBar) activity.findViewById(R.id.bgshadow_opacity_seek)).getProgress() * -1
                                    : activity.getSelectedTextSticker().realText.getShadowDx();
                            activity.getSelectedTextSticker().setShadow(
                                    activity.getSelectedTextSticker().getRealtext().getShadowRadius(), dx,
                                    activity.getSelectedTextSticker().getRealtext().getShadowDy(),
                                    (Integer) activity.defaultColor);
                        } else {
                            activity.getSelectedTextSticker().setShadow(
                                    activity.getSelectedTextSticker().getRealtext().getShadowRadius(), 0.0F, 0.0F,
                                    (Integer) activity.defaultColor);
                        }
                        // Which option panels the activity shows, and which shadow switch icon it
                        // uses, depends on whether the selected sticker's reflection is visible.
                        if (activity.getSelectedTextSticker().getFlipedtext().getVisibility() != View.VISIBLE) {
                            ((LinearLayout) activity.findViewById(R.id.opacity_view)).setVisibility(View.GONE);
                            ((LinearLayout) activity.findViewById(R.id.bgopacity_view)).setVisibility(View.VISIBLE);
                            ((LinearLayout) activity.findViewById(R.id.llNeonShadow)).setVisibility(View.VISIBLE);
                            ((LinearLayout) activity.findViewById(R.id.scrollGlowEnable)).setVisibility(View.VISIBLE);
                            ((LinearLayout) activity.findViewById(R.id.shadow_gap_view)).setVisibility(View.GONE);
                            textView.invalidate();
                            ((ImageView) activity.findViewById(R.id.iv_shadow_switch))
                                    .setImageResource(R.drawable.ic_shadow_off);
                        } else {
                            ((LinearLayout) activity.findViewById(R.id.opacity_view)).setVisibility(View.VISIBLE);
                            ((LinearLayout) activity.findViewById(R.id.bgopacity_view)).setVisibility(View.GONE);
                            ((LinearLayout) activity.findViewById(R.id.llNeonShadow)).setVisibility(View.GONE);
                            ((LinearLayout) activity.findViewById(R.id.scrollGlowEnable)).setVisibility(View.GONE);
                            ((LinearLayout) activity.findViewById(R.id.shadow_gap_view)).setVisibility(View.VISIBLE);
                            textView.invalidate();
                            ((ImageView) activity.findViewById(R.id.iv_shadow_switch))
                                    .setImageResource(R.drawable.ic_shadow_on);
                        }
                    }
                }
            });
        }
    }

    /**
     * Choosing a plain colour resets bgDrawable to "0" and removes any bitmap from the background
     * image.
     */
    public void setBgColor(int color) {
        bgDrawable="0";
        bgColor = color;

        bgImage.setImageBitmap(null);
        bgImage.setBackgroundColor(color);
    }
    /**
     * Showing the border calls listener.onImageSelected, so listener must be set before this is
     * called with true.
     */
    public void setBorderVisibility(boolean isVisible){
        borderVisible=isVisible;
        if(borderVisible) {
            listener.onImageSelected(StickerTextView.this,null);
            if(container!=null){
                container.setBackgroundResource(R.drawable.sticker_border_drawable);
            }
        }else {

            if(container!=null){
                container.setBackgroundResource(0);
            }
        }
        if(borderVisible) {
            // The handles' visibility acts as the state: the scale animation plays only when going
            // from hidden to shown, not when an already selected sticker is selected again.
            if(borderView.getVisibility()!=View.VISIBLE) {
                borderView.setVisibility(View.VISIBLE);
                scaleHandle.setVisibility(View.VISIBLE);
                rotateHandle.setVisibility(View.VISIBLE);
                closeHandle.setVisibility(View.VISIBLE);
                editHandle.setVisibility(View.VISIBLE);
                realText.startAnimation(scaleAnim);
                flippedText.startAnimation(scaleAnim);
            }
        }else{
            borderView.setVisibility(View.GONE);
            scaleHandle.setVisibility(View.GONE);
            rotateHandle.setVisibility(View.GONE);
            closeHandle.setVisibility(View.GONE);
            editHandle.setVisibility(View.GONE);

        }
    }
    public boolean borderVisible=false;

    public boolean getBorderVisbilty(){
        return borderVisible;
    }

    /**
     * Takes a percentage: 40 gives view alpha 0.4. The raw value is stored for getTextInfo.
     */
    public void setBgAlpha(int alpha) {
        Log.i("progress", "progress : " + alpha);
        bgImage.setAlpha((float) (alpha) / (float) 100);
        bgAlpha = alpha;
    }

    /**
     * Keeps both copies and the text field in step. getText reads realText, so text set straight
     * on a view bypasses the field.
     */
    public void setText(String text) {
        realText.setText(text);
        flippedText.setText(text);
        this.text = text;
    }

    /**
     * Rebuilds the layout, then loads every saved field before calling the setters, because some
     * setters read other fields (the shadow setters use both shadow values).
     */
    public void setTextInfo(TextInfo textInfo) {

        internalMargin=textInfo.getINTERNAL_MARGIN();
        // A saved margin of 0 becomes 1.5dp, for example 3 px at density 2.
        if(internalMargin==0){
            internalMargin=(int) dpToPx(this.context, 1.5f);
        }
        // Height 0 with weight 1 on both texts splits the container's height evenly between the
        // real text and the reflection.
        LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
        int margin = Math.round((padding + internalMargin));
        tParams.setMargins(margin, margin, margin, margin);
        this.realText.setLayoutParams(tParams);



        // getDimensionPixelSize already returns pixels, so no further density scaling is applied.
        float pixel = this.context.getResources().getDimensionPixelSize(R.dimen._4sdp);

        LinearLayout.LayoutParams tParams11 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);

        // The negative top margin pulls the reflection up by that many pixels so it touches the
        // real text.
        tParams11.setMargins(margin, (int) (-1 * pixel), margin, margin);
        this.flippedText.setLayoutParams(tParams11);
        // The 180-degree X rotation turns the second copy upside down into a mirror image under
        // the real text.
        flippedText.setRotationX(180);

        LayoutParams bgImageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bgImageParams.setMargins(padding, padding, padding, padding);
        bgImageParams.addRule(END_OF);
        bgImage.setLayoutParams(bgImageParams);

        stickerWidth=textInfo.getWIDTH();
        stickerHeight=textInfo.getHEIGHT();
        text=textInfo.getTEXT();
        fontName=textInfo.getFONT_NAME();
        textColor=textInfo.getTEXT_COLOR();
        textAlpha=textInfo.getTEXT_ALPHA();
        shadowColor=textInfo.getSHADOW_COLOR();
        shadowProgress=textInfo.getSHADOW_PROG();
        bgColor = textInfo.getBG_COLOR();
        bgDrawable=textInfo.getBG_DRAWABLE();
        bgAlpha=textInfo.getBG_ALPHA();
        rotation=textInfo.getROTATION();
        isUnlocked=textInfo.IS_UNLOCKED();
        textGravity=textInfo.getTEXT_GRAVITY();

        setText(text);
        setTextFont(fontName);
        setTextColor(textColor);
        setTextAlpha(textAlpha);
        setTextShadowColor(shadowColor);
        setTextShadowProg(shadowProgress);

        // setBgColor also resets bgDrawable to "0", so a non-zero saved colour replaces the
        // drawable name just loaded.
        if(bgColor!=0) {
            setBgColor(bgColor);
        }else{
            bgImage.setBackgroundColor(0);
        }

        if(bgDrawable.equals("0")){
            bgImage.setImageBitmap(null);
        }

        setBgAlpha(bgAlpha);
        setRotation(rotation);
        setTextGravity(textGravity);

        // isUnlocked is 1 for movable. Any other value disables touch dragging.
        if(isUnlocked==1){
            setTouchEnabled(true);
        }else{
            setTouchEnabled(false);
        }

        // mainWidth and mainHeight start at 0, so unless a caller sets them first any positive
        // saved size takes this branch. For example, with mainWidth 1000, stickerWidth 1200, POS_X
        // 50 and padding 0, leftMargin becomes -200 and setX gets 250.
        if(stickerWidth>mainWidth){
            ((LayoutParams) this.getLayoutParams()).leftMargin = (int) (mainWidth-stickerWidth);
            this.setX((float) (textInfo.getPOS_X()-padding)+(float) (mainWidth-stickerWidth)*-1);
        }else{
            this.setX(textInfo.getPOS_X()-padding);
        }

        if(stickerHeight>mainHeight){
            ((LayoutParams) this.getLayoutParams()).topMargin = (int) (mainHeight-stickerHeight);
            this.setY((float) (textInfo.getPOS_Y()-padding)+(float) (mainHeight-stickerHeight)*-1);
        }else{
            this.setY(textInfo.getPOS_Y()-padding);
        }

        // Width and height are changed in place on the existing params object. They take effect on
        // the next layout pass.
        this.getLayoutParams().width=stickerWidth;
        this.getLayoutParams().height=stickerHeight;

    }

    /**
     * "default" or "" leaves the current typeface and fontName unchanged. A value containing '/'
     * is read as a file path, anything else as an asset path. Load failures, and a null name, are
     * caught and printed, and the previous font stays.
     */
    public void setTextFont(String font) {
        try {
            if (font.equals("default") || font.equals("")) {

            } else if (font.contains("/")) {
                Typeface typeface = Typeface.createFromFile(font);
                this.realText.setTypeface(typeface);
                this.flippedText.setTypeface(typeface);
                this.fontName = font;
            } else {
                Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), font);
                this.realText.setTypeface(typeface);
                this.flippedText.setTypeface(typeface);
                this.fontName = font;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only "L" and "R" align to a side. null, "C" and any other value centre the text, and the raw
     * value is stored as given.
     */
    public void setTextGravity(String gravity) {
        textGravity = gravity;
        if (gravity == null) {
            this.realText.setGravity(Gravity.CENTER);
            this.flippedText.setGravity(Gravity.CENTER);
        } else if (gravity.equals("L")) {
            this.realText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            this.flippedText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        } else if (gravity.equals("R")) {
            this.realText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            this.flippedText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        } else {
            this.realText.setGravity(Gravity.CENTER);
            this.flippedText.setGravity(Gravity.CENTER);
        }
    }

    public void setTextColor(int color) {
        this.realText.setTextColor(color);
        this.flippedText.setTextColor(color);
        textColor = color;
    }

    /**
     * Percentage, as in setBgAlpha: 100 is fully opaque. Both copies get the same alpha.
     */
    public void setTextAlpha(int alpha) {
        this.realText.setAlpha((float) alpha / (float) 100);
        this.flippedText.setAlpha((float) alpha / (float) 100);
        textAlpha = alpha;
    }

    /**
     * The shadow setters each reapply the layer with both stored values and zero offset, so the
     * last call reflects radius and colour together.
     */
    public void setTextShadowProg(int progShadow) {
        this.shadowProgress = progShadow;
        this.realText.setShadowLayer(this.shadowProgress, 0, 0, shadowColor);
        this.flippedText.setShadowLayer(this.shadowProgress, 0,0, shadowColor);
    }

    public void setTextShadowColor(int colorShadow) {
        this.shadowColor = colorShadow;
        this.realText.setShadowLayer(this.shadowProgress, 0, 0, shadowColor);
        this.flippedText.setShadowLayer(this.shadowProgress, 0,0, shadowColor);
    }

    /**
     * Takes a 0 to 1 alpha directly and posts it. It does not update textAlpha, so getTextInfo
     * does not save this value.
     */
    public void setTextStickerOpacity(final float opacity) {
        this.realText.post(new Runnable() {
            public void run() {
                realText.setAlpha(opacity);
            }
        });
        this.flippedText.post(new Runnable() {
            public void run() {
                flippedText.setAlpha(opacity);
            }
        });
    }

    /**
     * Changes only the reflection's alpha.
     */
    public void setTextStickerShadowOpacity(float f) {
        this.flippedText.post(new Runnable() {
            public void run() {
                flippedText.setAlpha(f);
            }
        });
    }

    /**
     * Replaces the reflection's top margin, including the negative overlap set in setTextInfo. The
     * cast holds because flippedText is a child of the LinearLayout container.
     */
    public void setShadowDistance(final int margin) {
        this.flippedText.post(new Runnable() {
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flippedText.getLayoutParams();
                layoutParams.topMargin = margin;
                flippedText.setLayoutParams(layoutParams);
            }
        });
    }

    public String text = "";
    public String fontName = "";

    public int shadowColor = 0;
    public int shadowProgress = 0;
    public int textColor = 0xFF000000, textAlpha = 100;
    /**
     * The background defaults to fully transparent. A saved colour of 0 leaves the background
     * colour at 0 in setTextInfo.
     */
    public int bgColor = 0x00000000;
    public int bgAlpha = 255;
    /**
     * 1 means touch dragging is enabled, 0 disabled, matching setTouchEnabled.
     */
    public int isUnlocked = 1;
    public String textGravity = "C";

    /**
     * Position and size come from the background image, which fills the sticker, so before the
     * first layout width and height read as 0. The four spare fields are always written as 0 or
     * "".
     */
    public TextInfo getTextInfo() {
        TextInfo textInfo = new TextInfo();
        textInfo.setPOS_X(this.getX()+bgImage.getX());
        textInfo.setPOS_Y(this.getY()+bgImage.getY());
        textInfo.setWIDTH(bgImage.getWidth());
        textInfo.setHEIGHT(bgImage.getHeight());
        textInfo.setTEXT(text);
        textInfo.setFONT_NAME(fontName);
        textInfo.setTEXT_COLOR(textColor);
        textInfo.setTEXT_ALPHA(textAlpha);
        textInfo.setSHADOW_COLOR(shadowColor);
        textInfo.setSHADOW_PROG(shadowProgress);
        textInfo.setBG_COLOR(bgColor);
        textInfo.setBG_DRAWABLE(bgDrawable);
        textInfo.setBG_ALPHA(bgAlpha);
        textInfo.setROTATION(this.getRotation());
        textInfo.setIS_UNLOCKED(isUnlocked);
        textInfo.setINTERNAL_MARGIN(internalMargin);
        textInfo.setEDITABLE(editable);
        textInfo.setTEXT_GRAVITY(textGravity);
        textInfo.setFIELD_ONE(0);
        textInfo.setFIELD_TWO(0);
        textInfo.setFIELD_THREE("");
        textInfo.setFIELD_FOUR("");

        return textInfo;
    }

    /**
     * Only records the flag. The touch listener changes only through setTouchEnabled or
     * setTextInfo.
     */
    public void setUnlocked(int unlocked) {
        this.isUnlocked = unlocked;
    }

    public String getText() {
        return this.realText.getText().toString();
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTextGravity() {
        return textGravity;
    }

    public AutoSizeTextView getFlipedtext() {
        return flippedText;
    }

    public AutoSizeTextView getRealtext() {
        return realText;
    }

    public String getBgDrawable() {
        return bgDrawable;
    }


    /**
     * Size of the area the sticker is placed in, compared with the saved sticker size in
     * setTextInfo. Nothing here assigns it besides the 0 default.
     */
    public float mainWidth = 0.0f;


    public float getMainWidth() {
        return mainWidth;
    }

    public float mainHeight = 0.0f;
    public float getMainHeight() {
        return mainHeight;
    }

    /**
     * Callbacks the sticker reports to. Within this class, the rotate and scale handles call the
     * six down, move and up methods, and showing the border calls onImageSelected.
     */
    public interface StickerListener {
        void onEdit();
        void onOtherXY(View view);
        void onCenterXY(View view);
        void onCenterX(View view);
        void onCenterY(View view);
        void onTouchDown(View view);
        void onTouchMove(View view);
        void onTouchUp(View view);
        void onDeleted();
        void onImageSelected(View view, Uri uri);
        void onScaleDown(View view);
        void onScaleMove(View view);
        void onScaleUp(View view);
        void onRotateDown(View view);
        void onRotateMove(View view);
        void onRotateUp(View view);
    }
}
