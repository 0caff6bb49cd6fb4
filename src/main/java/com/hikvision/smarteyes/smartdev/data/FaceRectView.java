/*
 * Draws face boxes scaled to the view, optionally with five key points and age and gender text.
 * Callers push a FaceRectF array through setFaceRectFs, which stores it, requests a redraw and
 * schedules mhandle to swap in an empty array after a delay, so boxes vanish unless fresh results
 * keep arriving. onDraw maps each coordinate with widthScale and heightScale, which the layout
 * listener recomputes from the view's size over the fixed frame size. setDrawConfig swaps the
 * paint, and updateRuleRect copies the detection rectangle from the FaceSdk configuration.
 */
package com.hikvision.smarteyes.smartdev.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.hikvision.smarteyes.smartdev.FaceSdk;
import com.hikvision.smarteyes.smartdev.smartboard.smartinfobean.FaceAttributes;

public class FaceRectView extends View {

    private static final String TAG = "FaceRectView";
    /**
     * View size used for scaling; holds 1920x1080 until the first layout callback replaces it with
     * getWidth and getHeight.
     */
    private int measureWidth = 1920;
    private int measureHeight = 1080;
    private int frameWidth = 1920;
    private int frameHeight = 1080;

    private int width = 0;
    private int height = 0;
    /**
     * View size over frame size, e.g. a 960-pixel-wide view gives 960 / 1920 = 0.5; stays 1 until
     * the first layout.
     */
    private float widthScale = 1;
    private float heightScale = 1;
    private Rect detectRect;

    /**
     * Faces drawn by onDraw; null until the first non-null set, and an empty array after mhandle
     * clears it.
     */
    private FaceRectF[] faceRectFs;
    private Paint paint;
    private boolean isMirror = false;
    private boolean isShowKey = true;
    private boolean isShowAttr = true;

    /**
     * Registers no layout listener and skips updateRuleRect, so the scales stay at 1 and the
     * detection rectangle stays unset.
     */
    public FaceRectView(Context context) {
        super(context,null);
        Log.i(TAG, "FaceDetectView: 1");
        initDefaultPaint();
    }

    public FaceRectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,0);

        Log.i(TAG, "FaceDetectView: 2");
        // Runs on every layout pass, not once, so a resized view gets new scales.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measureWidth = getWidth();
                measureHeight = getHeight();
                Log.i(TAG, "FaceDetectView onGlobalLayout: 2 width = " + measureWidth + ",height = " + measureHeight);
                widthScale = measureWidth * 1.0f / frameWidth;
                heightScale = measureHeight * 1.0f / frameHeight;
            }
        });
        initDefaultPaint();
        Log.i(TAG, "FaceDetectView: 2 width = " + measureWidth + ",height = " + measureHeight);
        updateRuleRect(context);
    }

    public FaceRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measureWidth = getWidth();
                measureHeight = getHeight();
                Log.i(TAG, "FaceDetectView onGlobalLayout: 3 width = " + measureWidth + ",height = " + measureHeight);
                widthScale = measureWidth * 1.0f / frameWidth;
                heightScale = measureHeight * 1.0f / frameHeight;
            }
        });
        initDefaultPaint();
        Log.i(TAG, "FaceDetectView: 3 width = " + measureWidth + ",height = " + measureHeight);
        updateRuleRect(context);
    }

    /**
     * A null context returns at once; otherwise the context is not read. With a FaceConfig present
     * its rectangle replaces detectRect, and a rectangle such as (100, 50, 500, 450) sets width
     * 400 and height 400; a null rectangle leaves width and height at their old values.
     */
    public void updateRuleRect(Context context){
        if(context == null){
            return;
        }
        FaceConfig faceConfig = FaceSdk.get().getFaceConfig();
        Log.i(TAG, "updateRuleRect: FaceConfig = " + faceConfig);
        if(faceConfig != null){
            detectRect = faceConfig.getDetectRect();
            if(detectRect != null){
                width = detectRect.right - detectRect.left;
                height = detectRect.bottom - detectRect.top;
            }
        }
    }

    /**
     * Builds a new paint and does not invalidate, so the change shows at the next draw.
     * setAlpha(255) after setColor makes even a translucent color opaque.
     */
    public void setDrawConfig(int color,int lineWidth, boolean isShowKey, boolean isShowAttr){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setAlpha(255);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        this.isShowKey = isShowKey;
        this.isShowAttr = isShowAttr;
    }

    private void initDefaultPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GREEN);
        paint.setAlpha(0xff);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Null is ignored and the current boxes stay until their pending clear. removeMessages cancels
     * the earlier clear so a steady stream keeps boxes on screen; the new delay is 1500 ms per
     * face, e.g. 3 faces give 4500 ms, and an empty array clears after 200 ms.
     */
    public void setFaceRectFs(FaceRectF[] faceRectFs) {
        if(faceRectFs == null){
            return;
        }
        this.faceRectFs = faceRectFs;
        invalidate();
        mhandle.removeMessages(1);
        if(faceRectFs.length >= 1){
            mhandle.sendEmptyMessageDelayed(1,faceRectFs.length*1500);
        }else{
            mhandle.sendEmptyMessageDelayed(1,200);
        }
    }

    // Clears the drawn faces once the display delay has elapsed
    private Handler mhandle = new Handler(new Handler.Callback() {
        // The handler is built during construction without a Looper argument, so it runs on the
        // constructing thread's looper; replacing the array with an empty one makes onDraw draw
        // nothing.
        @Override
        public boolean handleMessage(Message msg) {
            faceRectFs = new FaceRectF[0];
            invalidate();
            return false;
        }
    });

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(faceRectFs == null)
            return;
        for(int i = 0; i < faceRectFs.length;i++){
            FaceRectF faceRectF = faceRectFs[i];
            // Reset each pass because the key points and text of the previous face leave the paint
            // on FILL.
            paint.setStyle(Paint.Style.STROKE);
            // Since widthScale * frameWidth equals the view width, coordinates are fractions of
            // the frame: x = 0.25 on a 960-wide view lands at 0.5 * 1920 * 0.25 = 240 px, and the
            // right edge adds the box width before scaling.
            canvas.drawRect(widthScale * frameWidth* faceRectF.getX(), heightScale * faceRectF.getY()  * frameHeight,
                    widthScale * frameWidth* (faceRectF.getX()+ faceRectF.getWidth()) , heightScale * (faceRectF.getY()+ faceRectF.getHeight())   * frameHeight, paint);
            // Only the left eye is null-checked, so the other four points must be present whenever
            // it is.
            if(faceRectF.getLeftEye() != null && isShowKey){
                paint.setStyle(Paint.Style.FILL);
                    paint.getStrokeWidth();
                    canvas.drawPoint(widthScale * frameWidth* faceRectF.getLeftEye().x,  heightScale * frameHeight * faceRectF.getLeftEye().y, paint);
                    canvas.drawPoint(widthScale * frameWidth* faceRectF.getRightEye().x, heightScale * frameHeight * faceRectF.getRightEye().y, paint);
                    canvas.drawPoint(widthScale * frameWidth* faceRectF.getNose().x, heightScale * frameHeight * faceRectF.getNose().y, paint);
                    canvas.drawPoint(widthScale * frameWidth* faceRectF.getLeftMouse().x, heightScale * frameHeight * faceRectF.getLeftMouse().y, paint);
                    canvas.drawPoint(widthScale * frameWidth* faceRectF.getRightMouse().x, heightScale * frameHeight * faceRectF.getRightMouse().y, paint);

                    // A second point one pixel right and down thickens each dot without changing
                    // the stroke width.
                    canvas.drawPoint(widthScale * frameWidth* faceRectF.getLeftEye().x+1  , heightScale * frameHeight * faceRectF.getLeftEye().y+1   , paint);
                    canvas.drawPoint(widthScale * frameWidth* faceRectF.getRightEye().x+1 , heightScale * frameHeight * faceRectF.getRightEye().y+1 , paint);
                    canvas.drawPoint(widthScale * frameWidth* faceRectF.getNose().x+1     , heightScale * frameHeight * faceRectF.getNose().y+1     , paint);
                    canvas.drawPoint(widthScale * frameWidth* faceRectF.getLeftMouse().x+1, heightScale * frameHeight * faceRectF.getLeftMouse().y+1, paint);
                    canvas.drawPoint(widthScale * frameWidth* faceRectF.getRightMouse().x+1, heightScale * frameHeight * faceRectF.getRightMouse().y+1, paint);
            }

            // Age is drawn with its baseline on the box's top edge, so it sits just above the box,
            // and gender 15 px lower; text size 12 stays on the paint for later faces.
            if(faceRectF.getFaceAttributes() != null && isShowAttr){
                FaceAttributes attributes = faceRectF.getFaceAttributes();
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(12);
                canvas.drawText("年龄："+attributes.getAge(),widthScale * frameWidth* faceRectF.getX(),
                        heightScale*faceRectF.getY() * frameHeight,paint);
                canvas.drawText("性别："+attributes.getGenderDesc(),widthScale * frameWidth* faceRectF.getX(),
                        heightScale * faceRectF.getY()  * frameHeight + 15,paint);
            }
        }
    }

}
