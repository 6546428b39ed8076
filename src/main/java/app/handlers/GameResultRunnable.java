/*
 * Applies a finished round's result, and where the number game was opened from picks the path.
 * When the activity's source is the spin wheel, the score is added to the shown coin total and
 * saved through the preferences. The spin counter is then cleared and a win or sorry dialog
 * appears while the activity stays open. Otherwise the remaining move count decides: a negative
 * count resets the saved unlock number and only shows a toast. A count of zero or more is saved,
 * and the success screen opens with the score before the game finishes.
 */
package app.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.ixrenix.coinmaster.activity.NumberGameActivity;
import com.ixrenix.coinmaster.activity.SuccessActivity;

/**
 * Handles awarding the computed score and showing the success screen (or a
 * result dialog when launched from the spin wheel).
 */
public class GameResultRunnable implements Runnable {
    public final NumberGameActivity activity;
    /**
     * Score kept as decimal text; the spin-wheel path parses it as an int, so text that is not an
     * integer throws NumberFormatException there.
     */
    public final String score;
    public final int moves;

    public GameResultRunnable(NumberGameActivity activity, String score, int moves) {
        this.activity = activity;
        this.score = score;
        this.moves = moves;
    }

    @Override
    public void run() {
        // The null check comes first, so a missing source takes the move-based branch instead of
        // throwing.
        if (activity.source != null && activity.source.equals("SpinWheel")) {
            int currentTotal = Integer.parseInt(activity.totalText.getText().toString());
            // Example: a shown total of 120 and a score of "30" give 150, which is written both to
            // the view and to storage.
            int updatedTotal = Integer.parseInt(score) + currentTotal;
            activity.totalText.setText(String.valueOf(updatedTotal));
            activity.prefs.setTotalCoin(String.valueOf(updatedTotal));
            activity.spinText.setText("0");
            String message;
            String title;
            String actionType;
            // Only the exact text "0" counts as a loss; any other score, even "00", takes the win
            // popup.
            if (score.equals("0")) {
                title = "Sorry!!!";
                message = "Better Luck Next Time.";
                actionType = "sorry_popup";
            } else {
                message = "You Win " + score;
                title = "Congrats!!!";
                actionType = "win_popup";
            }
            activity.showActionDialog("SpinWheelActivity", message, title, actionType);
        } else {
            // Any count of -1 or below means no moves: the stored unlock number is reset to 0
            // rather than saved as a negative.
            if (moves <= -1) {
                activity.prefs.setUnlockNumber(0);
                activity.spinText.setText(String.valueOf(0));
                Toast.makeText(activity, "No Moves Available.", Toast.LENGTH_SHORT).show();
            } else {
                if (moves == 0) {
                    activity.prefs.setUnlockNumber(0);
                    activity.spinText.setText(String.valueOf(0));
                    Intent successIntent = new Intent(activity, SuccessActivity.class);
                    successIntent.putExtra("Score", score);
                    successIntent.putExtra("activity_name", "NumberGameActivity");
                    activity.startActivity(successIntent);
                    activity.finish();
                } else {
                    activity.prefs.setUnlockNumber(moves);
                    activity.spinText.setText(String.valueOf(moves));
                    Intent successIntent = new Intent(activity, SuccessActivity.class);
                    successIntent.putExtra("Score", score);
                    successIntent.putExtra("activity_name", "NumberGameActivity");
                    activity.startActivity(successIntent);
                    activity.finish();
                }
            }
        }
    }
}
