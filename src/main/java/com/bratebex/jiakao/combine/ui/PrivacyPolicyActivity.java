/*
 * Builds its view in code: the R.string.privacy_policy text, padded on every side, inside a
 * ScrollView so a policy longer than the screen can be scrolled.
 */
package com.bratebex.jiakao.combine.ui;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bratebex.jiakao.combine.R;
import com.bratebex.jiakao.combine.base.BaseActivity;

import e.b.a.c.h_2;

/**
 * Shows the privacy policy text.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.privacy_policy);
        text.setPadding(h_2.a(16), h_2.a(16), h_2.a(16), h_2.a(16));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(text);
        setContentView(scrollView);
    }
}
