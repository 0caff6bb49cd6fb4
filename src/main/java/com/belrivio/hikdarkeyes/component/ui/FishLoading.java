/*
 * Draws a loading spinner of small circles that each rotate around the view's center, driven by
 * one infinite ValueAnimator per circle. The constructor reads size and color, then builds the
 * circles and starts their animators. Each animator's listener writes its current angle into
 * fishAngles and invalidates, and onDraw rotates the canvas by that angle before drawing the
 * circle. Start delays of 100 ms and shrinking radii make each group trail like a tail. Animators
 * are cancelled on detach and restarted on attach.
 */
package com.belrivio.hikdarkeyes.component.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.DpUtil;
import com.belrivio.hikdarkeyes.component.ui.shape.CircleShape;

public class FishLoading extends View { //创建自定义视图FishLoading，继承View类
    /**
     * Fallback sizes that the constructor passes through DpUtil.dp2px when no attribute is set.
     */
    private final int defaultWidth = 150; //定义默认宽度
    private final int defaultHeight = 150; //定义默认高度
    private final int defaultColor = Color.WHITE; //定义默认颜色

    private int width = defaultWidth; //定义视图宽度
    private int height = defaultHeight; //定义视图高度
    private int color = defaultColor; //定义图形颜色
    private int fishCount = 5; //定义圆形图案个数
    private int alpha = 160; //定义透明度
    /**
     * Never reassigned, so createFishes always takes the two-tail branch.
     */
    private int mode = 1; //定义模式
    private PointF center; //定义中心点坐标
    private CircleShape[] fishes; //定义圆形图案数组
    private float[] fishAngles; //定义图案旋转角度数组
    /**
     * Kept so the attach and detach callbacks can restart and cancel every animator.
     */
    private final List<ValueAnimator> animators = new ArrayList<>(); //定义动画列表

    public FishLoading(Context context) { //定义构造函数，传入上下文对象，调用this方法调用另一个构造函数
        this(context, null, 0);
    }

    public FishLoading(Context context, AttributeSet attrs) { //定义构造函数，传入上下文对象和属性集，调用this方法调用另一个构造函数
        this(context, attrs, 0);
    }

    public FishLoading(Context context, AttributeSet attrs, int defStyleAttr) { //定义构造函数，传入上下文对象、属性集和默认样式，调用super方法调用父类构造函数，读取自定义属性，初始化视图属性，调用init方法初始化图形
        super(context, attrs, defStyleAttr);
        // Reads by index from the SpinnerLoading styleable.
        TypedArray attributeArray = getContext().obtainStyledAttributes(attrs, R.styleable.SpinnerLoading, defStyleAttr, 0);
        color = attributeArray.getColor(4, defaultColor);
        width = attributeArray.getDimensionPixelSize(3, DpUtil.dp2px(context, defaultWidth));
        height = attributeArray.getDimensionPixelSize(2, DpUtil.dp2px(context, defaultHeight));
        attributeArray.recycle();
        // Must run after width, height and color are read, because the circle geometry and paint
        // depend on them.
        init();
    }

    private void init() { //定义初始化方法init，初始化圆形图案，调用createFishes方法创建图形
        createFishes();
    }

    private void createFishes() { //定义创建图形createFishes，创建圆形图案，设置中心点坐标，设置半径和旋转角度
        // Built from the attribute size, not the measured size, so a layout that gives another
        // size does not re-center the circles.
        center = new PointF(width / 2, height / 2); //定义中心点坐标
        int smallerSize = Math.min(width, height); //定义较小的视图尺寸
        // Example: a 300 px square gives fishRadius 30, and radii 30, 25, 20, 15, 10 for i = 0..4
        // after integer division.
        int fishRadius = smallerSize / 10; //定义圆形图案半径
        if (mode == 0) { //模式为0
            //Tadpole
            fishes = new CircleShape[fishCount]; //定义圆形图案数组
            fishAngles = new float[fishCount]; //定义旋转角度数组
            for (int i = 0; i < fishCount; i++) { //遍历圆形图案数组
                fishes[i] = new CircleShape(); //创建圆形图案
                fishes[i].setPaintColor(color); //设置圆形图案颜色
                fishes[i].setCenter(center.x, fishRadius); //设置中心点坐标
                fishes[i].setRadius(fishRadius - fishRadius * i / 6); //设置半径
                ValueAnimator animation = ValueAnimator.ofFloat(0, 180); //定义动画对象，设置动画属性
                animators.add(animation); //保存动画对象
                // Each later circle starts 100 ms behind, so at any time it lags the one before it
                // and forms the tail.
                animation.setStartDelay(i * 100); //设置动画开始延迟
                animation.setDuration(1700); //设置动画持续时间
                // -1 is ValueAnimator.INFINITE, so the loop runs until cancel.
                animation.setRepeatCount(-1); //设置动画循环次数
                final int index = i; //定义动画索引
                animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { //添加动画监听器
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) { //定义动画更新方法
                        float value = (Float) animation.getAnimatedValue(); //获取动画属性值
                        fishAngles[index] = value; //设置旋转角度
                        invalidate(); //视图重绘
                    }
                });
                animation.start(); //启动动画
            }
        } else { //模式为1
            //Double Tadpole
            fishCount = fishCount * 2; //增加圆形图案数量
            fishes = new CircleShape[fishCount]; //定义圆形图案数组
            fishAngles = new float[fishCount]; //定义旋转角度数组
            for (int i = 0; i < fishCount / 2; i++) { //遍历圆形图案数组
                fishes[i] = new CircleShape(); //创建圆形图案
                fishes[i].setPaintColor(color); //设置圆形图案颜色
                // The top tail sits touching the top edge; rotating about center moves it on a
                // circle of radius height/2 - fishRadius.
                fishes[i].setCenter(center.x, fishRadius); //设置中心点坐标
                fishes[i].setRadius(fishRadius - fishRadius * i / 6); //设置半径
            }
            for (int i = fishCount / 2; i < fishCount; i++) { //遍历圆形图案数组
                fishes[i] = new CircleShape(); //创建圆形图案
                fishes[i].setPaintColor(color); //设置圆形图案颜色
                // The bottom tail mirrors the top one through center, starting 180 degrees away.
                fishes[i].setCenter(center.x, height - fishRadius); //设置中心点坐标
                // Subtracting fishCount / 2 restarts the shrinking radii at 0 for the second tail.
                fishes[i].setRadius(fishRadius - (i - fishCount / 2) * fishRadius / 6); //设置半径
            }

            for (int i = 0; i < fishCount; i++) { //遍历圆形图案数组
                ValueAnimator animation = ValueAnimator.ofFloat(0, 360); //定义动画对象，设置属性
                animators.add(animation); //保存动画对象
                if (i < fishCount / 2) { //动画开始延迟
                    animation.setStartDelay(i * 100); //设置动画开始延迟
                } else {
                    // Both tails use the same delays and the same 0 to 360 sweep, so they stay
                    // opposite each other.
                    animation.setStartDelay((i - fishCount / 2) * 100); //设置动画开始延迟
                }
                animation.setDuration(1700); //设置动画持续时间
                animation.setRepeatCount(-1); //设置动画循环次数
                final int index = i; //定义动画索引
                animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { //添加动画监听器
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) { //定义动画更新方法
                        float value = (Float) animation.getAnimatedValue(); //获取动画属性值
                        fishAngles[index] = value; //设置旋转角度
                        invalidate(); //视图重绘
                    }
                });
                animation.start(); //启动动画
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) { //定义onDraw方法，绘制圆形图案，遍历圆形图案数组，绘制圆形图案
        for (int i = 0; i < fishCount; i++) { //遍历圆形图案数组
            canvas.save(); //保存画布状态
            // Rotates about the center by this circle's own angle; save and restore keep each
            // rotation from adding to the next.
            canvas.rotate(fishAngles[i], center.x, center.y); //旋转画布
            fishes[i].draw(canvas); //绘制圆形图案
            canvas.restore(); //恢复画布状态
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { //定义onMeasure方法，根据原始尺寸和测量规格设置视图实际尺寸
        // resolveSize returns the attribute size unless the measure spec forces or caps it.
        int realWidth = resolveSize(width, widthMeasureSpec); //测量视图的实际宽度
        int realHeight = resolveSize(height, heightMeasureSpec); //测量视图的实际高度
        setMeasuredDimension(realWidth, realHeight); //设置视图尺寸
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ValueAnimator animator : animators) {
            // Animators cancelled on detach report not started and are restarted here; ones still
            // running from the constructor are skipped.
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (ValueAnimator animator : animators) {
            // Cancelling stops the update callbacks, so no invalidate reaches a detached view.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

}
