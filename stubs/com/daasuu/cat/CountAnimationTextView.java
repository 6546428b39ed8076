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

    /** Told when a count starts (b) and when it ends (a). */
    public interface a_2 {
        void a(Object value);

        void b(Object value);
    }

    /** The animator that drives the count; callers set its duration. */
    public ValueAnimator c = new ValueAnimator();

    /** Optional listener, read when the count starts and ends. */
    public a_2 d;

    public CountAnimationTextView(Context context) {
        this(context, null);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        c.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        c.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (d != null) {
                    d.b(c.getAnimatedValue());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (d != null) {
                    d.a(c.getAnimatedValue());
                }
            }
        });
    }

    /** Counts the text from one number to another over the animator's duration. */
    public void b(int from, int to) {
        c.setIntValues(from, to);
        c.start();
    }
}
