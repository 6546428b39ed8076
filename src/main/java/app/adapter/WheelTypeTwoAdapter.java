/*
 * Feeds a view pager exactly two pages from the given FragmentManager, building a new fragment
 * object on every getItem call rather than keeping instances in fields.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragment.MainMenuFragment;
import app.fragment.SpinFragment;

public class WheelTypeTwoAdapter extends FragmentPagerAdapter {

    public WheelTypeTwoAdapter(FragmentManager manager) {
                super(manager);
        }


    // Always reports two.
    @Override
    public int getCount() {
        return 2;
    }

    // Page 0 is the spin wheel, page 1 the games menu.
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0, including out-of-range ones, yields the menu page.
        return position == 0 ? new SpinFragment() : new MainMenuFragment();
    }
}
