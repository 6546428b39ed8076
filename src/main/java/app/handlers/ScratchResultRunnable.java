package app.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.ixrenix.coinmaster.activity.ScratchCardActivity;
import com.ixrenix.coinmaster.activity.SuccessActivity;

public class ScratchResultRunnable implements Runnable {
    public final ScratchCardActivity activity;
    public final String prize;
    public final int points;

    public ScratchResultRunnable(ScratchCardActivity activity, String prize, int points) {
        this.activity = activity;
        this.prize = prize;
        this.points = points;
    }

    @Override
    public void run() {

        // Spin-wheel results add the prize to the coin total. Every other source is treated as a
        // scratch-card result keyed on the remaining points.
        if(activity.source != null && activity.source.equals("SpinWheel") ){
            activity.spinView.setText("0");
            // Throws NumberFormatException if the total view holds non-numeric text. The prize
            // must also parse as an int here, so "0" or "50" work but "50 coins" would not.
            int total = Integer.parseInt(activity.totalView.getText().toString());
            total = total+ Integer.parseInt(prize);
            activity.totalView.setText(String.valueOf(total));
            activity.prefs.setTotalCoin(String.valueOf(total));
            String prz = "";
            String stTitle = "";
            String main = "";

            // A prize of exactly "0" picks the sorry popup. Any other string, including "00",
            // picks the win popup.
            if (prize.equals("0")) {
                main = "Sorry!!!";
                stTitle = "Better Luck Next Time.";
                prz = "sorry_popup";
            } else {
                stTitle = "";
                stTitle += "You Win ";
                stTitle += prize;
                main = "Congrats!!!";
                prz = "win_popup";

            }
            activity.showActionDialog("SpinWheelActivity",stTitle, main ,prz);

        }else {
            // Negative points mean no moves remain. The stored count is reset to 0, and daily
            // chances are granted after the toast.
            if (points <= -1) {
                activity.prefs.setScratch(0);
                activity.spinView.setText(String.valueOf(0));
                // This reads back the 0 written just above, so the message shows whenever
                // getScratch returns the stored value.
                boolean newDay = activity.prefs.getScratch() <= 0;
                if(newDay){
                    activity.showToast( "This Score will not count as you have not enough moves to play game.");
                }
                Toast.makeText(activity, "No Moves Available.", Toast.LENGTH_SHORT).show();
                activity.grantDailyChances();
            }
            else if (points == 0){

                activity.prefs.setScratch(0);
                activity.spinView.setText(String.valueOf(0));
                Intent intent = new Intent(activity, SuccessActivity.class);
                intent.putExtra("Score",prize);
                intent.putExtra("activity_name", "ScratchCardActivity");
                activity.startActivity(intent);
                activity.finish();
            }else {
                // Positive points are saved as the remaining scratch count before moving on to the
                // success screen.
                activity.prefs.setScratch(points);
                activity.spinView.setText(String.valueOf(points));
                Intent intent = new Intent(activity, SuccessActivity.class);
                intent.putExtra("Score",prize);
                intent.putExtra("activity_name", "ScratchCardActivity");
                activity.startActivity(intent);
                activity.finish();
            }


        }

    }
}
