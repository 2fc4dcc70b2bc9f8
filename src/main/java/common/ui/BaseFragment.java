/*
 * Gives every fragment that extends it its own Ads instance, created with the fragment.
 */
package common.ui;

import androidx.fragment.app.Fragment;

import common.ads.Ads;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {

    private final Ads ads = new Ads();

    public Ads getAds() {
        return ads;
    }
}
