package com.norbelor.word8chk;

import android.support.v4.app.Fragment;

/**
 * One tab of char8main: the name shown on the tab and the fragment shown as its page.
 */
public class TabDetails {
    private final String sTabName;
    private final Fragment mFragment;

    public TabDetails(String sTabName, Fragment mFragment) {
        this.sTabName = sTabName;
        this.mFragment = mFragment;
    }

    public String getTabName() { return sTabName; }

    public Fragment getFragment() { return mFragment; }
}
