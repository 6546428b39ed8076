/*
 * Tests the three-card flip game. flipAll double-taps each card, waits for the flip, reads the
 * face from the card's background drawable and taps it again, keeping a running sum that the score
 * label must match. The tests check that a menu round opens the success screen with that sum, the
 * move rules through GameTestCase, and a wheel round that adds the sum straight to the total
 * without spending moves.
 */
package com.ixrenix.coinmaster.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixrenix.coinmaster.activity.FlipCardActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FlipCardTest extends GameTestCase {

    /**
     * Flips the three cards (a double tap each, then a tap on the flipped card) and returns the sum
     * of their faces.
     */
    static int flipAll(FlipCardActivity game) {
        int sum = 0;
        for (View card : new View[] {game.card1Layout, game.card2Layout, game.card3Layout}) {
            // The second tap right after the first is what turns the card.
            card.performClick();
            card.performClick();
            idle(400);
            // The face is read from the resource the background was made from; only the 100 and
            // 200 cards may appear.
            int face = shadowOf(card.getBackground()).getCreatedFromResId();
            assertTrue(face == R.drawable.card_100 || face == R.drawable.card_200);
            // A 200 card adds 200 and anything else 100, so three cards sum to between 300 and
            // 600.
            sum += face == R.drawable.card_200 ? 200 : 100;
            // Scale back at 1 means the flip animation has finished.
            assertEquals(1f, card.getScaleX(), 0.01);
            card.performClick();
            idle(400);
            // The label tracks the sum card by card, for example 100, then 300, then 400.
            assertEquals(String.valueOf(sum), text(game, R.id.txt_game_score));
        }
        return sum;
    }

    @Test
    public void aRoundFromTheMenuEndsInSuccessWithTheSumOfTheFaces() {
        Intent intent = fromMenu(R.id.btn_flipcard);
        // Two rounds from one intent: the moves go from 5 to 4, then 3.
        for (int round = 1; round <= 2; round++) {
            FlipCardActivity game = start(FlipCardActivity.class, intent);
            assertWon(game, String.valueOf(flipAll(game)));
            // The day's first visit gave 5 moves; each round uses one.
            assertEquals(5 - round, prefs.getFlipCard());
        }
    }

    @Test
    public void movesRules() {
        checkTopUp(FlipCardActivity.class, "flipCard", "FlipCardDates");
        // The last move stores 0 and still counts.
        prefs.setFlipCard(1);
        FlipCardActivity game = start(FlipCardActivity.class);
        // Winning on the last move still opens the success screen.
        assertWon(game, String.valueOf(flipAll(game)));
        assertEquals(0, prefs.getFlipCard());
        // Played with no move left (no extra chances either): the score does not count, whatever
        // the other games' counts.
        prefs.prefs.edit().putString("FlipExtraChanceLimit", "0").putInt("scratch", 5).commit();
        game = start(FlipCardActivity.class);
        flipAll(game);
        // Without moves the round ends with a toast and no success screen.
        assertNull(nextStarted(game));
        assertTrue(ShadowToast.showedToast("This Score will not count as you have not enough moves to play game."));
        assertEquals(0, prefs.getFlipCard());
        // An ad watched to the end grants this game 3 moves.
        checkNoMovesLeft(FlipCardActivity.class, "flipCard", "FlipCardDates", "FlipExtraChanceLimit", 3);
    }

    @Test
    public void spinWheelRoundIsOneFreeRound() {
        // Slot 7 of the wheel leads to this game.
        Intent intent = fromWheel(7);
        prefs.setFlipCard(7);
        prefs.setTotalCoin("1000");
        FlipCardActivity game = start(FlipCardActivity.class, intent);
        assertEquals("1", text(game, R.id.txt_spin));
        // The sum is added straight to the 1000 total, for example 1000 + 400 = 1400.
        int total = 1000 + flipAll(game);
        assertEquals(String.valueOf(total), prefs.getTotalCoin());
        assertEquals(String.valueOf(total), text(game, R.id.txt_total));
        // The stored 7 moves are untouched by a wheel round.
        assertEquals(7, prefs.getFlipCard());
        assertPopup(game, "Congrats!!!");
    }
}
