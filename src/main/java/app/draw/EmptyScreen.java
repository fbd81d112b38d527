/*
 * A StageScreen of the given size with nothing added to its stage.
 */
package app.draw;

public final class EmptyScreen extends StageScreen {
	public EmptyScreen(final int w, final int h) {
		super(w, h);
	}
}
