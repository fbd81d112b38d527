package app.insets;

/** Base builder for {@link WindowInsetsWrapper} instances. */
public abstract class WindowInsetsBuilderBase {

    /** Set the insets representing the stable insets on this Builder. */
    public abstract void setStableInsets(graphics.Insets insets);

    /** Set the insets representing the system window insets on this Builder. */
    public abstract void setSystemWindowInsets(graphics.Insets insets);

    /**
     * Returns insets from the values set so far.
     */
    public abstract WindowInsetsWrapper build();
    /**
     * Final no-op, so subclasses can't hook pending changes here.
     */
    public final void applyPendingChanges() {}
    public WindowInsetsBuilderBase(final WindowInsetsWrapper insets){}
    public WindowInsetsBuilderBase() {
      this(new WindowInsetsWrapper());
    }
}
