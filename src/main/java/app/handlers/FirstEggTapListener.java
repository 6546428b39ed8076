/*
 * Reveals a prize when the first of four eggs is tapped. Every egg is locked and the first egg's
 * crack animation plays at triple speed. When the animation ends, a random entry of the activity's
 * eggPoints is shown on that egg and one move is spent. A non-zero prize goes to showResult and a
 * zero one to onEggPicked, each given the moves left.
 */
package app.handlers;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixrenix.coinmaster.activity.EggGameActivity;

import java.util.Random;

public class FirstEggTapListener implements View.OnClickListener {
    public final EggGameActivity activity;

    public FirstEggTapListener(EggGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playCrackEggSound();
        // All four eggs are disabled before the animation, so a second tap cannot start another
        // reveal; nothing in this class turns them back on.
        activity.egg1Animation.setClickable(false);
        activity.egg2Animation.setClickable(false);
        activity.egg3Animation.setClickable(false);
        activity.egg4Animation.setClickable(false);
        activity.egg1Animation.setSpeed(3F);
        activity.egg1Animation.playAnimation();
        activity.egg1Animation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                activity.egg1Animation.setClickable(false);
                activity.egg2Animation.setClickable(false);
                activity.egg3Animation.setClickable(false);
                activity.egg4Animation.setClickable(false);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                activity.egg1Animation.setClickable(false);
                activity.egg2Animation.setClickable(false);
                activity.egg3Animation.setClickable(false);
                activity.egg4Animation.setClickable(false);
                Random eggRandom = new Random();
                int min = 0;
                int max = 3;
                // nextInt(3 - 0 + 1) + 0 is nextInt(4), so the index is 0 to 3 and eggPoints needs
                // at least four entries.
                int random = eggRandom.nextInt(max - min + 1) + min;
                int point = activity.eggPoints[random];
                activity.egg1Text.setText(String.valueOf(point));
                activity.egg1Text.setVisibility(View.VISIBLE);
                // The decrement comes before either call, so with 3 moves the callee receives 2.
                --activity.moves;
                if (point != 0)
                    activity.showResult(String.valueOf(point), activity.moves);
                else
                    activity.onEggPicked(activity.moves);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });
    }
}
