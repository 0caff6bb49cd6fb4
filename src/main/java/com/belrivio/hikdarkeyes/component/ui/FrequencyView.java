/*
 * Draws a row of vertical bars whose heights are picked at random on every draw, giving a
 * flickering level meter. While the view is attached, a Handler reposts a task that invalidates
 * every 450 ms. Attributes set bar width, spacing, minimum and maximum height, and color.
 * onSizeChanged derives the bar count, first x and baseline from the actual size. onMeasure asks
 * for a width that fits barCount bars and a height of maxBarHeight plus padding.
 */
package com.belrivio.hikdarkeyes.component.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.DpUtil;

import java.security.SecureRandom;

/**
 * 此组件只提供基本的频率变化绘制
 */
public class FrequencyView extends View {

    private final int defaultColor = R.color.frequency_color; //定义默认颜色
    private final int defaultBarGap = 2; //定义默认间隙
    private final int defaultMinHeight = 6; //定义默认最小高度
    private final int defaultMaxHeight = 24; //定义默认最大高度
    private final int defaultSpacing = 4; //定义默认间距
    private int maxBarHeight; //定义最大高度
    private int minBarHeight; //定义最小高度
    private int barWidth; //定义条宽度
    private int barSpacing; //定义条间距
    private int barCount = 6; //定义条数量
    private int startX, startY; //定义起始X、Y坐标
    private int barColor; //定义条颜色
    private int frameCounter = 0; //定义帧计数器

    SecureRandom random = new SecureRandom(); //创建随机数生成器
    private Paint barPaint = new Paint(); //创建画笔对象
    private Handler handler = new Handler(); //创建Handler对象

    public FrequencyView(Context context) { //定义构造函数，传入上下文对象，调用this方法调用另一个构造函数
        this(context, null);
    }

    public FrequencyView(Context context, AttributeSet attributeSet) { //定义构造函数，传入上下文对象和属性集，调用super方法调用父类构造函数，读取自定义属性，初始化视图属性，调用initPaint方法初始化画笔对象
        super(context, attributeSet);
        TypedArray attributeArray = context.obtainStyledAttributes(attributeSet, R.styleable.FrequencyView);
        // The bar width falls back to defaultBarGap (2), passed through DpUtil.dp2px.
        barWidth = attributeArray.getDimensionPixelSize(2, DpUtil.dp2px(context, defaultBarGap));//该函数用于获取属性数组中指定索引处的属性值。
        minBarHeight = attributeArray.getDimensionPixelSize(4, DpUtil.dp2px(context, defaultMinHeight));
        maxBarHeight = attributeArray.getDimensionPixelSize(0, DpUtil.dp2px(context, defaultMaxHeight));
        barColor = attributeArray.getColor(1, getResources().getColor(R.color.frequency_color));
        barSpacing = attributeArray.getDimensionPixelSize(3, DpUtil.dp2px(context, defaultSpacing));
        attributeArray.recycle(); //释放TypedArray对象
        initPaint();
    }

    private void initPaint() { //定义初始化画笔方法，设置画笔属性,调用updatePadding方法更新内边距
        barPaint.setColor(barColor); //设置画笔颜色
        barPaint.setAntiAlias(true); //设置画笔抗锯齿
        barPaint.setStyle(Paint.Style.STROKE); //设置画笔风格
        barPaint.setDither(true); //设置画笔抖动
        // Each bar is a line stroked barWidth wide and centered on its x coordinate.
        barPaint.setStrokeWidth(barWidth); //设置画笔宽度
        updatePadding();
    }

    private void updatePadding() { //定义更新内边距方法
        startX = getPaddingLeft();
        // Both values are replaced in onSizeChanged once the real size is known.
        startY = getPaddingTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = measureDimension(true, widthMeasureSpec);
        int desiredHeight = measureDimension(false, heightMeasureSpec);
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    private int measureDimension(boolean isWidth, int measureSpec) { //定义测量尺寸方法，传入是否为宽度和测量规范
        int result = 0; //定义结果变量
        int specMode = MeasureSpec.getMode(measureSpec); //获取测量模式
        int specSize = MeasureSpec.getSize(measureSpec); //获取测量尺寸
        switch (specMode) {
            case MeasureSpec.AT_MOST: //最大不超过测量尺寸
            case MeasureSpec.UNSPECIFIED: //测量尺寸未指定，则返回所需尺寸
                int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom(); //计算内边距
                // Example: 6 bars, spacing 4 px, width 2 px, no padding: 4 * 5 + 2 * 6 = 32 px
                // wide.
                result = isWidth ? padding + barSpacing * (barCount - 1) + barWidth * (barCount) : padding + maxBarHeight; //计算实际尺寸
                if (specMode == MeasureSpec.AT_MOST) {
                    // AT_MOST caps the desired size at the parent's limit; UNSPECIFIED keeps it.
                    result = Math.min(result, specSize); //返回最小尺寸
                }
                break;
            case MeasureSpec.EXACTLY: //精确模式，返回测量尺寸
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    @Override
    protected void onDraw(Canvas canvas) { //定义绘制方法，传入画布
        super.onDraw(canvas);
        // Combined with startY = h - paddingTop, the baseline lands at y = h; for example, h 40
        // and padding 4 give 36 + 4 = 40.
        canvas.translate(0, getPaddingTop()); //设置画布原点位置
        for (int i = 0; i < barCount; i++) { //遍历条数
            // nextInt gives 0..max-1, the modulo folds it into 0..max-min, and min is added.
            // Example: max 24, min 6 gives 0..23 mod 19, so 6..24.
            int barHeight = random.nextInt(maxBarHeight) % (maxBarHeight - minBarHeight + 1) + minBarHeight; //计算条高度
            // Bars grow upward from the baseline, with length minBarHeight + barHeight; in the
            // example that is 12..30.
            float stopY = startY - minBarHeight - barHeight;
            // The local startX hides the field; bars are spaced barSpacing + barWidth apart.
            float startX = this.startX + barSpacing * i + barWidth * i;
            canvas.drawLine(startX, this.startY, startX, stopY, barPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Shifting by barWidth puts the first stroke at paddingLeft + barWidth/2 to paddingLeft +
        // 3*barWidth/2.
        startX = getPaddingLeft() + barWidth; //计算起始X坐标
        startY = h - getPaddingTop();
        // Example: w 100, spacing 4, width 2 gives 100 / 6 + 1 = 17 bars, replacing the 6 used
        // while measuring.
        barCount = (w / (barSpacing + barWidth)) + 1; //计算条数量
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first redraw comes 600 ms after attach, then one every 450 ms.
        startBarAnimation(600);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopBarAnimation();
    }


    /**
     * Reposts itself after each redraw, so the loop runs until stopBarAnimation removes it.
     */
    private Runnable invalidateTask = new Runnable() { //定义绘制任务
        @Override
        public void run() {
            postInvalidate(); //强制重绘
            handler.postDelayed(invalidateTask, 450); //每450ms重绘一次
        }
    };

    public void startBarAnimation(int startAfter) { //定义开始条的动画
        // Removing first keeps repeated starts from running two loops at once.
        stopBarAnimation();
        handler.postDelayed(invalidateTask, startAfter);
    }

    public void stopBarAnimation() {
        handler.removeCallbacks(invalidateTask); //这里因为只有一个handler，所以只需要移除就行
    }
}
