/*
 * Flips card2Layout on a tap and adds a random card's points to the shared score. oa1 squeezes the
 * card to zero width. At its end a card face and its points are chosen, card2Flipped is set and
 * oa2 widens the card back, showing the new face. When all three card flags are set, the activity
 * receives the final score.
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

public class FlipCardSecondClickListener implements View.OnClickListener {

    public final FlipCardActivity activity;

    public FlipCardSecondClickListener(FlipCardActivity flipCardActivity) {

        this.activity = flipCardActivity;

    }

    @Override
    public void onClick(View v) {

        if (!activity.card2Flipped) {
            // The first tap takes this listener off, so a second tap during the flip does nothing.
            v.setOnClickListener(null);
            final ObjectAnimator oa1 = ObjectAnimator.ofFloat(activity.card2Layout, "scaleX", 1f, 0f);
            final ObjectAnimator oa2 = ObjectAnimator.ofFloat(activity.card2Layout, "scaleX", 0f, 1f);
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

                    // res is 0, 1 or 2 and indexes both cardImages and cardPoints, so the two
                    // arrays must line up and hold at least three entries.
                    int res = random.nextInt(max - min) + min;
                    activity.card2Layout.setBackgroundResource(activity.cardImages[res]);

                    int score = activity.cardPoints[res];

                    // The total lives on the activity, so points from all three cards add up in
                    // the same field.
                    activity.score+= score;
                    activity.scoreText.setText(String.valueOf(activity.score));

                    activity.card2Flipped = true;
                    oa2.start();

                    // Only the flip that completes the set of three flags sees every flag true and
                    // reports the score shown in scoreText.
                    if (activity.card1Flipped && activity.card2Flipped && activity.card3Flipped) {
                        activity.onAllCardsFlipped(activity.scoreText.getText().toString());
                    }
                }
            });
            oa1.start();
        }
    }
}
