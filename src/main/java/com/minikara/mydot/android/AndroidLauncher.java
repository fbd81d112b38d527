package com.minikara.mydot.android;

import android.app.Activity;
import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import app.ads.AdManager;
import app.edit.EditScreen;
import app.edit.LaunchRunnable;
import callback.ColorTarget;
import platform.AndroidBridge;

/** The Android start: runs the editor with its bridge, purchase manager and ads. */
public class AndroidLauncher extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditScreen game = new EditScreen();
        game.resources = new AndroidBridge(this, new AdManager(this));
        game.purchaseManager = new PurchaseManagerGoogleBilling(this);
        initialize(game, new AndroidApplicationConfiguration());
    }

    @Override
    public void onBackPressed() {
        Gdx.app.postRunnable(new LaunchRunnable(new ColorTarget(this), 0));
    }

    /** A back press with no screen left to go back to ends the activity. */
    public static void onScreenStackEmpty(Activity activity) {
        activity.finish();
    }
}
