/*
 * Flips card1Layout on a tap and adds a random card's points to the shared score. The flip uses
 * two scaleX animators. oa1 squeezes the card to zero width, and at its end the card face and
 * points are picked, card1Flipped is set and oa2 widens the card again so the new face shows. Once
 * all three card flags are set, the activity gets the final score.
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

public class FlipCardFirstClickListener implements View.OnClickListener {

    public final FlipCardActivity activity;

    public FlipCardFirstClickListener(FlipCardActivity flipCardActivity) {

        this.activity = flipCardActivity;

    }

    @Override
    public void onClick(View v) {

        if (!activity.card1Flipped) {
            // The first tap takes this listener off, so a second tap during the flip does nothing.
            v.setOnClickListener(null);
            final ObjectAnimator oa1 = ObjectAnimator.ofFloat(activity.card1Layout, "scaleX", 1f, 0f);
            final ObjectAnimator oa2 = ObjectAnimator.ofFloat(activity.card1Layout, "scaleX", 0f, 1f);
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
                    // The index runs from 0 to 2, and cardImages and cardPoints are read at that
                    // same index, so each needs at least three entries in matching order.
                    int res = random.nextInt(max - min) + min;

                    activity.card1Layout.setBackgroundResource(activity.cardImages[res]);
                    int score = activity.cardPoints[res];

                    // score is shared by all three card listeners, so each flip adds to the same
                    // total.
                    activity.score+= score;
                    activity.scoreText.setText(String.valueOf(activity.score));

                    activity.card1Flipped = true;
                    oa2.start();

                    // Only the flip that sets the last of the three flags sees them all true, and
                    // it passes the total read back from scoreText.
                    if (activity.card1Flipped && activity.card2Flipped && activity.card3Flipped) {
                        activity.onAllCardsFlipped(activity.scoreText.getText().toString());
                    }
                }
            });
            oa1.start();
        }
    }
}
