/*
 * A movable, rotatable and resizable sticker. The image sits inside a border layout inset by 12dp,
 * with a full-size border image and five handle views aligned to this view's edges and top centre.
 * Dragging the whole view is handled by a DragTouchListener that uses this view as its callback.
 * The rotate and scale handles use the touch listeners below, which rewrite this view's rotation
 * or its layout size and margins. The flip, edit and delete handles use separate click listener
 * classes that read and write this view's public fields. setComponentInfo restores a sticker from
 * a ComponentInfo and getComponentInfo captures one back, and the optional StickerListener is told
 * about each gesture phase and about deletion.
 */
package app.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.ComponentInfo;

public class StickerView extends RelativeLayout implements DragTouchListener.DragCallback {
    public String type;
    public Animation scaleAnim;
    public Animation removeAnim;
    /**
     * Inner margin around the image inside borderLayout; the constructor sets it to 0dp, and
     * setComponentInfo and getComponentInfo offset positions and sizes by it.
     */
    public int padding;
    public int leftMargin = 0;
    public int width;
    public int height;
    public int topMargin = 0;
    public   ImageView stickerImage, scaleHandle, borderImage, rotateHandle, deleteHandle, editHandle, flipHandle;
    public   RelativeLayout borderLayout ;
    /**
     * Scaling accepts a new width or height only when it is strictly larger than this.
     */
    public int minSize;
    public int handleSize;
    /**
     * pivotX through startTopMargin are captured when the scale handle goes down; the pivot is the
     * raw screen point that later moves are measured from.
     */
    public  int pivotX;
    public int pivotY;
    public int startWidth;
    public int startHeight;
    public int startLeftMargin;
    public int startTopMargin;
    public  float rotation = 0;
    public float yRotation = 0;
    public boolean borderVisible;
    /**
     * 1 while the view has a drag listener and 0 after setTouchEnabled(false); setComponentInfo
     * reads it to choose between the two.
     */
    public  int unlocked = 1;
    public  String drawableId;
    public  String colorType = "colored";
    /**
     * rotationAngle is the finger's current angle around centerX/centerY in degrees.
     * rotationOffset is fixed at touch down, so angle plus offset starts out equal to
     * startRotation.
     */
    public double rotationAngle;
    public double rotationOffset;
    public double startRotation;
    public double startAngle;
    public float centerX;
    public float centerY;
    public StickerListener listener;
    /**
     * Toggled by EditClickListener between "Edit" and "c", and saved and restored as EDITABLE.
     */
    public  String editMode="Edit";
    /**
     * False for SHAPE stickers; setBorderVisibility shows the flip handle only while this is true.
     */
    public boolean flipEnabled = true;

    public interface StickerListener
    {
        void onCenterX(View sticker);
        void onCenterY(View sticker);
        void onCenterXY(View sticker);
        void onOtherXY(View sticker);
        void onDeleted();
        void onRotateUp(View sticker);
        void onRotateDown(View sticker);
        void onRotateMove(View sticker);
        void onTouchDown(View sticker);
        void onTouchUp(View sticker);
        void onTouchMove(View sticker);
        void onScaleDown(View sticker);
        void onScaleMove(View sticker);
        void onScaleUp(View sticker);
    }

    public float getMainHeight() {
        return mainHeight;
    }

    public float getMainWidth() {
        return mainWidth;
    }

    /**
     * setComponentInfo compares the restored size against these bounds. Both start at 0, so they
     * need to be set before a restore.
     */
    public float mainHeight =0;
    public float mainWidth=0;


    /**
     * Only stores the flag; unlike setTouchEnabled, it neither adds nor removes the drag listener.
     */
    public void setUnlocked(int unlocked)
    {
        this.unlocked=unlocked;
    }


    /**
     * color is the tint used for the "white" colour type; opacity is a percentage that becomes the
     * image alpha as opacity/100.
     */
    public int color=Color.TRANSPARENT;
    public int opacity = 100;

    public StickerView(Context context) {
        super(context);
        this.context=context;
        // The image and border sit 12dp inside this view, while the 24dp handles align to this
        // view's edges. Each corner handle therefore spans 0 to 24dp, centred on the border corner
        // at 12dp.
        int borderMargin = dpToPx(context, 12);
        borderLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams borderLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        borderLayoutParams.setMargins(borderMargin, borderMargin, borderMargin, borderMargin);
        borderLayout.setLayoutParams(borderLayoutParams);
        addView(borderLayout);

        stickerImage = new ImageView(context);
        scaleHandle = new ImageView(context);
        borderImage = new ImageView(context);
        flipHandle = new ImageView(context);
        rotateHandle = new ImageView(context);
        editHandle = new ImageView(context);
        deleteHandle = new ImageView(context);

        padding = dpToPx(context, 0);
        handleSize = dpToPx(context, 24);
        minSize = dpToPx(context, 55);
        // New stickers are 200dp square until setComponentInfo sets a size.
        width = dpToPx(context, 200);
        height = dpToPx(context, 200);
        scaleHandle.setImageResource(R.drawable.ic_scale);
        flipHandle.setImageResource(R.drawable.flip_icon);
        rotateHandle.setImageResource(R.drawable.rotate_icon);
        editHandle.setImageResource(R.drawable.edit);
        deleteHandle.setImageResource(R.drawable.close_icon);

        RelativeLayout.LayoutParams stickerImageParams = new RelativeLayout.LayoutParams(width, height);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        RelativeLayout.LayoutParams scaleParams = new RelativeLayout.LayoutParams(handleSize, handleSize);
        scaleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        scaleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams flipParams = new RelativeLayout.LayoutParams(handleSize, handleSize);
        flipParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        flipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams rotateParams = new RelativeLayout.LayoutParams(handleSize, handleSize);
        rotateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rotateParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(handleSize, handleSize);
        editParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        editParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(handleSize, handleSize);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        RelativeLayout.LayoutParams borderImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The scale listener and setComponentInfo cast these params to
        // RelativeLayout.LayoutParams, so this view relies on the params keeping that type.
        setLayoutParams(stickerImageParams);
        borderLayout.addView(stickerImage);
        stickerImage.setLayoutParams(imageParams);
        // Children draw in the order they are added, so the handles added below draw over the
        // border image.
        addView(borderImage);
        borderImage.setLayoutParams(borderImageParams);
        borderImage.setScaleType(ImageView.ScaleType.FIT_XY);
        borderImage.setTag("border_iv");
        addView(flipHandle);
        flipHandle.setLayoutParams(flipParams);
        flipHandle.setOnClickListener(new FlipClickListener(this));

        addView(rotateHandle);
        rotateHandle.setLayoutParams(rotateParams);
        rotateHandle.setOnTouchListener(rotateTouchListener);

        addView(editHandle);
        editHandle.setLayoutParams(editParams);
        editHandle.setOnClickListener(new EditClickListener(this));

        addView(deleteHandle);
        deleteHandle.setLayoutParams(deleteParams);
        deleteHandle.setOnClickListener(new DeleteClickListener(this));

        addView(scaleHandle);
        scaleHandle.setLayoutParams(scaleParams);
        scaleHandle.setOnTouchListener(this.scaleTouchListener);
        scaleHandle.setTag("scale_iv");

        // Reads the view's current rotation, which is 0 for a new view.
        rotation = getRotation();
        scaleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_anim);
        AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_out);
        removeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_in);

        // Installs the drag listener and marks the sticker unlocked.
        setTouchEnabled(true);
    }
    public void setBitmap(final Bitmap drawable) {
        try {
            stickerImage.setImageBitmap(drawable);

        }catch (Exception e){

        }

    }
    /**
     * Glide loads the URL asynchronously into the image, using the context stored in the
     * constructor.
     */
    public void setImageFromGlide(String url){
        Glide.with(context).load(url).into(stickerImage);
    }
    public void setDrawable(final Drawable drawable) {
        stickerImage.setImageDrawable(drawable);
    }

    /**
     * Hiding runs on every call. Showing runs only while the border image is not visible, so
     * repeated show calls do not replay the scale animation.
     */
    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        if (!visible) {
            borderImage.setVisibility(View.GONE);
            scaleHandle.setVisibility(View.GONE);
            flipHandle.setVisibility(View.GONE);
            rotateHandle.setVisibility(View.GONE);
            editHandle.setVisibility(View.GONE);
            deleteHandle.setVisibility(View.GONE);

            if (borderLayout != null) {
                borderLayout.setBackgroundResource(0);
            }
        } else if (this.borderImage.getVisibility() != VISIBLE) {
            borderImage.setVisibility(VISIBLE);
            scaleHandle.setVisibility(VISIBLE);
            // The edit handle stays hidden either way; when flipEnabled is false, the flip
            // handle's visibility is left as it was.
            if (flipEnabled) {
                flipHandle.setVisibility(VISIBLE);
                editHandle.setVisibility(GONE);
            } else {
                editHandle.setVisibility(GONE);
            }

            deleteHandle.setVisibility(VISIBLE);
            rotateHandle.setVisibility(VISIBLE);

            RelativeLayout rl = borderLayout;
            if (rl != null) {
                rl.setBackgroundResource(R.drawable.sticker_border_drawable);
            }
            stickerImage.startAnimation(scaleAnim);
        }
    }


    /**
     * Returns the value passed in. Each enable builds a new DragTouchListener with this view as
     * its callback. Disabling removes it, though the handles keep their own listeners.
     */
    public boolean setTouchEnabled(boolean enabled) {
        if (enabled) {
            unlocked=1;
            DragTouchListener touchListener = new DragTouchListener(this.context);
            touchListener.dragEnabled=true;
            touchListener.callback=this;
            setOnTouchListener(touchListener);
            return true;
        } else {
            unlocked=0;
            setOnTouchListener(null);
            return false;
        }
    }

    public boolean getBorderVisbilty() {
        return borderVisible;
    }

    public void setComponentInfo(ComponentInfo componentInfo){
        try{

            RelativeLayout.LayoutParams imageParams =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            imageParams.setMargins(padding,padding,padding,padding);
            imageParams.addRule(RelativeLayout.END_OF);
            stickerImage.setLayoutParams(imageParams);
            // The restored size is the saved image size plus padding and the 12dp border inset on
            // both sides. At density 2, a 300px image with padding 0 gives 300 + 0 + 48 = 348.
            width = componentInfo.getWIDTH()+(padding*2)+(dpToPx(context,12)*2);
            height = componentInfo.getHEIGHT()+(padding*2)+(dpToPx(context,12)*2);
            drawableId=componentInfo.getRES_ID();
            rotation = componentInfo.getROTATION();
            yRotation = componentInfo.getY_ROTATION();
            color=componentInfo.getSTC_COLOR();
            opacity =componentInfo.getSTC_OPACITY();
            // Read here and applied to the drag listener further down.
            unlocked=componentInfo.IS_UNLOCKED();
            startLeftMargin=componentInfo.getLEFT_MARGIN();
            startTopMargin=componentInfo.getTOP_MARGIN();
            colorType=componentInfo.getCOLORTYPE();
            hueProg=componentInfo.getSTC_HUE();
            editMode=componentInfo.getEDITABLE();
            // "white" applies a flat colour filter, any other non-null type applies the hue filter
            // from hueProg, and a null type applies neither.
            if(colorType!=null){

                if(colorType.equals("white")){
                    setColor(color);
                }else{
                    setHueProg(hueProg);
                }
            }

            try{
                // An opacity of 100 gives alpha 1.0, and 50 gives 0.5.
                stickerImage.setAlpha(opacity/100f);
            }catch (Exception e){}

            setRotation(rotation);
            type=componentInfo.getTYPE();

              // SHAPE hides the flip and edit handles and disables flipping, and STICKER shows
              // flip; other types keep the current flip state.
              if("SHAPE".equals(componentInfo.getTYPE())){
                  flipHandle.setVisibility(View.GONE);
                  editHandle.setVisibility(View.GONE);
                  flipEnabled=false;
              }
            if("STICKER".equals(componentInfo.getTYPE())){
                flipHandle.setVisibility(View.VISIBLE);
                editHandle.setVisibility(View.GONE);
                flipEnabled=true;
            }

            if(unlocked==1){
            setTouchEnabled(true);}else{setTouchEnabled(false);}
            stickerImage.setRotationY(yRotation);
            // When the view is wider than mainWidth, leftMargin becomes the negative overflow and
            // X shifts right by the same amount. mainWidth 1000 and width 1200 give leftMargin
            // -200 and X = POS_X - padding + 200.
            if(width>mainWidth){
                RelativeLayout.LayoutParams layout =((RelativeLayout.LayoutParams) this.getLayoutParams());
                layout.leftMargin=(int)(mainWidth-width);
                float n = (mainWidth - width) * -1;
                setX(componentInfo.getPOS_X() - padding+n);
            }else{
                setX(componentInfo.getPOS_X() - padding);
            }
            // The same handling applies vertically, with mainHeight and topMargin.
            if(height>mainHeight){
                RelativeLayout.LayoutParams layout =((RelativeLayout.LayoutParams) this.getLayoutParams());
                layout.topMargin=(int)(mainHeight-height);
                float n = (mainHeight - height) * -1;
                setY(componentInfo.getPOS_Y() - padding+n);
            }else{
                setY(componentInfo.getPOS_Y() - padding);
            }
            // The size is written into the existing params object last, after the position.
            getLayoutParams().width=width;
            getLayoutParams().height=height;

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public int hueProg=1;
    public Context context;

    /**
     * stickerImage's X and Y are measured inside borderLayout, so the sum adds only the padding
     * margin to this view's position, undoing the minus padding in setComponentInfo. The size is
     * the image's laid-out size, which is 0 before layout.
     */
    public ComponentInfo getComponentInfo(){
        ComponentInfo componentInfo = new ComponentInfo();
        componentInfo.setPOS_X(stickerImage.getX()+getX());
        componentInfo.setPOS_Y(stickerImage.getY()+getY());
        componentInfo.setWIDTH(stickerImage.getWidth());
        componentInfo.setHEIGHT(stickerImage.getHeight());
        componentInfo.setRES_ID(drawableId);
        componentInfo.setTYPE(type);
        componentInfo.setSTC_COLOR(color);
        componentInfo.setSTC_OPACITY(opacity);
        componentInfo.setROTATION(getRotation());
        // The flip comes from the image and the rotation from this view, matching where
        // setComponentInfo applies each one.
        componentInfo.setY_ROTATION(stickerImage.getRotationY());
        componentInfo.setIS_UNLOCKED(unlocked);
        componentInfo.setLEFT_MARGIN(startLeftMargin);
        componentInfo.setTOP_MARGIN(startTopMargin);
        componentInfo.setCOLORTYPE(colorType);
        componentInfo.setSTC_HUE(hueProg);
        componentInfo.setEDITABLE(editMode);
        // These fields are always written as zero or empty strings.
        componentInfo.setSCALE_XY(0f);
        componentInfo.setFIELD_ONE(0);
        componentInfo.setFIELD_TWO(0);
        componentInfo.setFIELD_THREE("");
        componentInfo.setFIELD_FOUR("");
        return componentInfo;

    }

    public void setColorType(String colorType){
        this.colorType=colorType;
    }
    public String getColorType(){
        return colorType;
    }

    /**
     * Values 0, 360 and 1 to 5 are special. 0 fills the image with white and 360 with black. 1 to
     * 5 set a transparent tint, which under ImageView's SRC_ATOP mode leaves the pixels unchanged.
     * Any other value rotates the hue by that many degrees.
     */
    public void setHueProg(int prog) {
        hueProg=prog;
        if (prog == 0) {
            stickerImage.setColorFilter(Color.WHITE);
        }else if (prog == 360) {
            stickerImage.setColorFilter(Color.BLACK);
        } else if (prog>=1&&prog<=5) {
            stickerImage.setColorFilter(Color.TRANSPARENT);
        } else {
            ImageView imageView = stickerImage;
            ColorMatrix colorMatrix = new ColorMatrix();
            // hue rotation angle in radians
            float angle = Math.min(360f, Math.max(-360f, (float) prog)) / 180f * 3.1415927f;
            if (angle != 0f) {
                // prog 90 gives an angle of π/2, a cos of 0 and a sin of 1.
                float cosVal = (float) Math.cos(angle);
                float sinVal = (float) Math.sin(angle);
                float lumG = cosVal * -0.715F + 0.715F;
                float lumB = -0.072F * cosVal + 0.072F;
                float lumR = cosVal * -0.213F + 0.213F;
                // A row-major 4x5 ColorMatrix: the rows give red, green, blue and alpha output,
                // and the fifth column is an offset. The first three rows rotate hue while keeping
                // luminance weighted 0.213, 0.715 and 0.072, and the alpha row passes alpha
                // through unchanged.
                float[] mat = new float[]{
                        -0.213F * sinVal + (0.787F * cosVal + 0.213F),
                        -0.715F * sinVal + lumG,
                        sinVal * 0.928F + lumB,
                        0,
                        0,
                        0.143F * sinVal + lumR,
                        0.14F * sinVal + (0.28500003F * cosVal + 0.715F),
                        -0.283F * sinVal + lumB,
                        0,
                        0,
                        -0.787F * sinVal + lumR,
                        0.715F * sinVal + lumG,
                        sinVal * 0.072F + (cosVal * 0.928F + 0.072F),
                        0,
        0,
        0,
        0,
        0,
        1,
                        0,
        0,
        0,
        0,
        0,
        1};
                // Concatenating onto the identity matrix leaves exactly this matrix.
                colorMatrix.postConcat(new ColorMatrix(mat));
            }
            imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
    }


    /**
     * Tints every opaque pixel using SRC_ATOP, and records the colour only if setting the filter
     * did not throw.
     */
    public void setColor(int color) {
        try {
            this.stickerImage.setColorFilter(color);
            this.color=color;
        } catch (Exception e) {
        }
    }

    /**
     * Actions 0, 1 and 2 are MotionEvent's DOWN, UP and MOVE. The handle's parent is this view, so
     * streamBackground is this sticker.
     */
    public View.OnTouchListener rotateTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            StickerView streamBackground = (StickerView) v.getParent();
            switch (event.getAction()) {
                case 1:
                    StickerListener stickerListener = StickerView.this.listener;
                    if (stickerListener != null) {
                        stickerListener.onRotateUp(StickerView.this);
                        break;
                    }
                    break;
                case 2:
                    if (streamBackground != null) {
                        // Stops ancestors from taking over the touch stream while the rotation is
                        // in progress.
                        streamBackground.requestDisallowInterceptTouchEvent(true);
                    }
                    StickerListener stickerListener2 = StickerView.this.listener;
                    if (stickerListener2 != null) {
                        stickerListener2.onRotateMove(StickerView.this);
                    }
                    // Rotation is the current finger angle plus the offset. With a startRotation
                    // of 30 and a down angle of 45, the offset is -15, so a finger at 135 degrees
                    // gives 120.
                    StickerView.this.rotationAngle = (Math.atan2((double) (StickerView.this.centerY - event.getRawY()), (double) (StickerView.this.centerX - event.getRawX())) * 180.0d) / 3.141592653589793d;
                    float rotation = (float) (StickerView.this.rotationAngle + StickerView.this.rotationOffset);
                    ((View) v.getParent()).setRotation(rotation);
                    ((View) v.getParent()).invalidate();
                    ((View) v.getParent()).requestLayout();
                    // snap to 90, 0 and 180 degrees when within 5 degrees
                    if (Math.abs(90.0f - Math.abs(rotation)) <= 5.0f) {
                        // For example, -87 becomes -90.
                        rotation = rotation > 0.0f ? 90.0f : -90.0f;
                    }
                    // absDiff(rotation, 0) is just the absolute rotation. Rotation is not wrapped,
                    // so a value such as 270 from a large offset is not snapped.
                    if (MathUtils.absDiff(rotation, 0.0f) <= 5.0f) {
                        rotation = rotation > 0.0f ? 0.0f : -0.0f;
                    }
                    if (MathUtils.absDiff(rotation, 180.0f) <= 5.0f) {
                        // absDiff(-178, 180) is 2, so -178 snaps to -180.
                        rotation = rotation > 0.0f ? 180.0f : -180.0f;
                    }
                    ((View) v.getParent()).setRotation(rotation);
                    break;
                case 0:
                    if (streamBackground != null) {
                        streamBackground.requestDisallowInterceptTouchEvent(true);
                    }
                    StickerListener stickerListener3 = StickerView.this.listener;
                    if (stickerListener3 != null) {
                        stickerListener3.onRotateDown(StickerView.this);
                    }
                    // getGlobalVisibleRect gives the visible on-screen part, whose centre becomes
                    // the pivot in raw screen coordinates.
                    Rect rect = new Rect();
                    ((View) v.getParent()).getGlobalVisibleRect(rect);
                    StickerView.this.centerX = rect.exactCenterX();
                    StickerView.this.centerY = rect.exactCenterY();
                    StickerView.this.startRotation = (double) ((View) v.getParent()).getRotation();
                    StickerView.this.startAngle = (Math.atan2((double) (StickerView.this.centerY - event.getRawY()), (double) (StickerView.this.centerX - event.getRawX())) * 180.0d) / 3.141592653589793d;
                    // The offset makes the first move continue from the current rotation instead
                    // of jumping to the finger's angle.
                    StickerView.this.rotationOffset = StickerView.this.startRotation - StickerView.this.startAngle;
                    break;
            }
            // Returning true for every event keeps the rest of the gesture coming to this handle.
            return true;
        }
    };

    public View.OnTouchListener scaleTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint({"NewApi"})
        public boolean onTouch(View v, MotionEvent event) {
            StickerView streamBackground = (StickerView) v.getParent();
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) StickerView.this.getLayoutParams();
            switch (event.getAction()) {
                case 0:
                    if (streamBackground != null) {
                        streamBackground.requestDisallowInterceptTouchEvent(true);
                    }
                    StickerListener stickerListener = StickerView.this.listener;
                    if (stickerListener != null) {
                        stickerListener.onScaleDown(StickerView.this);
                    }
                    StickerView.this.invalidate();
                    // The pivot, start size and start margins are the baseline every move is
                    // measured from; the start margins also become LEFT_MARGIN and TOP_MARGIN in
                    // getComponentInfo.
                    StickerView.this.pivotX = x;
                    StickerView.this.pivotY = y;
                    StickerView.this.startWidth = StickerView.this.getWidth();
                    StickerView.this.startHeight = StickerView.this.getHeight();
                    StickerView.this.getLocationOnScreen(new int[2]);
                    StickerView.this.startLeftMargin = params.leftMargin;
                    StickerView.this.startTopMargin = params.topMargin;
                    break;
                case 1:
                    // On release, the final size and margins are copied into the fields.
                    StickerView.this.width = StickerView.this.getLayoutParams().width;
                    StickerView.this.height = StickerView.this.getLayoutParams().height;
                    StickerView.this.leftMargin = ((RelativeLayout.LayoutParams) StickerView.this.getLayoutParams()).leftMargin;
                    StickerView.this.topMargin = ((RelativeLayout.LayoutParams) StickerView.this.getLayoutParams()).topMargin;
                    StickerListener stickerListener2 = StickerView.this.listener;
                    if (stickerListener2 != null) {
                        stickerListener2.onScaleUp(StickerView.this);
                        break;
                    }
                    break;
                case 2:
                    if (streamBackground != null) {
                        streamBackground.requestDisallowInterceptTouchEvent(true);
                    }
                    StickerListener stickerListener3 = StickerView.this.listener;
                    if (stickerListener3 != null) {
                        stickerListener3.onScaleMove(StickerView.this);
                    }
                    // The angle of the drag from the pivot, in screen degrees, shifted into the
                    // range 0 to 360.
                    float angle = (float) Math.toDegrees(Math.atan2(y - StickerView.this.pivotY, x - StickerView.this.pivotX));
                    if (angle < 0.0f) {
                        angle += 360.0f;
                    }
                    int dx = x - StickerView.this.pivotX;
                    int dy = y - StickerView.this.pivotY;
                    int dySquared = dy * dy;
                    double distance = Math.sqrt(dx * dx + dySquared);
                    // project the drag onto the sticker's rotated axes
                    int deltaX = (int) (Math.cos(Math.toRadians(angle - StickerView.this.getRotation())) * distance);
                    int deltaY = (int) (Math.sin(Math.toRadians(angle - StickerView.this.getRotation())) * distance);
                    // Width grows by twice deltaX while leftMargin moves by deltaX, so the centre
                    // stays in place. At rotation 0, dragging 50px right and 30px down from a
                    // 400x300 start gives deltas of about 50 and 30, so about 500x360, with the
                    // margins moved by about -50 and -30.
                    int newWidth = deltaX * 2 + StickerView.this.startWidth;
                    int newHeight = deltaY * 2 + StickerView.this.startHeight;
                    // Each axis changes only while its new size is strictly above minSize;
                    // otherwise it holds its last accepted value while the other axis can keep
                    // changing.
                    if (newWidth > StickerView.this.minSize) {
                        params.width = newWidth;
                        params.leftMargin = StickerView.this.startLeftMargin - deltaX;
                    }
                    if (newHeight > StickerView.this.minSize) {
                        params.height = newHeight;
                        params.topMargin = StickerView.this.startTopMargin - deltaY;
                    }
                    StickerView.this.setLayoutParams(params);
                    StickerView.this.performLongClick();
                    break;
            }
            return true;
        }
    };

    /**
     * Uses the system display density rather than the context's, and truncates the result. At
     * density 2.0, 24dp gives 48px; at 1.5, 55dp gives 82px.
     */
    public int dpToPx(Context context, int i) {
        context.getResources();
        return (int) (((float) i) * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The last value set by setHueProg or setComponentInfo, including the special values 0, 360
     * and 1 to 5.
     */
    public int getHueProg() {
        return hueProg;
    }
    public String getDrawableId() {
        return drawableId;
    }
    public int getOpecitySticker(){
        return opacity;
    }
    public int getImgColor(){
        return color;
    }

}
