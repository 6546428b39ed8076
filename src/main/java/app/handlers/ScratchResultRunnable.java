/*
 * Applies a finished round's prize and chance count to ScratchCardActivity when run. When the
 * activity's source is SpinWheel, the prize is added to the displayed coin total, the total is
 * saved, and a win or sorry dialog follows. Otherwise the chances left decide the path. A negative
 * count resets the moves to 0 and grants daily chances. Zero or more saves the count and opens
 * SuccessActivity with the prize as the score.
 */
package app.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.ixrenix.coinmaster.activity.ScratchCardActivity;
import com.ixrenix.coinmaster.activity.SuccessActivity;

public class ScratchResultRunnable implements Runnable {
    public final ScratchCardActivity activity;
    public final String prize;
    public final int chancesLeft;

    public ScratchResultRunnable(ScratchCardActivity activity, String prize, int chancesLeft) {
        this.activity = activity;
        this.prize = prize;
        this.chancesLeft = chancesLeft;
    }

    @Override
    public void run() {

        // Spin-wheel results add the prize to the coin total. Every other source is treated as a
        // scratch-card result keyed on the chances left.
        if(activity.source != null && activity.source.equals("SpinWheel") ){
            activity.spinView.setText("0");
            // The total is read back from the on-screen text, so that text must hold an integer.
            // For example, 150 shown plus a prize of "25" shows and saves 175.
            int total = Integer.parseInt(activity.totalView.getText().toString());
            total = total+ Integer.parseInt(prize);
            activity.totalView.setText(String.valueOf(total));
            activity.prefs.setTotalCoin(String.valueOf(total));
            String image = "";
            String message = "";
            String title = "";

            // Only the exact string "0" counts as a loss. Any other prize builds a message such as
            // "You Win 25" with the win image.
            if (prize.equals("0")) {
                title = "Sorry!!!";
                message = "Better Luck Next Time.";
                image = "sorry_popup";
            } else {
                message = "";
                message += "You Win ";
                message += prize;
                title = "Congrats!!!";
                image = "win_popup";

            }
            activity.showActionDialog("SpinWheelActivity",message, title ,image);

        }else {
            // A negative count means no moves remain. The stored count is reset to 0, and daily
            // chances are granted after the toast.
            if (chancesLeft <= -1) {
                activity.prefs.setScratch(0);
                activity.spinView.setText(String.valueOf(0));
                // The stored count is read back right after being set to 0, so the warning depends
                // on what setScratch stored, not on chancesLeft.
                boolean newDay = activity.prefs.getScratch() <= 0;
                if(newDay){
                    activity.showToast( "This Score will not count as you have not enough moves to play game.");
                }
                Toast.makeText(activity, "No Moves Available.", Toast.LENGTH_SHORT).show();
                activity.grantDailyChances();
            }
            else if (chancesLeft == 0){

                // Zero chances means the last move was just used. The score still counts: the
                // stored count becomes 0, and the user goes to the success screen with this screen
                // finished.
                activity.prefs.setScratch(0);
                activity.spinView.setText(String.valueOf(0));
                Intent intent = new Intent(activity, SuccessActivity.class);
                intent.putExtra("Score",prize);
                intent.putExtra("activity_name", "ScratchCardActivity");
                activity.startActivity(intent);
                activity.finish();
            }else {
                // A positive count is saved as the remaining scratch count before moving on to the
                // success screen.
                activity.prefs.setScratch(chancesLeft);
                activity.spinView.setText(String.valueOf(chancesLeft));
                Intent intent = new Intent(activity, SuccessActivity.class);
                intent.putExtra("Score",prize);
                intent.putExtra("activity_name", "ScratchCardActivity");
                activity.startActivity(intent);
                activity.finish();
            }


        }

    }
}
