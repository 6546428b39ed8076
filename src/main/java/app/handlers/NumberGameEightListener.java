/*
 * Handles a tap on the number-8 button. It counts the selection and plays the button sound. It
 * then calls revealMatch to check the digit 8 against each of the twelve text cells in three
 * columns of 3, 5 and 4 cells, passing the button and that cell's animation each time.
 * finishSelection runs only after every cell has been checked, so it sees all matches from this
 * tap.
 */
package app.handlers;

import android.view.View;

import com.ixrenix.coinmaster.activity.NumberGameActivity;

public class NumberGameEightListener implements View.OnClickListener {
    public final NumberGameActivity activity;

    public NumberGameEightListener(NumberGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The selection count rises before any reveal, so anything revealMatch or finishSelection
        // reads already includes this tap.
        activity.selectedCount++;
        activity.playButtonSound();
        activity.revealMatch(8, activity.col1Text1, false, activity.numberButton8, activity.col1Anim1);
        activity.revealMatch(8, activity.col1Text2, false, activity.numberButton8, activity.col1Anim2);
        activity.revealMatch(8, activity.col1Text3, false, activity.numberButton8, activity.col1Anim3);
        activity.revealMatch(8, activity.col2Text1, false, activity.numberButton8, activity.col2Anim1);
        activity.revealMatch(8, activity.col2Text2, false, activity.numberButton8, activity.col2Anim2);
        activity.revealMatch(8, activity.col2Text3, false, activity.numberButton8, activity.col2Anim3);
        activity.revealMatch(8, activity.col2Text4, false, activity.numberButton8, activity.col2Anim4);
        activity.revealMatch(8, activity.col2Text5, false, activity.numberButton8, activity.col2Anim5);
        activity.revealMatch(8, activity.col3Text1, false, activity.numberButton8, activity.col3Anim1);
        activity.revealMatch(8, activity.col3Text2, false, activity.numberButton8, activity.col3Anim2);
        activity.revealMatch(8, activity.col3Text3, false, activity.numberButton8, activity.col3Anim3);
        activity.revealMatch(8, activity.col3Text4, false, activity.numberButton8, activity.col3Anim4);
        activity.finishSelection();
    }
}
