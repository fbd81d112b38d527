/*
 * Starts the real AndroidLauncher under Robolectric and checks the jobs that only the Android side
 * does; ShadowAndroidGraphics passes libGDX's GL check and NoGpuGL answers the GL calls.
 * startTheApp builds and resumes the activity, empties the static screen stack and calls the
 * game's create() by hand, so each test begins from a first launch. The tests cover how the
 * launcher, game and managers are wired together, and the back key. They also cover saving an
 * exported PNG through the MediaStore or, below API 29, into Pictures, sharing it through the
 * FileProvider, the store listing and ads. runPosted plays the render thread's part, running
 * posted runnables from the test itself.
 */
package com.minikara.mydot.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import app.ads.AdManager;
import app.draw.EditorScreen;
import app.draw.PenTutorialScreen;
import app.edit.EditScreen;
import app.edit.ScreenGame;
import app.util.ActionRunnable;
import callback.DeferredAction;
import core.Assets;

/** The Android start and the Android-only jobs, run through AndroidLauncher. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
    ActivityController<AndroidLauncher> controller;
    AndroidLauncher launcher;
    EditScreen game;

    @Before
    public void startTheApp() {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        game = (EditScreen) launcher.getApplicationListener();
        // an earlier test's screens, kept in the static stack
        ScreenGame.screenStack.clear();
        // what the GL thread does once the surface is there: hand over the GL, then the game's create()
        launcher.getGraphics().setGL20(NoGpuGL.GL);
        game.create();
    }

    /** A small PNG under the app's files, the way an export leaves one. */
    FileHandle exportedPng() {
        // The share test expects exactly this local path in its content URI, so the two change
        // together.
        FileHandle file = Gdx.files.local("instapix/export/art.png");
        Pixmap pixmap = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
        pixmap.drawPixel(1, 1, 0xff0000ff);
        PixmapIO.writePNG(file, pixmap);
        pixmap.dispose();
        return file;
    }

    /** The render thread's turn: run what was posted to it, then the main thread's. */
    void runPosted() {
        // Runnables posted for the render thread run once and are then cleared, so a second call
        // does not repeat them; idling the main looper afterwards runs whatever they posted there
        // in turn.
        for (Runnable posted : launcher.getRunnables())
            posted.run();
        launcher.getRunnables().clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLauncherStartsTheGameWithItsBridgePurchaseManagerAndAssets() {
        assertSame(Gdx.app, launcher);
        assertSame(game, ScreenGame.instance);
        assertSame(launcher, game.resources.launcher);
        assertTrue(game.purchaseManager.installed());
        // the skin and the tutorial's sprites were read from the APK's assets
        assertTrue(Gdx.files.internal("uiskin.json").exists());
        assertNotNull(Assets.skin.getDrawable("grid-top"));
        assertNotNull(Assets.atlas.findRegion("hand-draw"));
        // a first launch: the tutorial over the editor
        assertTrue(game.getScreen() instanceof PenTutorialScreen);
        assertTrue(ScreenGame.screenStack.peek() instanceof EditorScreen);
    }

    @Test
    public void theBackKeyLeavesTheTutorialThenEndsTheActivity() {
        // The first back press only leaves the tutorial; the activity keeps running until a second
        // press on the editor.
        launcher.onBackPressed();
        runPosted();
        assertTrue(game.getScreen() instanceof EditorScreen);
        assertFalse(launcher.isFinishing());

        launcher.onBackPressed();
        runPosted();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void saveImageInsertsThePngIntoTheMediaStore() throws Exception {
        FileHandle png = exportedPng();
        // the first row Robolectric's resolver inserts gets id 1
        Uri inserted = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Registering the stream for that URI captures what saveImage writes to the inserted row,
        // which is compared with the file's bytes below.
        shadowOf(launcher.getContentResolver()).registerOutputStream(inserted, written);

        EditScreen.saveImage(png);

        ContentValues values = shadowOf(launcher.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("art.png", values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(Environment.DIRECTORY_PICTURES, values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertArrayEquals(png.readBytes(), written.toByteArray());
    }

    @Test
    public void belowApi29SaveImageCopiesIntoPicturesAndScansIt() throws Exception {
        FileHandle png = exportedPng();
        // SDK_INT is forced to 28 for the older path and set back to 35 in finally, since the
        // static field outlives this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            EditScreen.saveImage(png);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "art.png");
        assertArrayEquals(png.readBytes(), Files.readAllBytes(copy.toPath()));
        // Idling the main looper lets the scan request finish before its saved paths are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.toString()));
    }

    @Test
    public void shareOffersTheExportedPngThroughTheFileProvider() throws Exception {
        FileHandle png = exportedPng();
        // The DeferredAction built with 14 and false, run on the UI thread, starts the share, and
        // idling the main looper runs it.
        launcher.runOnUiThread(new DeferredAction(game.resources, png, 14, false));
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The provider's openFile takes the first segment, instapix, as a root's name and joins
        // export/art.png to that root's folder. This URI therefore reads back the same bytes only
        // if that root maps to the folder exportedPng wrote into.
        assertEquals(Uri.parse("content://com.minikara.mydot.android.provider/instapix/export/art.png"), shared);
        // what the receiving app does with it
        assertEquals("image/png", launcher.getContentResolver().getType(shared));
        try (InputStream in = launcher.getContentResolver().openInputStream(shared)) {
            assertArrayEquals(png.readBytes(), in.readAllBytes());
        }
    }

    @Test
    public void likeItOpensTheStoreListing() {
        // A null argument is accepted here, and the call still starts a view intent.
        EditorScreen.openStoreListing(null);
        Intent view = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("play.google.com", view.getData().getHost());
    }

    @Test
    public void adsStartOnceAndTheGalleryShowsTheLoadedInterstitialThenLoadsTheNext() {
        AdManager ads = (AdManager) game.resources.adManager;
        // Ad initialisation has started and an interstitial is already loaded right after
        // create().
        assertTrue(ads.initStarted.get());
        InterstitialAd first = ads.interstitialAd;
        assertNotNull(first);

        // what opening the gallery posts while not paid
        ads.launcher.runOnUiThread(new ActionRunnable(ads, 6));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ads.interstitialAd);
        // After the ActionRunnable with code 6 runs, the field holds a new interstitial, so
        // showing one starts loading the next.
        assertNotSame(first, ads.interstitialAd);
    }
}
