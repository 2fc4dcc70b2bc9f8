package common.ads;

import android.view.ViewGroup;

import e.b.a.c.q;

/**
 * Stand-in for the ad service: no ads are fetched or shown, each request is only logged.
 */
public class Ads {

    public void showBanner(String placement, ViewGroup container) {
        q.a("Ads", new Object[]{"banner not shown:", placement});
    }
}
