/*
 * Configures an LWJGL3 window and hands a new EditScreen to the desktop backend, which then drives
 * its lifecycle.
 */
package com.minikara.mydot.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import app.edit.EditScreen;

/** The desktop start: the editor in a 600x800 window. */
public final class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Pixel editor");
        config.setWindowedMode(600, 800);
        // Unlike the Android start, no bridge or purchase manager is set here.
        new Lwjgl3Application(new EditScreen(), config);
    }
}
