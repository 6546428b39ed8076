/*
 * Runs the reveal for the fourth house tile. A tap shows the selected image and starts a shake
 * animation, and the animation listener performs the pick. All four tiles stay unclickable from
 * the start of the shake. When the shake ends, a random entry among the first four of prizes is
 * shown on the fourth tile's label. One chance is then spent, and the result is passed to
 * onDoorPrize when non-zero or to onDoorResult when zero.
 */
package app.handlers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixrenix.coinmaster.activity.HouseGameActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.Random;

public class HouseTileShakeListenerD implements View.OnClickListener {
    public final HouseGameActivity activity;

    public HouseTileShakeListenerD(HouseGameActivity activity) {
        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        Animation shake = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.shake);
        activity.door4Image.setImageResource(R.drawable.selected_home);
        activity.door4Image.startAnimation(shake);
        activity.door4Image.setClickable(false);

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
                activity.door1Image.setClickable(false);
                activity.door2Image.setClickable(false);
                activity.door3Image.setClickable(false);
                activity.door4Image.setClickable(false);
                // nextInt(4) gives 0 to 3, so prizes must have at least four entries, whichever
                // tile was tapped.
                int n = new Random().nextInt(4);
                int prize = activity.prizes[n];

                activity.door4Label.setText(String.valueOf(prize));
                activity.door4Label.setVisibility(View.VISIBLE);



                // The count is decremented first, so with 1 chance left, the handler receives 0.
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
