/*
 * Handles a tap on door1Image: it marks the door as selected, plays a shake animation and draws a
 * prize when the shake ends. The start and end callbacks lock all four doors. The end callback
 * picks a random entry from the activity's prizes, shows it in door1Label and lowers the shared
 * chances counter before reporting to the activity.
 */
package app.handlers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixrenix.coinmaster.activity.HouseGameActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.Random;

public class HouseGameClickListener implements View.OnClickListener {

    public final HouseGameActivity activity;

    public HouseGameClickListener(HouseGameActivity houseGameActivity) {
        this.activity = houseGameActivity;
    }

    @Override
    public void onClick(View v) {

        Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.shake);
        activity.door1Image.setImageResource(R.drawable.selected_home);
        activity.door1Image.startAnimation(animation);
        // The tapped door is locked at once; the other three are locked when the animation starts.
        activity.door1Image.setClickable(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The vibration comes from the animation start, not from the tap itself.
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

                int min = 0;
                int max = 4;

                Random random = new Random();
                // The index runs from 0 to 3, so prizes needs at least four entries.
                int res = random.nextInt(max - min) + min;
                int prize = activity.prizes[res];

                activity.door1Label.setText(String.valueOf(prize));
                activity.door1Label.setVisibility(View.VISIBLE);
                // chances is lowered before reporting, so both callbacks get the chances left: 3
                // before the tap passes 2.
                --activity.chances;

                // A zero prize goes to onDoorResult; any other value goes to onDoorPrize.
                if (prize == 0) {
                    activity.onDoorResult(activity.chances);
                } else {
                    activity.onDoorPrize(String.valueOf(prize), activity.chances);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
