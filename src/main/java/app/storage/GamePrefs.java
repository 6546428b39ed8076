/*
 * Wraps one private SharedPreferences file named CoinMaster in typed getters and setters for game
 * counters, the coin total, per-game extra-chance limits, dates, a user token and flags. Every
 * write takes a fresh editor, puts one value and calls apply(), so later reads see the value at
 * once while the disk write happens in the background. Reads return a fixed default for keys never
 * written, and each method also checks prefs for null and falls back to a default or does nothing.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class GamePrefs {


    public SharedPreferences prefs;
    /**
     * Every setter assigns a new editor here before writing, so this field only refers to the
     * editor of the most recent write.
     */
    public SharedPreferences.Editor editor;

    public GamePrefs(Context context) {
        prefs = context.getSharedPreferences("CoinMaster", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }


    /**
     * Counters default to 0 when never stored; house, slot, flip card, egg, spin and unlock number
     * follow the same pattern under their own keys.
     */
    public int getScratch() {
        int value = 0;
        if (prefs != null) {
            value = prefs.getInt("scratch", 0);
        }
        return value;
    }

    public void setScratch(int scratch) {
        if (prefs != null) {
            editor = prefs.edit();

            editor.putInt("scratch", scratch);
            editor.apply();

        }
    }
    public int getHouse() {
        int value = 0;
        if (prefs != null) {
            value = prefs.getInt("house", 0);
        }
        return value;
    }

    public void setHouse(int house) {
        if (prefs != null) {
            editor = prefs.edit();

            editor.putInt("house", house);
            editor.apply();

        }
    }

    public int getSlot() {
        int value = 0;
        if (prefs != null) {
            value = prefs.getInt("slot", 0);
        }
        return value;
    }

    public void setSlot(int slot) {
        if (prefs != null) {
            editor = prefs.edit();
            editor.putInt("slot", slot);
            editor.apply();
        }
    }


    public int getFlipCard() {
        int value = 0;
        if (prefs != null) {
            value = prefs.getInt("flipCard", 0);
        }
        return value;
    }

    public void setFlipCard(int flipCard) {
        if (prefs != null) {
            editor = prefs.edit();

            editor.putInt("flipCard", flipCard);
            editor.apply();

        }
    }

    public int getEgg() {
        int value = 0;
        if (prefs != null) {
            value = prefs.getInt("egg", 0);
        }
        return value;
    }

    public void setEgg(int egg) {
        if (prefs != null) {
            editor = prefs.edit();

            editor.putInt("egg", egg);
            editor.apply();

           // Each egg write also logs the new value at error level under the tag eggchance.
           Log.e("eggchance", String.valueOf(egg));
        }
    }

    /**
     * Stored as a string with default "00" when unset, so callers must parse it; the empty string
     * comes back only when prefs is null.
     */
    public String getTotalCoin() {
        String value = "";
        if (prefs != null) {
            value = prefs.getString("totalCoin", "00");
        }
        return value;
    }

    public void setTotalCoin(String totalCoin) {
        if (prefs != null) {
            editor = prefs.edit();
            // An empty total is not stored, so the previous total stays, though apply() still runs
            // with nothing pending; a null argument throws here because equals is called on it.
            if (!totalCoin.equals("")) {
                editor.putString("totalCoin", totalCoin);
            }
            Log.e("totalcoins", totalCoin);
            editor.apply();

        }

    }

    public int getSpin() {
        int value = 0;
        if (prefs != null) {
            value = prefs.getInt("spin", 0);
        }
        return value;
    }

    public void setSpin(int spin) {
        if (prefs != null) {
            editor = prefs.edit();

            editor.putInt("spin", spin);
            editor.apply();
        }
    }


    public int getUnlockNumber() {
        int value = 0;
        if (prefs != null) {
            value = prefs.getInt("UnlockNumber", 0);
        }
        return value;
    }

    public void setUnlockNumber(int count) {
        if (prefs != null) {
            editor = prefs.edit();

            editor.putInt("UnlockNumber", count);
            editor.apply();
        }
    }

    /**
     * Limits are stored as strings: Number and Slot default to 3, while Egg, Flip, House, Scratch
     * and Spin default to 2.
     */
    public String getNumberExtraChanceLimit() {
        String value = "";
        if (prefs != null) {
            value = prefs.getString("NumberExtraChanceLimit", String.valueOf(3));
        }
        return value;
    }

  public String getSlotExtraChanceLimit() {
        String value = "";
        if (prefs != null) {
            value = prefs.getString("SlotExtraChanceLimit", String.valueOf( 3));
        }
        return value;
    }

     public String getEggExtraChanceLimit() {
        String value = "";
        if (prefs != null) {
            value = prefs.getString("EggExtraChanceLimit", String.valueOf(2));
        }
        return value;
    }
         public String getFlipExtraChanceLimit() {
        String value = "";
        if (prefs != null) {
            value = prefs.getString("FlipExtraChanceLimit", String.valueOf(2));
        }
        return value;
    }

         public String getHouseExtraChanceLimit() {
        String value = "";
        if (prefs != null) {
            value = prefs.getString("HouseExtraChanceLimit", String.valueOf(2));
        }
        return value;
    }

         public String getScratchExtraChanceLimit() {
        String value = "";
        if (prefs != null) {
            value = prefs.getString("ScratchExtraChanceLimit", String.valueOf(2));
        }
        return value;
    }
          
    public String getSpinExtraChanceLimit() {
        String value = "";
        if (prefs != null) {
            value = prefs.getString("SpinExtraChanceLimit", String.valueOf( 2));
        }
        return value;
    }





    /**
     * Returns "notRegistered" when no token was saved, but null rather than that default if prefs
     * is null.
     */
    public String getUserToken() {
        String token = null;
        if (prefs != null) {
            token = prefs.getString("userToken", "notRegistered");
        }
        return token;
    }

    /**
     * Sound is on by default; the result is false only when prefs is null or sound_enabled was
     * saved as false, and the boolean is autoboxed to Boolean.
     */
    public Boolean isSoundEnabled() {
        return prefs != null && prefs.getBoolean("sound_enabled", true);

    }

    public void setEggDate(String date) {
        saveString("EggDates", date);
    }

    public void setFlipCardDate(String date) {
        saveString("FlipCardDates", date);
    }

    public String getScratchCardDates() {
        return prefs != null ? prefs.getString("ScratchCardDates", "") : "";
    }

    public void setScratchCardDates(String date) {
        saveString("ScratchCardDates", date);
    }

    public String getEggExtraDates() {
        return prefs != null ? prefs.getString("EggExtraDates", "") : "";
    }

    public void saveEggExtraDates(String date) {
        saveString("EggExtraDates", date);
    }

    /**
     * Writes the key that getEggExtraChanceLimit reads, so a saved value replaces its default of
     * 2.
     */
    public void saveEggExtraChancelimit(String limit) {
        saveString("EggExtraChanceLimit", limit);
    }

    public void saveUserToken(String token) {
        saveString("userToken", token);
    }

    public void saveIsRegistered(boolean registered) {
        saveBoolean("isRegistered", registered);
    }

    public void saveNeedToCheck(boolean needToCheck) {
        saveBoolean("needToCheck", needToCheck);
    }

    public void saveSound(boolean enabled) {
        saveBoolean("sound_enabled", enabled);
    }

    /**
     * Every string saver ends here; per the SharedPreferences contract, putString with null
     * removes the key, so saveUserToken(null) makes getUserToken return "notRegistered" again.
     */
    public void saveString(String key, String value) {
        if (prefs != null) {
            editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Boolean counterpart of saveString, used by the registration, need-to-check and sound savers.
     */
    public void saveBoolean(String key, boolean value) {
        if (prefs != null) {
            editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

}
