/*
 * Base FragmentActivity that gives every screen reportEvent, which forwards an event name to
 * Analytics.report.
 */
package com.bratebex.jiakao.combine.base;

import androidx.fragment.app.FragmentActivity;

import common.ads.Analytics;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends FragmentActivity {

    public void reportEvent(String event) {
        Analytics.report(event);
    }
}
