// Stand-in for AndroidX core's WindowInsetsCompat.BuilderImpl20 (not served by any registry): below API 29 there is no public platform builder.
package app.insets;

public class LegacyInsetsBuilder extends WindowInsetsBuilderBase {
    public graphics.Insets stableInsets;
    public graphics.Insets systemWindowInsets;

    public LegacyInsetsBuilder() {
        super();
    }

    @Override
    public void setStableInsets(graphics.Insets insets) {
        this.stableInsets = insets;
    }

    @Override
    public void setSystemWindowInsets(graphics.Insets insets) {
        this.systemWindowInsets = insets;
    }

    /**
     * The values are kept on this builder only: without a public way to create platform insets
     * below API 29, the result has no platform insets behind it (callers then hand null to the
     * framework).
     */
    @Override
    public WindowInsetsWrapper build() {
        applyPendingChanges();
        return new WindowInsetsWrapper();
    }
}
