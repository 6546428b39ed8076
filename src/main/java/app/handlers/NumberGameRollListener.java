/*
 * Handles clicks on the digit-0 button of the number game, with the same flow as the digit-1
 * handler. The selection count goes up and the button sound plays. Then digit 0 is checked against
 * all twelve cells of the three columns (three, five and four cells), each with its own text view
 * and animation and the zero button. finishSelection runs once, after the last check, so it acts
 * on the board as this click left it.
 */
package app.handlers;

import android.view.View;

import com.ixrenix.coinmaster.activity.NumberGameActivity;

public class NumberGameRollListener implements View.OnClickListener {
    public final NumberGameActivity activity;

    public NumberGameRollListener(NumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Counted before any reveal, so the activity sees the updated selection count throughout
        // this click.
        activity.selectedCount++;
        activity.playButtonSound();

        int digit = 0;
        // A primitive passed by value: every revealMatch call below gets false, whatever the
        // earlier calls did.
        boolean columnDone = false;

        activity.revealMatch(digit, activity.col1Text1, columnDone,
                activity.numberButton0, activity.col1Anim1);
        activity.revealMatch(digit, activity.col1Text2, columnDone,
                activity.numberButton0, activity.col1Anim2);
        activity.revealMatch(digit, activity.col1Text3, columnDone,
                activity.numberButton0, activity.col1Anim3);

        activity.revealMatch(digit, activity.col2Text1, columnDone,
                activity.numberButton0, activity.col2Anim1);
        activity.revealMatch(digit, activity.col2Text2, columnDone,
                activity.numberButton0, activity.col2Anim2);
        activity.revealMatch(digit, activity.col2Text3, columnDone,
                activity.numberButton0, activity.col2Anim3);
        activity.revealMatch(digit, activity.col2Text4, columnDone,
                activity.numberButton0, activity.col2Anim4);
        activity.revealMatch(digit, activity.col2Text5, columnDone,
                activity.numberButton0, activity.col2Anim5);

        activity.revealMatch(digit, activity.col3Text1, columnDone,
                activity.numberButton0, activity.col3Anim1);
        activity.revealMatch(digit, activity.col3Text2, columnDone,
                activity.numberButton0, activity.col3Anim2);
        activity.revealMatch(digit, activity.col3Text3, columnDone,
                activity.numberButton0, activity.col3Anim3);
        activity.revealMatch(digit, activity.col3Text4, columnDone,
                activity.numberButton0, activity.col3Anim4);
        activity.finishSelection();
    }
}
