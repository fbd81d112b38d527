/*
 * Runs screen-stack back navigation as a task. Mode 0 pops the previous screen, and if the stack
 * was empty it reposts itself in mode 1 on the activity's UI thread, where the activity is told
 * the stack is empty.
 */
package app.edit;

import callback.ColorTarget;

import com.minikara.mydot.android.AndroidLauncher;

public final class LaunchRunnable implements Runnable {
    public final int mode;
    public final ColorTarget launcher;

    public LaunchRunnable(ColorTarget launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // No screen left to go back to: let the activity handle it on the UI thread
                if (ScreenGame.popScreen() == null) {
                    ColorTarget cb = this.launcher;
                    LaunchRunnable rt = new LaunchRunnable(cb, 1);
                    ((AndroidLauncher)cb.value).runOnUiThread(rt);
                }
                break;
            // Any mode other than 0 lands here, so mode 1 is only a convention. This branch casts
            // the launcher's value to AndroidLauncher.
            default:
                AndroidLauncher activity = (AndroidLauncher)this.launcher.value;
                AndroidLauncher.onScreenStackEmpty(activity);
        }
    }
}
