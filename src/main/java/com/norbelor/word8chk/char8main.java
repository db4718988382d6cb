/*
 * Builds a three-tab screen in which each tab shows one fixed layout. onCreate installs the
 * toolbar with an up button, creates the pager adapter and finds the views, then populateViewPager
 * fills the adapter and wires it to the pager and tab strip. The adapter keeps an ordered list of
 * TabDetails, and the pager and TabLayout ask it by position for the count, the fragment and the
 * title. The tabs are added before the adapter is attached, so the pager sees all three entries
 * the first time it asks for the count.
 */
package com.norbelor.word8chk;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class char8main extends AppCompatActivity {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("Tab Form", " 1");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.char8main);
        Log.i("Tab Form", " 2");
        Toolbar toolbar = findViewById(R.id.toolbar);
        Log.i("Tab Form", " 2.1");
        setSupportActionBar(toolbar);
        Log.i("Tab Form", " 2.2");
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // above. The up arrow it shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.i("Tab Form", " 3");
        mTabLayout = findViewById(R.id.tabs);
        Log.i("Tab Form", " 4");
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        Log.i("Tab Form", " 5");
        mViewPager = findViewById(R.id.container);
        populateViewPager();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives with the framework id android.R.id.home and is treated as
        // a back press. Other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void populateViewPager() {
        // Tab 1 - Dialer
        TabDetails tab1Dialer = new TabDetails("Dialer", PlaceholderFragment.newInstance(R.layout.tabpage1));
        mSectionsPagerAdapter.addFragment(tab1Dialer);
        // Tab 2 - Contacts
        TabDetails tab2Contacts = new TabDetails("Contacts", PlaceholderFragment.newInstance(R.layout.tabpage2));
        mSectionsPagerAdapter.addFragment(tab2Contacts);
        // Tab 3 - Messages
        TabDetails tab3Messages = new TabDetails("Messages", PlaceholderFragment.newInstance(R.layout.tabpage3));
        mSectionsPagerAdapter.addFragment(tab3Messages);

        mViewPager.setAdapter(mSectionsPagerAdapter);
        // setupWithViewPager creates one tab per adapter page and takes each label from
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * List order is tab order. getItem and getPageTitle index into it directly, so a position
         * must be below its size.
         */
        private final List<TabDetails> tabs = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instance stored in the TabDetails at this position rather than
            // creating a new one.
            return tabs.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        private void addFragment(TabDetails tab) {
            tabs.add(tab);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTabName();
        }
    }

    /**
     * Static with a factory so the framework can recreate it with no outer instance. The layout id
     * travels in the arguments Bundle, which survives recreation.
     */
    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_LAYOUT = "layout";

        public static PlaceholderFragment newInstance(int layout) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_LAYOUT, layout);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(getArguments().getInt(ARG_LAYOUT), container, false);
        }
    }
}
