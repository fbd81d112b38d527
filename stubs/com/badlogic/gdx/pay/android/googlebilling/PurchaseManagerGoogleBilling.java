// Stand-in for gdx-pay's Google Play Billing manager (its artifact is not served): no billing service; it never grants a purchase.
package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.List;

public class PurchaseManagerGoogleBilling implements PurchaseManager {
    public final Activity activity;
    private PurchaseObserver observer;
    private PurchaseManagerConfig config;
    private boolean installed;

    public PurchaseManagerGoogleBilling(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String storeName() {
        return PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE;
    }

    /** Marks the manager installed, then tells the observer on the calling thread. */
    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        this.config = config;
        this.installed = true;
        if (observer != null) {
            observer.handleInstall();
        }
    }

    @Override
    public boolean installed() {
        return installed;
    }

    @Override
    public void dispose() {
        installed = false;
        observer = null;
        config = null;
    }

    /**
     * Answers only for offers registered in the config. No store is asked, so no real price is
     * known: the price is 0.0 with an empty currency code, and the offer id is the local name.
     */
    @Override
    public Information getInformation(String identifier) {
        if (config == null || identifier == null || config.getOffer(identifier) == null) {
            return Information.UNAVAILABLE;
        }
        return Information.newBuilder()
                .localName(identifier)
                .priceAsDouble(0.0)
                .priceCurrencyCode("")
                .build();
    }

    /** The user can never pay here: every purchase ends as canceled. */
    @Override
    public void purchase(String identifier) {
        if (observer != null) {
            observer.handlePurchaseCanceled();
        }
    }

    /** There is never anything to restore. */
    @Override
    public void purchaseRestore() {
        if (observer != null) {
            observer.handleRestore(new Transaction[0]);
        }
    }

    /**
     * Play Billing's purchase update. The app sends it with a null list; a null or empty list is
     * reported as canceled, and so is anything else, since this stand-in never grants a purchase.
     */
    public void onPurchasesUpdated(f0.ToolImage result, List purchases) {
        if (observer != null) {
            observer.handlePurchaseCanceled();
        }
    }
}
