/*
 * Flips card3Layout on a tap and adds a random card's points to the shared score. oa1 shrinks the
 * card to zero width. When it ends, a face and its points are chosen, card3Flipped is set and oa2
 * expands the card again so the new face appears. After all three flags are set, the activity is
 * sent the final score.
 */
package app.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.ixrenix.coinmaster.activity.FlipCardActivity;

import java.util.Random;

public class FlipCardThirdClickListener implements View.OnClickListener {

    public final FlipCardActivity activity;

    public FlipCardThirdClickListener(FlipCardActivity flipCardActivity) {

        this.activity = flipCardActivity;

    }

    @Override
    public void onClick(View v) {

        if (!activity.card3Flipped) {
            // The first tap takes this listener off, so a second tap during the flip does nothing.
            v.setOnClickListener(null);
            final ObjectAnimator oa1 = ObjectAnimator.ofFloat(activity.card3Layout, "scaleX", 1f, 0f);
            final ObjectAnimator oa2 = ObjectAnimator.ofFloat(activity.card3Layout, "scaleX", 0f, 1f);
            oa1.setInterpolator(new DecelerateInterpolator());
            oa2.setInterpolator(new AccelerateDecelerateInterpolator());
            oa1.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    activity.playFlipSound();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    int min = 0;
                    int max = 3;

                    Random random = new Random();
                    // res falls between 0 and 2 and selects both the image and the points, so
                    // cardImages and cardPoints must match by index and have at least three
                    // entries.
                    int res = random.nextInt(max - min) + min;

                    activity.card3Layout.setBackgroundResource(activity.cardImages[res]);

                    int score = activity.cardPoints[res];

                    // Each card listener adds to this one score field, so the shown number is the
                    // sum of the cards flipped so far.
                    activity.score+= score;
                    activity.scoreText.setText(String.valueOf(activity.score));

                    activity.card3Flipped = true;
                    oa2.start();

                    // Only the flip that sets the last of the three flags finds all of them true
                    // and sends the total read from scoreText.
                    if (activity.card1Flipped && activity.card2Flipped && activity.card3Flipped) {
                        activity.onAllCardsFlipped(activity.scoreText.getText().toString());
                    }
                }
            });
            oa1.start();
        }
    }
}
