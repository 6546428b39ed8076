/*
 * Runs the reveal for the second house tile. On tap it shows the selected image and plays a shake
 * animation, and the animation listener carries out the pick. While the tile shakes, all four
 * tiles are unclickable, so only one pick can run at a time. When the shake ends, a prize is drawn
 * at random from the first four entries of the activity's prizes array and shown on the second
 * tile's label. One chance is then spent, and control passes to onDoorPrize for a non-zero prize
 * or to onDoorResult for zero.
 */
package app.handlers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixrenix.coinmaster.activity.HouseGameActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.Random;

public class HouseTileShakeListenerB implements View.OnClickListener {
    public final HouseGameActivity activity;

    public HouseTileShakeListenerB(HouseGameActivity activity) {
        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        Animation shake = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.shake);
        activity.door2Image.setImageResource(R.drawable.selected_home);
        activity.door2Image.startAnimation(shake);
        activity.door2Image.setClickable(false);

        shake.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                activity.playVibration();
                activity.door1Image.setClickable(false);
                activity.door2Image.setClickable(false);
                activity.door3Image.setClickable(false);
                activity.door4Image.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // All four tiles stay locked after the reveal. Unlocking them is left to
                // onDoorPrize or onDoorResult.
                activity.door1Image.setClickable(false);
                activity.door2Image.setClickable(false);
                activity.door3Image.setClickable(false);
                activity.door4Image.setClickable(false);
                // nextInt(4) yields 0 to 3, so prizes must hold at least four entries. The draw
                // does not depend on which tile was tapped.
                int n = new Random().nextInt(4);
                int prize = activity.prizes[n];

                activity.door2Label.setText(String.valueOf(prize));
                activity.door2Label.setVisibility(View.VISIBLE);



                // The count is lowered before either handler is called; with 2 chances, the
                // handler receives 1.
                activity.chances--;
                if (prize != 0) {
                    activity.onDoorPrize(String.valueOf(prize),activity.chances);
                }else {
                    activity.onDoorResult(activity.chances);

                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
