/*
 * Handles a tap on the number-9 button. It counts the selection and plays the button sound. It
 * then calls revealMatch to test the digit 9 against all twelve text cells across the three
 * columns of 3, 5 and 4 cells, with the button and each cell's own animation. finishSelection is
 * called last, after every cell has been tested, so it acts on the full set of matches from this
 * tap.
 */
package app.handlers;

import android.view.View;

import com.ixrenix.coinmaster.activity.NumberGameActivity;

public class NumberGameNineListener implements View.OnClickListener {
    public final NumberGameActivity activity;

    public NumberGameNineListener(NumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The count goes up before the reveals, so the later calls already see this tap counted.
        activity.selectedCount++;
        activity.playButtonSound();
        activity.revealMatch(9, activity.col1Text1, false, activity.numberButton9, activity.col1Anim1);
        activity.revealMatch(9, activity.col1Text2, false, activity.numberButton9, activity.col1Anim2);
        activity.revealMatch(9, activity.col1Text3, false, activity.numberButton9, activity.col1Anim3);
        activity.revealMatch(9, activity.col2Text1, false, activity.numberButton9, activity.col2Anim1);
        activity.revealMatch(9, activity.col2Text2, false, activity.numberButton9, activity.col2Anim2);
        activity.revealMatch(9, activity.col2Text3, false, activity.numberButton9, activity.col2Anim3);
        activity.revealMatch(9, activity.col2Text4, false, activity.numberButton9, activity.col2Anim4);
        activity.revealMatch(9, activity.col2Text5, false, activity.numberButton9, activity.col2Anim5);
        activity.revealMatch(9, activity.col3Text1, false, activity.numberButton9, activity.col3Anim1);
        activity.revealMatch(9, activity.col3Text2, false, activity.numberButton9, activity.col3Anim2);
        activity.revealMatch(9, activity.col3Text3, false, activity.numberButton9, activity.col3Anim3);
        activity.revealMatch(9, activity.col3Text4, false, activity.numberButton9, activity.col3Anim4);
        activity.finishSelection();
    }
}
