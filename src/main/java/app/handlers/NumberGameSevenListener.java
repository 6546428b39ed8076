/*
 * Handles a tap on the number-7 button. It counts the selection and plays the button sound. It
 * then calls revealMatch to compare the digit 7 with each of the twelve text cells in three
 * columns of 3, 5 and 4 cells, passing the button and each cell's animation. finishSelection runs
 * once all twelve checks are done, so it sees every match this tap produced.
 */
package app.handlers;

import android.view.View;

import com.ixrenix.coinmaster.activity.NumberGameActivity;

public class NumberGameSevenListener implements View.OnClickListener {
    public final NumberGameActivity activity;

    public NumberGameSevenListener(NumberGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The selection count is incremented first, so every later call in this method sees it.
        activity.selectedCount++;
        activity.playButtonSound();
        activity.revealMatch(7, activity.col1Text1, false, activity.numberButton7, activity.col1Anim1);
        activity.revealMatch(7, activity.col1Text2, false, activity.numberButton7, activity.col1Anim2);
        activity.revealMatch(7, activity.col1Text3, false, activity.numberButton7, activity.col1Anim3);
        activity.revealMatch(7, activity.col2Text1, false, activity.numberButton7, activity.col2Anim1);
        activity.revealMatch(7, activity.col2Text2, false, activity.numberButton7, activity.col2Anim2);
        activity.revealMatch(7, activity.col2Text3, false, activity.numberButton7, activity.col2Anim3);
        activity.revealMatch(7, activity.col2Text4, false, activity.numberButton7, activity.col2Anim4);
        activity.revealMatch(7, activity.col2Text5, false, activity.numberButton7, activity.col2Anim5);
        activity.revealMatch(7, activity.col3Text1, false, activity.numberButton7, activity.col3Anim1);
        activity.revealMatch(7, activity.col3Text2, false, activity.numberButton7, activity.col3Anim2);
        activity.revealMatch(7, activity.col3Text3, false, activity.numberButton7, activity.col3Anim3);
        activity.revealMatch(7, activity.col3Text4, false, activity.numberButton7, activity.col3Anim4);
        activity.finishSelection();
    }
}
