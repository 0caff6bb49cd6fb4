/*
 * Shows a short row of child views that each expire. addView stamps every new child with its add
 * time and, once three children are present, fades out the oldest one that is not already leaving.
 * A handler loop started on attach fades out child 0 when its stamp is older than displayDuration,
 * and the loop stops on detach. onMeasure and onLayout give children fixed styled sizes and center
 * the primary one, while a LayoutTransition animates arrivals and the shifting of the other
 * children. Every removal through removeView is reported to a weakly held listener.
 */
package com.melrovo.view;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.melrovo.camera.manager.AppSettings;
import com.hikvision.hikdarkeyes.R;

import java.lang.ref.WeakReference;

public class PushViewGroup extends ViewGroup {
    /**
     * Milliseconds a child stays before the expiry check fades it; shared by all instances and
     * overwritten by updateDisplayDuration on every attach.
     */
    public static int displayDuration = 2000;
    private  int height;
    private  int width;

	/**
	 * first view width
	 */
	private int primaryWidth;
	/**
	 * first view height
	 */
	private int primaryHeight;


	/**
	 * second view width
	 */
	private int secondaryWidth;
	/**
	 * second view height
	 */
	private int secondaryHeight;

	/**
	 * view spacing
	 */
	private int spacing;

	private Handler handler = new PushHandler(this);

	private WeakReference<ViewRemovedListener> listener;

	public PushViewGroup(Context context) {
		this(context, null, 0);
	}

	public PushViewGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PushViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		loadAttributes(context, attrs);
	}

	/**
	 * Only a weak reference is kept, so the caller must hold the listener elsewhere or callbacks
	 * stop once it is collected.
	 */
	public void setViewListener(ViewRemovedListener listener) {
		this.listener = new WeakReference<ViewRemovedListener>(listener);
	}

	/**
	 * Reads the styleable by raw index; missing values default to 300 px for the primary size, 200
	 * px for the secondary size and 0 spacing.
	 */
	private void loadAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PushViewGroup);
		primaryWidth = a.getDimensionPixelSize(4, 300);
		primaryHeight = a.getDimensionPixelSize(3, 300);
		secondaryWidth = a.getDimensionPixelSize(1, 200);
		secondaryHeight = a.getDimensionPixelSize(0, 200);
		spacing = a.getDimensionPixelSize(2, 0);
		a.recycle();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// onDetachedFromWindow nulls the handler, so a re-attached view needs a new one before the
		// loop restarts.
		if (handler == null) {
			handler = new PushHandler(this);
		}
        updateDisplayDuration();
		scheduleExpiryCheck();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeMessages(1);
		handler = null;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		int centerX = width / 2;
		int centerY = height / 2;
		if (count == 1) {
			View v = getChildAt(0);
			int halfHeight = v.getMeasuredHeight() / 2;
			int halfWidth = v.getMeasuredWidth() / 2;
			v.layout(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
		} else {
			//确定起始点，让host view 的中点在 primary view 的中点上
			int left = centerX - (primaryWidth / 2) - spacing - secondaryWidth;
			// Children are placed from the last index to the first, so the newest sits leftmost.
			// With width 1000, primary 300, secondary 200 and spacing 20, left starts at
			// 500-150-20-200 = 130. With three children, index 2 takes 130–330, index 1 (primary)
			// takes 350–650, centered on 500, and index 0 takes 670–870.
			for (int i = count - 1; i >= 0; i--) {
				View v = getChildAt(i);
				int halfHeight = v.getMeasuredHeight() / 2;
				v.layout(left, centerY - halfHeight, left + v.getMeasuredWidth(), centerY + halfHeight);
				left = left + v.getMeasuredWidth() + spacing;
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		width = w;
		height = h;
		setupLayoutTransition();
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		return  super.drawChild(canvas, child, drawingTime);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int count = getChildCount();
		// A single child, or index 0 of two, gets the primary size; with three or more, index 1
		// gets it and the rest get the secondary size, which for up to three children is the child
		// onLayout centers.
		if (count == 1) {
			getChildAt(0).measure(toExactMeasureSpec(primaryWidth), toExactMeasureSpec(primaryHeight));
		} else if (count == 2) {
			getChildAt(0).measure(toExactMeasureSpec(primaryWidth), toExactMeasureSpec(primaryHeight));
			getChildAt(1).measure(toExactMeasureSpec(secondaryWidth), toExactMeasureSpec(secondaryHeight));
		} else {
			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);
				if (i == 1) {
					child.measure(toExactMeasureSpec(primaryWidth), toExactMeasureSpec(primaryHeight));
				} else {
					child.measure(toExactMeasureSpec(secondaryWidth), toExactMeasureSpec(secondaryHeight));
				}
			}
		}
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	private int toExactMeasureSpec(int childLength) {
		return MeasureSpec.makeMeasureSpec(childLength, MeasureSpec.EXACTLY);
	}

	@Override
	public void addView(View child) {
		// The add time goes into the tag keyed by the child's own id, so that id must be an
		// application resource id, which View.setTag(int, Object) requires; scheduleExpiryCheck
		// reads it back as a Long.
		long now = SystemClock.elapsedRealtime();
		child.setTag(child.getId(), now);
		int count = getChildCount();
		// At most one child is faded per add, and only one with at least two newer children after
		// it. With three children, none leaving, index 0 goes; if index 0 is already leaving, i =
		// 1 gives 3 - 1 = 2 and nothing is faded.
		if (count >= 3) {
			for (int i = 0; i < count; i++) {
				View view = getChildAt(i);
				if (!"disapearing".equals(view.getTag(view.getId()))) {
					if ((count - i) >= 3) {
						animateRemove(view);
						break;
					}
				}
			}
		}
		super.addView(child);
	}

	@Override
	public void removeView(View child) {
		super.removeView(child);
		ViewRemovedListener l = listener == null ? null : listener.get();
		if (l != null) {
			l.removed(child);
		}
	}

	private void animateRemove(final View view) {
		// The "disapearing" marker replaces the time stamp, so addView and scheduleExpiryCheck
		// skip this view.
		view.setTag(view.getId(), "disapearing");
		ObjectAnimator disappear = ObjectAnimator.ofPropertyValuesHolder(view,
				PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
				PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
				PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
		disappear.setDuration(150);
		disappear.setInterpolator(new AccelerateInterpolator());
		disappear.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			boolean removedFlag = false;

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// The view is removed when the fade is nearly done, or early once the group holds
				// more than three children; removedFlag limits removeView and the listener call to
				// once, since updates keep arriving.
				if (getChildCount() > 3 || animation.getAnimatedFraction() >= 0.999f) {
					if (!removedFlag) {
						removeView(view);
						removedFlag = true;
					}
				}
			}
		});
		disappear.start();
	}

	private void scheduleExpiryCheck() {
		// Only child 0, the oldest and rightmost, is checked; after it leaves, the next child
		// moves to index 0 and is judged on its own stamp. With displayDuration 2000, a child
		// stamped at 5000 ms fades on the first check at or after 7000 ms.
		View child = getChildAt(0);
		if (child != null) {
			Object o = child.getTag(child.getId());
			if (!"disapearing".equals(o)) {
                long lastDisplayTime = (Long) o;
                if ((SystemClock.elapsedRealtime() - lastDisplayTime) >= displayDuration) {
                    animateRemove(child);
				}
			}
			// Checks again every 100 ms while a child exists and every 1000 ms when the group is
			// empty; each call posts the next one, so the loop runs until onDetachedFromWindow
			// removes message 1.
			handler.sendEmptyMessageDelayed(1, 100);
		} else {
			handler.sendEmptyMessageDelayed(1, 1000);
		}
	}

	private void setupLayoutTransition() {
		LayoutTransition lt = new LayoutTransition();
		ObjectAnimator animatorIn = ObjectAnimator.ofPropertyValuesHolder((Object) null,
				PropertyValuesHolder.ofFloat("alpha", 0, 1),
				PropertyValuesHolder.ofFloat("scaleX", 0, 1),
				PropertyValuesHolder.ofFloat("scaleY", 0, 1));
		animatorIn.setInterpolator(new DecelerateInterpolator());
		lt.setDuration(LayoutTransition.APPEARING, 100);
		lt.setStartDelay(LayoutTransition.APPEARING, 0);
		lt.setAnimator(LayoutTransition.APPEARING, animatorIn);

		// Used for the children that shift when another arrives or leaves; LayoutTransition
		// animates their bounds and scroll from the old layout to the new one over 100 ms.
		ObjectAnimator shuffle = ObjectAnimator.ofPropertyValuesHolder(this,
				PropertyValuesHolder.ofInt("left", 1, 1),
				PropertyValuesHolder.ofInt("top", 0, 1),
				PropertyValuesHolder.ofInt("right", 0, 1),
				PropertyValuesHolder.ofInt("bottom", 0, 1),
				PropertyValuesHolder.ofInt("scrollX", 0, 1),
				PropertyValuesHolder.ofInt("scrollY", 0, 1));
		lt.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0);
		lt.setDuration(LayoutTransition.CHANGE_APPEARING, 100);
		lt.setAnimator(LayoutTransition.CHANGE_APPEARING, shuffle);

		ObjectAnimator changeOut = shuffle.clone();
		lt.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
		lt.setDuration(LayoutTransition.CHANGE_DISAPPEARING, 100);
		lt.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, changeOut);

		// A removal starts no transition of its own; the visible fade comes from animateRemove.
		lt.disableTransitionType(LayoutTransition.DISAPPEARING);
		setLayoutTransition(lt);
	}

	public interface ViewRemovedListener {
		void removed(View v);
	}

	/**
	 * Holds the group weakly; if it has been collected, the message is dropped and the loop ends.
	 */
	private static class PushHandler extends Handler {
		private WeakReference<PushViewGroup> contextRef = null;

		public PushHandler(PushViewGroup host) {
			contextRef = new WeakReference<PushViewGroup>(host);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				PushViewGroup group = contextRef.get();
				if (group != null) {
					group.scheduleExpiryCheck();
				}
				break;
			}
		}
	}

    private static void updateDisplayDuration(){
        // Maps sign speed modes 1, 2 and 3 to 1000, 2000 and 3000 ms; any other value falls back
        // to 2000.
        int speedModeIndex = AppSettings.getInstance().getSignSpeedMode();
        switch (speedModeIndex){
            case 1:
                displayDuration = 1000;
                break;
            case 2:
                displayDuration = 2000;
                break;
            case 3:
                displayDuration = 3000;
                break;
            default:
                displayDuration = 2000;
                break;
        }
    }
}
