package com.ixrenix.coinmaster.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The spin wheel. The adapter's item views sit evenly on a circle and the cursor is at the top
 * (12 o'clock). A touch spins the wheel until one item rests under the cursor, then the listener
 * is told which one.
 */
public class CursorWheelLayout extends FrameLayout {
    /**
     * Side of each item as a share of the wheel's radius.
     */
    public static final float ITEM_SHARE = 0.3f;
    /**
     * Full turns added to each spin; SPIN_DURATION is its length in ms.
     */
    public static final int SPIN_TURNS = 5;
    public static final long SPIN_DURATION = 3000;

    public List<View> items = new ArrayList<>();
    public OnMenuSelectedListener listener;
    /**
     * Angle of item 0, in degrees clockwise from the top. Item i sits at angle + i * 360 / count.
     */
    public float angle;
    public Random random = new Random();
    public boolean spinning;
    /**
     * Set to false by the owner to refuse spins (for example when no spins are left).
     */
    public boolean spinEnabled = true;
    /**
     * The item under the cursor after the last spin. Item 0 is there before any spin.
     */
    public int selectedPosition;

    public CursorWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces all items; angle and selectedPosition are left as they were.
     */
    public void setAdapter(CursorWheelItemAdapter adapter) {
        for (View item : items) {
            removeView(item);
        }
        items.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(this, i);
            items.add(item);
            addView(item);
        }
        requestLayout();
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Items are square, ITEM_SHARE of the radius: a 600 px wheel gives 300 * 0.3 = 90 px.
        int size = (int) (Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2 * ITEM_SHARE);
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (View item : items) {
            item.measure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutItems();
    }

    /**
     * Places each item on the circle at its current angle.
     */
    public void layoutItems() {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Item centres are (1 - ITEM_SHARE) of the radius from the middle, e.g. 300 * 0.7 = 210
        // px, which keeps 90 px items inside.
        float distance = Math.min(centerX, centerY) * (1 - ITEM_SHARE);
        for (int i = 0; i < items.size(); i++) {
            View item = items.get(i);
            // 0 degrees is the top and angles grow clockwise, so x uses sin and y uses minus cos
            // because screen y grows downward.
            double radians = Math.toRadians(angle + i * 360f / items.size());
            int x = (int) Math.round(centerX + distance * Math.sin(radians)) - item.getMeasuredWidth() / 2;
            int y = (int) Math.round(centerY - distance * Math.cos(radians)) - item.getMeasuredHeight() / 2;
            item.layout(x, y, x + item.getMeasuredWidth(), y + item.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Not taking ACTION_DOWN drops the rest of the gesture, so no click follows during a
            // spin.
            if (spinning) {
                return false;
            }
            // Keeps a swipe on the wheel from turning the page that holds it.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Any release, tap or swipe, counts as a click and starts a spin.
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        spin();
        return true;
    }

    /**
     * Turns the wheel several full turns plus a random number of item steps, so that it stops
     * with one item under the cursor, then reports that item.
     */
    public void spin() {
        if (spinning || !spinEnabled || items.isEmpty()) {
            return;
        }
        spinning = true;
        final float step = 360f / items.size();
        // The result is picked here, before the animation, and every item is equally likely.
        final int position = random.nextInt(items.size());
        // Item "position" is under the cursor when angle + position * step is a whole turn.
        final float restAngle = (360 - position * step) % 360;
        // Clockwise turn to restAngle in 0..360; the +360 undoes Java's negative remainder. E.g. 8
        // items, position 2: restAngle 270, from angle 300 extra is 330.
        float extra = ((restAngle - angle) % 360 + 360) % 360;
        // The end value grows past 360; onAnimationEnd folds it back to restAngle, which is the
        // same place.
        ValueAnimator animator = ValueAnimator.ofFloat(angle, angle + SPIN_TURNS * 360 + extra);
        animator.setDuration(SPIN_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                layoutItems();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Same place as the animated end, kept within 0..360 so angle doesn't grow spin
                // after spin.
                angle = restAngle;
                layoutItems();
                selectedPosition = position;
                // Cleared before the listener runs, so the listener can start another spin.
                spinning = false;
                if (listener != null) {
                    listener.onItemSelected(CursorWheelLayout.this, items.get(position), position);
                }
            }
        });
        animator.start();
    }

    /**
     * Supplies the wheel's item views.
     */
    public abstract static class CursorWheelItemAdapter {
        public abstract int getCount();

        public abstract View getView(View parent, int position);
    }

    public interface OnMenuSelectedListener {
        void onItemSelected(CursorWheelLayout parent, View view, int pos);
    }
}
