/*
 * Builds char8main directly and checks its screen. The action bar shows the home-as-up option, and
 * the TabLayout has three tabs, Dialer, Contacts and Messages, linked to the ViewPager. Each
 * page's view is a TextView holding its tab's name, and choosing home finishes the activity.
 */
package com.norbelor.word8chk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.widget.TextView;

import dalvik.system.CloseGuard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The tabbed screen, as the manifest declares it. */
@RunWith(RobolectricTestRunner.class)
public class char8mainTest {

    @Before
    public void quietLeaks() {
        // The app leaves some of its databases open; keep the leak reports out of the test output.
        CloseGuard.setReporter((message, allocationSite) -> { });
    }

    @Test
    public void showsThreeTabsOverTheirPagesAndUpCloses() {
        char8main screen = Robolectric.buildActivity(char8main.class).setup().get();
        assertNotEquals(0, screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.container);
        String[] names = {"Dialer", "Contacts", "Messages"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            // Selecting a tab moves the pager to the same index, which shows that the TabLayout
            // and ViewPager are linked.
            tabs.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
            // Running the main looper's pending tasks lets the fragment transaction finish, so
            // page.getView() is not null on the next lines.
            shadowOf(Looper.getMainLooper()).idle();
            // instantiateItem returns the fragment the adapter holds for position i.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(names[i], ((TextView) page.getView()).getText().toString());
        }

        // The home item is handled (true) and finishes the activity.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(screen.isFinishing());
    }
}
