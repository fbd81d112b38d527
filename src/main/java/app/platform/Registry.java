package app.platform;

import app.draw.ActionListener;

/** The OK action of a plain message box: nothing beyond closing it. */
public final class Registry implements ActionListener {
    @Override
    public void onAction() {
    }
}
