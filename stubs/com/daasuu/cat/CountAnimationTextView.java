// Stand-in for the CountAnimationTextView library's text view: own small code that counts
// the shown number with a ValueAnimator, not the real library.
package com.daasuu.cat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountAnimationTextView extends TextView {

    /** Told when a count starts and when it ends. */
    public interface CountAnimationListener {
        void onAnimationStart(Object animatedValue);

        void onAnimationEnd(Object animatedValue);
    }

    /** The animator that drives the count. */
    public final ValueAnimator countAnimator = new ValueAnimator();

    /** Optional listener, read when the count starts and ends. */
    private CountAnimationListener countAnimationListener;

    public CountAnimationTextView(Context context) {
        this(context, null);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        countAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        countAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (countAnimationListener != null) {
                    countAnimationListener.onAnimationStart(countAnimator.getAnimatedValue());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (countAnimationListener != null) {
                    countAnimationListener.onAnimationEnd(countAnimator.getAnimatedValue());
                }
            }
        });
    }

    public CountAnimationTextView setAnimationDuration(long duration) {
        countAnimator.setDuration(duration);
        return this;
    }

    public void setCountAnimationListener(CountAnimationListener listener) {
        countAnimationListener = listener;
    }

    /** Counts the text from one number to another over the animator's duration. */
    public void countAnimation(int fromValue, int toValue) {
        countAnimator.setIntValues(fromValue, toValue);
        countAnimator.start();
    }
}
