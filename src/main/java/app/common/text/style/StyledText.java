package app.common.text.style;

import android.widget.TextView;

import com.ixrenix.coinmaster.activity.NumberGameActivity;

/**
 * Text helpers shared by the game screens.
 */
public final class StyledText {

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String text, int number) {
        return text + number;
    }

    /** Puts a random hidden digit in a lock's text (hidden in the layout); picking that digit reveals it. */
    public static void setupLockText(NumberGameActivity activity, TextView lockText) {
        lockText.setText(String.valueOf(activity.pickRandomDigit()));
    }
}
