/*
 * Draws the view's drawable cropped to a circle by filling a circle with a BitmapShader, with an
 * optional solid background disc and an optional ring painted by a radial gradient. Image,
 * padding, size and border changes all run through updateShader. It rebuilds the bitmap shader and
 * paints, the square viewBounds and drawBounds with their radii, the ring gradient and the shader
 * matrix. onDraw then only reads these precomputed values. Calls that reach updateShader before
 * readAttributes finishes only set pendingSetup, and readAttributes replays one update afterwards.
 */
package com.belrivio.hikdarkeyes.component.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.hikvision.hikdarkeyes.R;

public class CircleImageViewShader extends ImageView {
    /**
     * The only scale type accepted. updateShaderMatrix does its own center-crop, so the value
     * given to the superclass only matters when the circular path is disabled and super.onDraw
     * paints.
     */
    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * Square the image circle is drawn in: viewBounds inset by borderWidth - 1 unless
     * borderOverlay is set, and the shader matrix maps the bitmap onto it.
     */
    private final RectF drawBounds = new RectF();
    /**
     * Largest centered square inside the padding; the ring and the outline provider use it.
     */
    private final RectF viewBounds = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint circleBackgroundPaint = new Paint();

    private int borderColor = Color.BLACK;
    private int borderWidth = 0;
    private int circleBackgroundColor = 0;

    private Bitmap image;
    private BitmapShader imageShader;

    private int imageWidth;
    private int imageHeight;

    /**
     * Half the viewBounds side minus borderWidth, so outerRadius + borderWidth is the outer edge
     * of the ring.
     */
    private float outerRadius;
    /**
     * Half the drawBounds side; the radius of both the image disc and the background disc.
     */
    private float innerRadius;

    private ColorFilter colorFilter;

    /**
     * Set when updateShader runs before setupDone, so readAttributes knows it must run the update
     * once more.
     */
    private boolean pendingSetup;
    private boolean setupDone;

    private boolean borderOverlay;
    private boolean disableCircularTransformation;


    private int drawMode;
    private int sweepAngle;
    private int layoutMode;
    private int angle = 0;


    private final Matrix tempMatrix = new Matrix();


    public CircleImageViewShader(Context context) {
        this(context, null);
    }

    public CircleImageViewShader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageViewShader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Values are read by styleable index, not by attribute name.
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageViewShader);
        drawMode = attributeArray.getInt(6, 0);
        sweepAngle = attributeArray.getInt(3, 360);
        layoutMode = attributeArray.getInt(5, 0);
        borderWidth = attributeArray.getDimensionPixelSize(0, 0);
        borderColor = attributeArray.getColor(1, Color.BLACK);
        borderOverlay = attributeArray.getBoolean(2, false);
        // Takes the first of the two indices that has a value; with neither, the color stays 0
        // (transparent) and onDraw skips the background disc.
        if (attributeArray.hasValue(3)) {
            circleBackgroundColor = attributeArray.getColor(3, 0);
        } else if (attributeArray.hasValue(4)) {
            circleBackgroundColor = attributeArray.getColor(4, 0);
        }
        attributeArray.recycle();

        // Goes straight to super because this class's setScaleType only validates and never
        // forwards the value.
        super.setScaleType(SCALE_TYPE);
        setupDone = true;
        // ViewOutlineProvider exists only from API 21, so older devices get the default outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new CircleOutlineProvider());
        }
        // Replays an update that was requested earlier and skipped because setupDone was still
        // false.
        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any other type throws. CENTER_CROP is accepted but not forwarded, since readAttributes
        // already set it on the superclass.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When disabled, updateImage has dropped the bitmap and the plain ImageView drawing is
        // used.
        if (disableCircularTransformation) {
            super.onDraw(canvas);
            return;
        }

        // No bitmap (null drawable or failed conversion) means nothing is drawn, not even the
        // border.
        if (image == null) {
            return;
        }

        // Draw circleBackground
        if (circleBackgroundColor != Color.TRANSPARENT) {
            // Uses the same center and radius as the image, so it shows through transparent pixels
            // of the bitmap.
            canvas.drawCircle(drawBounds.centerX(), drawBounds.centerY(), innerRadius, circleBackgroundPaint);
        }

        // Draw border
        if (borderWidth > 0) {
            // This radius is half the viewBounds side. The gradient is transparent inside
            // innerRadius, so only the ring shows, and the bitmap drawn next covers the overlap.
            canvas.drawCircle(viewBounds.centerX(), viewBounds.centerY(), outerRadius + borderWidth, borderPaint);
        }

        // Draw bitmap
        canvas.drawCircle(drawBounds.centerX(), drawBounds.centerY(), innerRadius, imagePaint);


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes both bounds, so the radii, gradient and matrix must all be rebuilt.
        updateShader();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updateShader();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updateShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(@ColorInt int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        // Only the color changes and the geometry stays the same, so a redraw is enough.
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderShader(Shader shader) {
        // updateShader installs its own gradient on borderPaint whenever the ring radius is
        // positive, so a shader set here lasts only until the next size, padding, image or border
        // change. No invalidate is issued here.
        borderPaint.setShader(shader);
    }

    public int getCircleBackgroundColor() {
        return circleBackgroundColor;
    }

    public void setCircleBackgroundColor(@ColorInt int circleBackgroundColor) {
        if (circleBackgroundColor == this.circleBackgroundColor) {
            return;
        }

        this.circleBackgroundColor = circleBackgroundColor;
        circleBackgroundPaint.setColor(circleBackgroundColor);
        invalidate();
    }

    public void setCircleBackgroundColorResource(@ColorRes int circleBackgroundRes) {
        // Uses Resources.getColor(int), so the color is resolved without a theme.
        setCircleBackgroundColor(getContext().getResources().getColor(circleBackgroundRes));
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // Width feeds outerRadius, the drawBounds inset and the gradient stops, so a full rebuild
        // is needed.
        updateShader();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }

        this.borderOverlay = borderOverlay;
        updateShader();
    }

    public void setDisableCircularTransformation(boolean disableCircularTransformation) {
        if (this.disableCircularTransformation == disableCircularTransformation) {
            return;
        }

        this.disableCircularTransformation = disableCircularTransformation;
        // updateImage either drops the bitmap or converts the drawable again, depending on the new
        // flag.
        updateImage();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Each image setter calls super first so that getDrawable inside updateImage returns the
        // new drawable.
        updateImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateImage();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        updateImage();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateImage();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Compares by reference. The filter is kept here and applied to imagePaint rather than
        // passed to super, which is why getColorFilter returns this field.
        if (cf == colorFilter) {
            return;
        }

        colorFilter = cf;
        updateColorFilter();
        invalidate();
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    private void updateColorFilter() {
        if (imagePaint != null) {
            imagePaint.setColorFilter(colorFilter);
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, so no drawing is needed.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                // A ColorDrawable has no intrinsic size, so a 2x2 bitmap is filled with its color;
                // the shader matrix then scales it to fill the circle.
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                // A drawable whose intrinsic width or height is not positive makes createBitmap
                // throw; the catch below returns null, and then nothing is drawn.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            // Bounds match the whole bitmap, so the drawable is stretched to fill it.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void updateImage() {
        if (disableCircularTransformation) {
            image = null;
        } else {
            image = drawableToBitmap(getDrawable());
        }

        updateShader();
    }

    private void updateShader() {
        if (!setupDone) {
            pendingSetup = true;
            return;
        }

        // Both sizes zero means the view is not laid out yet; onSizeChanged calls this again once
        // it has a size.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }

        // Without a bitmap there is nothing to build, so only a redraw is requested and onDraw
        // returns early.
        if (image == null) {
            invalidate();
            return;
        }

        imageShader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        imagePaint.setShader(imageShader);

        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setAntiAlias(true);

        circleBackgroundPaint.setStyle(Paint.Style.FILL);
        circleBackgroundPaint.setAntiAlias(true);
        circleBackgroundPaint.setColor(circleBackgroundColor);

        imageHeight = image.getHeight();
        imageWidth = image.getWidth();

        viewBounds.set(getSquareBounds());
        // Example: a 100x100 view, no padding, borderWidth 10: viewBounds is 0..100 and
        // outerRadius = (100 - 20) / 2 = 40, so the ring's outer edge is 50.
        outerRadius = Math.min((viewBounds.height() - borderWidth * 2) / 2, (viewBounds.width() - borderWidth * 2) / 2);

        drawBounds.set(viewBounds);
        if (!borderOverlay && (borderWidth > 0)) {
            // Continuing the example: an inset of 9 gives 9..91, width 82, so innerRadius is 41
            // and the image reaches one pixel under the ring.
            drawBounds.inset(borderWidth - 1.0f, borderWidth - 1.0f);
        }
        innerRadius = Math.min(drawBounds.height() / 2, drawBounds.width() / 2);

        int[] ds = {0x00000000, 0x00000000,
                getResources().getColor(R.color.port_video_recognition_border_dark),
                getResources().getColor(R.color.port_video_recognition_border_light)};
        // Stops as fractions of the outer radius: 0, 41/50 = 0.82, 0.82, 1. The gradient is
        // transparent up to radius 41, then blends dark to light out to 50.
        float[] ps = {0.00f, innerRadius / (outerRadius + borderWidth), innerRadius / (outerRadius + borderWidth), 1f};
        // RadialGradient rejects a radius that is not positive, so a view with no room keeps its
        // previous border shader.
        if ((outerRadius + borderWidth) > 0) {
            RadialGradient radialGradient = new RadialGradient(viewBounds.centerX(), viewBounds.centerY(), outerRadius + borderWidth, ds, ps, Shader.TileMode.CLAMP);
            borderPaint.setShader(radialGradient);
        }
        updateColorFilter();
        // Needs imageWidth, imageHeight and drawBounds, which are set above.
        updateShaderMatrix();
        invalidate();
    }

    /**
     * Example: 200x100 with padding 10 on every side gives an available area of 180x80 and side
     * 80. left = 10 + 50 = 60 and top = 10, giving (60, 10, 140, 90).
     */
    private RectF getSquareBounds() {
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        int sideLength = Math.min(availableWidth, availableHeight);

        float left = getPaddingLeft() + (availableWidth - sideLength) / 2f;
        float top = getPaddingTop() + (availableHeight - sideLength) / 2f;

        return new RectF(left, top, left + sideLength, top + sideLength);
    }

    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        // Resets to identity so earlier scale and translate do not build up.
        shaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying. Example: a 200x100 bitmap in an 82x82
        // square gives 16400 > 8200, so it scales to fit the height (0.82) and centers
        // horizontally with dx = (82 - 164) / 2 = -41.
        if ((imageWidth * drawBounds.height() > drawBounds.width() * imageHeight)) {
            scale = drawBounds.height() / (float) imageHeight;
            dx = (drawBounds.width() - imageWidth * scale) * 0.5f;
        } else {
            scale = drawBounds.width() / (float) imageWidth;
            dy = (drawBounds.height() - imageHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Adding 0.5 and casting truncates toward zero, so -41 + 0.5 becomes -40. Then
        // drawBounds.left (9) is added, for a shift of -31.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + drawBounds.left, (int) (dy + 0.5f) + drawBounds.top);

        imageShader.setLocalMatrix(shaderMatrix);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private class CircleOutlineProvider extends ViewOutlineProvider {
        @Override
        public void getOutline(View view, Outline outline) {
            Rect rect = new Rect();
            viewBounds.roundOut(rect);
            // A corner radius of half the width makes the outline a circle, so elevation shadows
            // follow the circle.
            outline.setRoundRect(rect, rect.width() / 2.0f);
        }
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        // Only stores the value and requests a redraw.
        this.angle = angle;
        invalidate();
    }

}
