/*
 * Handles clicks on the digit-1 button of the number game. Each click counts as one more selection
 * and plays the button sound. It then asks the activity to check digit 1 against every cell of its
 * three columns, which hold three, five and four cells for twelve in all. Each check is passed the
 * cell's text view, its animation and the button. After all twelve checks it calls
 * finishSelection, so that step sees every reveal this click made.
 */
package app.handlers;

import android.view.View;

import com.ixrenix.coinmaster.activity.NumberGameActivity;

public class NumberGameAltRollListener implements View.OnClickListener {
    public final NumberGameActivity activity;

    public NumberGameAltRollListener(NumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Incremented before the reveals, so the count already includes this click when
        // revealMatch and finishSelection run.
        activity.selectedCount++;
        activity.playButtonSound();

        int digit = 1;
        // Passed by value to every call, so each revealMatch receives false whatever an earlier
        // call did.
        boolean columnDone = false;

        activity.revealMatch(digit, activity.col1Text1, columnDone,
                activity.numberButton1, activity.col1Anim1);
        activity.revealMatch(digit, activity.col1Text2, columnDone,
                activity.numberButton1, activity.col1Anim2);
        activity.revealMatch(digit, activity.col1Text3, columnDone,
                activity.numberButton1, activity.col1Anim3);

        activity.revealMatch(digit, activity.col2Text1, columnDone,
                activity.numberButton1, activity.col2Anim1);
        activity.revealMatch(digit, activity.col2Text2, columnDone,
                activity.numberButton1, activity.col2Anim2);
        activity.revealMatch(digit, activity.col2Text3, columnDone,
                activity.numberButton1, activity.col2Anim3);
        activity.revealMatch(digit, activity.col2Text4, columnDone,
                activity.numberButton1, activity.col2Anim4);
        activity.revealMatch(digit, activity.col2Text5, columnDone,
                activity.numberButton1, activity.col2Anim5);

        activity.revealMatch(digit, activity.col3Text1, columnDone,
                activity.numberButton1, activity.col3Anim1);
        activity.revealMatch(digit, activity.col3Text2, columnDone,
                activity.numberButton1, activity.col3Anim2);
        activity.revealMatch(digit, activity.col3Text3, columnDone,
                activity.numberButton1, activity.col3Anim3);
        activity.revealMatch(digit, activity.col3Text4, columnDone,
                activity.numberButton1, activity.col3Anim4);
        activity.finishSelection();
    }
}
