/*
 * Cracks the egg3Animation view on a tap and scores that egg when the animation ends. onClick
 * plays the crack sound, locks all four egg views and starts the animation at triple speed. The
 * end callback draws a random value from the activity's eggPoints, shows it in egg3Text and lowers
 * the shared moves counter before handing off to the activity.
 */
package app.handlers;

import android.animation.Animator;
import android.view.View;

import com.ixrenix.coinmaster.activity.EggGameActivity;

import java.util.Random;

public class EggGameClickListener implements View.OnClickListener {

    public final EggGameActivity activity;

    public EggGameClickListener(EggGameActivity eggGameActivity) {
        this.activity = eggGameActivity;
    }

    @Override
    public void onClick(View v) {

        activity.playCrackEggSound();
        // Every egg is locked before the crack starts, so no second egg can be picked while this
        // one plays.
        activity.egg1Animation.setClickable(false);
        activity.egg2Animation.setClickable(false);
        activity.egg3Animation.setClickable(false);
        activity.egg4Animation.setClickable(false);

        activity.egg3Animation.setSpeed(3.0f);
        activity.egg3Animation.playAnimation();
        activity.egg3Animation.addAnimatorListener(new Animator.AnimatorListener() {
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
                // The index runs from 0 to 3, so eggPoints needs at least four entries.
                int res = random.nextInt(max - min) + min;
                int eggScore = activity.eggPoints[res];

                activity.egg3Text.setText(String.valueOf(eggScore));
                activity.egg3Text.setVisibility(View.VISIBLE);

                // moves is lowered before either callback runs, so they get the moves left: 2
                // moves before the tap passes 1.
                --activity.moves;

                // A zero score goes to onEggPicked with only the moves; any other score goes to
                // showResult as text.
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
