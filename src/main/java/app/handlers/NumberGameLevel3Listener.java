/*
 * Processes a press of numberButton3: it adds one to selectedCount and plays the button sound. It
 * hands the value 3 and that button to revealMatch for every cell of a twelve-cell grid, then ends
 * with finishSelection.
 */
package app.handlers;

import android.view.View;

import com.ixrenix.coinmaster.activity.NumberGameActivity;

public class NumberGameLevel3Listener implements View.OnClickListener {
    public final NumberGameActivity activity;

    public NumberGameLevel3Listener(NumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The press is counted first, so the tally already includes it while the cells are checked
        // and when the selection finishes.
        activity.selectedCount +=1;
        activity.playButtonSound();
        // Column 1 has three cells, column 2 five and column 3 four (3 + 5 + 4 = 12); the third
        // argument is false on every call.
        activity.revealMatch(3, activity.col1Text1, false, activity.numberButton3,  activity.col1Anim1);
        activity.revealMatch(3, activity.col1Text2, false, activity.numberButton3,  activity.col1Anim2);
        activity.revealMatch(3, activity.col1Text3, false, activity.numberButton3,  activity.col1Anim3);
        activity.revealMatch(3, activity.col2Text1, false, activity.numberButton3, activity.col2Anim1);
        activity.revealMatch(3, activity.col2Text2, false, activity.numberButton3, activity.col2Anim2);
        activity.revealMatch(3, activity.col2Text3, false, activity.numberButton3, activity.col2Anim3);
        activity.revealMatch(3, activity.col2Text4, false, activity.numberButton3, activity.col2Anim4);
        activity.revealMatch(3, activity.col2Text5, false, activity.numberButton3, activity.col2Anim5);
        activity.revealMatch(3, activity.col3Text1, false, activity.numberButton3, activity.col3Anim1);
        activity.revealMatch(3, activity.col3Text2, false, activity.numberButton3, activity.col3Anim2);
        activity.revealMatch(3, activity.col3Text3, false, activity.numberButton3, activity.col3Anim3);
        activity.revealMatch(3, activity.col3Text4, false, activity.numberButton3, activity.col3Anim4);
        // This runs once per press, after the last cell.
        activity.finishSelection();
    }
}
