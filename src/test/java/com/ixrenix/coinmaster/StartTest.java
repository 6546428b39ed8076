/*
 * Checks that the splash screen starts the main screen after about three seconds and finishes
 * itself. Nothing has been started by 2900 ms, and the launch has happened by 3100 ms. The main
 * screen then shows the stored total exactly as stored, so "00" stays "00" and "1250" stays
 * "1250".
 */
package com.ixrenix.coinmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.ixrenix.coinmaster.activity.SplashActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void splashOpensTheMainScreenWithTheStoredTotal() {
        for (String total : new String[] {"00", "1250"}) {
            prefs.setTotalCoin(total);
            SplashActivity splash = start(SplashActivity.class);
            idle(2900);
            assertEquals(null, nextStarted(splash));
            idle(200);
            Intent next = nextStarted(splash);
            assertEquals(SpinWheelActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            SpinWheelActivity main = start(SpinWheelActivity.class, next);
            assertEquals(total, ((TextView) main.findViewById(R.id.txt_total)).getText().toString());
        }
    }
}
