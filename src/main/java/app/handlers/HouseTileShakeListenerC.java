/*
 * Runs the reveal for the third house tile. On tap it shows the selected image and plays a shake
 * animation, and the animation listener carries out the pick. During the shake, all four tiles are
 * made unclickable, so a second tap cannot start another pick. When the shake ends, a prize is
 * drawn at random from the first four entries of prizes and shown on the third tile's label. One
 * chance is then spent, and the result goes to onDoorPrize when non-zero or to onDoorResult when
 * zero.
 */
package app.handlers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixrenix.coinmaster.activity.HouseGameActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.Random;

public class HouseTileShakeListenerC implements View.OnClickListener {
    public final HouseGameActivity activity;

    public HouseTileShakeListenerC(HouseGameActivity activity) {
        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        Animation shake = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.shake);
        activity.door3Image.setImageResource(R.drawable.selected_home);
        activity.door3Image.startAnimation(shake);
        activity.door3Image.setClickable(false);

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
                // The tiles are locked again at the end, and unlocking is left to the result
                // handlers called below.
                activity.door1Image.setClickable(false);
                activity.door2Image.setClickable(false);
                activity.door3Image.setClickable(false);
                activity.door4Image.setClickable(false);
                // nextInt(4) returns 0 to 3, so the prizes array needs at least four entries. For
                // example, n = 2 shows prizes[2] on this tile.
                int n = new Random().nextInt(4);
                int prize = activity.prizes[n];

                activity.door3Label.setText(String.valueOf(prize));
                activity.door3Label.setVisibility(View.VISIBLE);



                // The decrement happens first, so onDoorPrize and onDoorResult see the chances
                // left after this pick.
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
