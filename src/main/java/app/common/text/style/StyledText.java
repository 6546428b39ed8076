package app.common.text.style;

import android.widget.TextView;

import com.ixrenix.coinmaster.activity.NumberGameActivity;

/**
 * Text helper of the number game's locks.
 */
public final class StyledText {

    /** Puts a random hidden digit in a lock's text (hidden in the layout); picking that digit reveals it. */
    public static void setupLockText(NumberGameActivity activity, TextView lockText) {
        // The digit comes from the activity's pickRandomDigit, not from this class.
        lockText.setText(String.valueOf(activity.pickRandomDigit()));
    }
}
