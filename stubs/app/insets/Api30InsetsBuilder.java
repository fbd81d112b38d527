// Stand-in for AndroidX core's WindowInsetsCompat.BuilderImpl30 (not served by any registry): the API 29 builder as is.
package app.insets;

public class Api30InsetsBuilder extends Api29InsetsBuilder {
    public Api30InsetsBuilder() {
        super();
    }
}
