/*
 * Supplies the main pager's three pages by position. getItem builds a new fragment on each call,
 * and getCount fixes the page count at three.
 */
package paging;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.clock.ClockListFragment;
import app.clock.MeetingFragment;
import app.clock.SettingsFragment;

/** The main screen's pages: the clock list, the meeting planner and the settings. */
public final class ClockPagerAdapter extends FragmentPagerAdapter {
    public ClockPagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the page on screen reaches RESUMED; the other pages stop at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ClockListFragment();
            case 1:
                return new MeetingFragment();
            // Every position past 1 yields the settings page, so getCount must stay in step with
            // the cases above.
            default:
                return new SettingsFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
