/*
 * Runs one set of tests against two four-choice games, egg and house, through the parameterized
 * runner. Each row gives the activity, its menu button, its wheel slot, the moves a watched ad
 * grants, the reveal animation time and the four prize labels. pick fixes the outcome by
 * overwriting the game's prize array, taps one choice and checks the reveal. The tests cover a
 * menu round, the move rules and a free round from the wheel, using the shared checks in
 * GameTestCase. The move count lives in prefs under the lowercased game name.
 */
package com.ixrenix.coinmaster.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import com.ixrenix.coinmaster.activity.BaseActivity;
import com.ixrenix.coinmaster.activity.EggGameActivity;
import com.ixrenix.coinmaster.activity.HouseGameActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/** The egg and house games: tap one of four, it animates and shows a prize, 0 being a loss. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EggAndHouseGameTest extends GameTestCase {

    /**
     * Each run is labelled with the first column, Egg or House.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> games() {
        // Columns follow the constructor's order; for Egg that is wheel slot 6, 3 moves granted
        // and a 2000 ms reveal.
        return Arrays.asList(new Object[][] {
                {"Egg", EggGameActivity.class, R.id.btn_egg, 6, 3, 2000,
                        new int[] {R.id.txt_egg1, R.id.txt_egg2, R.id.txt_egg3, R.id.txt_egg4}},
                {"House", HouseGameActivity.class, R.id.btn_housegame, 1, 2, 600,
                        new int[] {R.id.txt_door1, R.id.txt_door2, R.id.txt_door3, R.id.txt_door4}}});
    }

    final String name, movesKey;
    final Class<? extends BaseActivity> type;
    final int menuButton, wheelSlot, granted, animationMs;
    final int[] labels;

    public EggAndHouseGameTest(String name, Class<? extends BaseActivity> type, int menuButton, int wheelSlot,
            int granted, int animationMs, int[] labels) {
        this.name = name;
        // "Egg" gives "egg", the prefs key for the move count; the date and extra-chance keys use
        // the name as given, as in "EggDates".
        this.movesKey = name.toLowerCase();
        this.type = type;
        this.menuButton = menuButton;
        this.wheelSlot = wheelSlot;
        this.granted = granted;
        this.animationMs = animationMs;
        this.labels = labels;
    }

    /** Starts the game, makes every pick hold prize, taps pick n and waits out its animation. */
    BaseActivity pick(Intent intent, int n, int prize) {
        BaseActivity game = start(type, intent);
        View[] picks;
        if (game instanceof EggGameActivity) {
            EggGameActivity egg = (EggGameActivity) game;
            // Filled before any tap, so whichever choice is tapped reveals prize.
            Arrays.fill(egg.eggPoints, prize);
            picks = new View[] {egg.egg1Animation, egg.egg2Animation, egg.egg3Animation, egg.egg4Animation};
        } else {
            HouseGameActivity house = (HouseGameActivity) game;
            Arrays.fill(house.prizes, prize);
            picks = new View[] {house.door1Image, house.door2Image, house.door3Image, house.door4Image};
        }
        // Waits out this game's reveal: 2000 ms for Egg, 600 ms for House.
        picks[n].performClick();
        idle(animationMs);
        // After one pick none of the four can be tapped, so a round allows a single choice.
        for (View v : picks) {
            assertFalse(v.isClickable());
        }
        assertEquals(View.VISIBLE, game.findViewById(labels[n]).getVisibility());
        assertEquals(String.valueOf(prize), text(game, labels[n]));
        // Only the house game swaps the door image and vibrates; the checks are skipped for eggs.
        if (game instanceof HouseGameActivity) {
            // The house is marked selected and the phone vibrates.
            assertEquals(R.drawable.selected_home, shadowOf(((ImageView) picks[n]).getDrawable()).getCreatedFromResId());
            assertEquals(100, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        }
        return game;
    }

    int moves() {
        // -1 means the key was never written.
        return prefs.prefs.getInt(movesKey, -1);
    }

    @Test
    public void aRoundFromTheMenuEndsInSuccessOrTheRetryDialog() {
        // The same menu intent is reused for all four rounds.
        Intent intent = fromMenu(menuButton);
        // Picks 0 and 2 win (500, 100); pick 1 loses and takes retry, pick 3 loses and takes home,
        // because of n == 1 below.
        int[] prizes = {500, 0, 100, 0};
        for (int n = 0; n < 4; n++) {
            BaseActivity game = pick(intent, n, prizes[n]);
            // Lets the result screen or the retry dialog appear.
            idle(500);
            if (prizes[n] > 0) {
                assertWon(game, String.valueOf(prizes[n]));
            } else {
                assertRetry(game, n == 1);
            }
            // The day's first visit gave 5; each round uses one.
            assertEquals(4 - n, moves());
        }
    }

    @Test
    public void movesRules() {
        // First the daily top-up, checked against the keys egg and "EggDates" (or house and
        // "HouseDates").
        checkTopUp(type, movesKey, name + "Dates");
        // The last move stores 0, won or lost.
        for (int prize : new int[] {200, 0}) {
            // One move left before each round, won or lost.
            prefs.prefs.edit().putInt(movesKey, 1).commit();
            // A plain intent without the wheel's extra makes this a normal round that spends a
            // move.
            BaseActivity game = pick(new Intent(context(), type), 2, prize);
            idle(500);
            assertEquals(0, moves());
            // The moves label shows 0 as well as the stored count.
            assertEquals("0", text(game, R.id.txt_spin));
            if (prize > 0) assertWon(game, "200");
        }
        // When a watched ad succeeds, the game gets granted moves: 3 for Egg, 2 for House.
        checkNoMovesLeft(type, movesKey, name + "Dates", name + "ExtraChanceLimit", granted);
    }

    @Test
    public void spinWheelRoundIsOneFreePick() {
        Intent intent = fromWheel(wheelSlot);
        // 7 moves that must still be 7 afterwards: the wheel round spends none.
        prefs.prefs.edit().putInt(movesKey, 7).commit();
        prefs.setTotalCoin("1000");
        // A wheel round shows a single round on the moves label, whatever the stored count.
        assertEquals("1", text(start(type, intent), R.id.txt_spin));
        for (int prize : new int[] {500, 0}) {
            BaseActivity game = pick(intent, 3, prize);
            idle(500);
            // Prizes go straight into the total: 1000 + 500 = 1500 after the win, still 1500 after
            // the loss that follows.
            assertEquals("1500", prefs.getTotalCoin());
            assertEquals("1500", text(game, R.id.txt_total));
            assertEquals(7, moves());
            assertPopup(game, prize > 0 ? "Congrats!!!" : "Sorry!!!");
        }
    }
}
