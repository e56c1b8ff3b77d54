/*
 * Hosts the invite screen in an AppCompat activity and leaves setup and back handling to an
 * ActivityInviteDelegate. The theme comes from the THEME_RESOURCE_ID extra, defaulting to a light
 * AppCompat theme, and is applied before super.onCreate.
 */
package com.digits.sdk.android;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import unnamed.ActivityInviteDelegate;
import unnamed.InviteDelegate;
import unnamed.ThemeResources;

public class InviteActionBarActivity extends ActionBarActivity {
    InviteDelegate delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setTheme(this.getIntent().getIntExtra("THEME_RESOURCE_ID", ThemeResources.style.Theme_AppCompat_Light));
        super.onCreate(savedInstanceState);
        this.delegate = new ActivityInviteDelegate(this);
        this.delegate.init();
    }

    @Override
    public void onBackPressed() {
        this.delegate.onBackPressed();
        // The delegate runs before the default back behaviour finishes the activity.
        super.onBackPressed();
    }
}
