/*
 * Plain-Activity form of the invite screen that defaults to the Digits_default theme and hands
 * setup and back handling to an ActivityInviteDelegate.
 */
package com.digits.sdk.android;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ActivityInviteDelegate;
import unnamed.InviteDelegate;
import unnamed.ThemeResources;

public class InviteActivity extends Activity {
    InviteDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate but before the delegate initialises.
        this.setTheme(this.getIntent().getIntExtra("THEME_RESOURCE_ID", ThemeResources.style.Digits_default));
        this.delegate = new ActivityInviteDelegate(this);
        this.delegate.init();
    }

    @Override
    public void onBackPressed() {
        this.delegate.onBackPressed();
        super.onBackPressed();
    }
}
