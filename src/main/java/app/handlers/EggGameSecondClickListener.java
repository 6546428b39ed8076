/*
 * Cracks the egg4Animation view on a tap and scores that egg when the animation ends. onClick
 * plays the crack sound, locks all four egg views and starts the animation at triple speed. The
 * end callback picks a random value from the activity's eggPoints, writes it into egg4Text and
 * lowers the shared moves counter, then hands the result to the activity.
 */
package app.handlers;

import android.animation.Animator;
import android.view.View;

import com.ixrenix.coinmaster.activity.EggGameActivity;

import java.util.Random;

public class EggGameSecondClickListener implements View.OnClickListener {

    public final EggGameActivity activity;

    public EggGameSecondClickListener(EggGameActivity eggGameActivity) {
        this.activity = eggGameActivity;
    }

    @Override
    public void onClick(View v) {

        activity.playCrackEggSound();
        // All four eggs are locked first, so no other egg can be chosen during this crack.
        activity.egg1Animation.setClickable(false);
        activity.egg2Animation.setClickable(false);
        activity.egg3Animation.setClickable(false);
        activity.egg4Animation.setClickable(false);

        activity.egg4Animation.setSpeed(3.0f);
        activity.egg4Animation.playAnimation();
        activity.egg4Animation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                activity.egg1Animation.setClickable(false);
                activity.egg2Animation.setClickable(false);
                activity.egg3Animation.setClickable(false);
                activity.egg4Animation.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                activity.egg1Animation.setClickable(false);
                activity.egg2Animation.setClickable(false);
                activity.egg3Animation.setClickable(false);
                activity.egg4Animation.setClickable(false);

                int min = 0;
                int max = 4;

                Random random = new Random();
                // The index is 0 to 3 inclusive, so eggPoints must hold at least four values.
                int res = random.nextInt(max - min) + min;
                int eggScore = activity.eggPoints[res];

                activity.egg4Text.setText(String.valueOf(eggScore));
                activity.egg4Text.setVisibility(View.VISIBLE);

                // The decrement comes first, so the activity gets the moves still left: 3 before
                // the tap passes 2.
                --activity.moves;

                // A zero score calls onEggPicked; any other score is passed as a string to
                // showResult.
                if (eggScore == 0) {
                    activity.onEggPicked(activity.moves);
                } else {
                    activity.showResult(String.valueOf(eggScore), activity.moves);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
