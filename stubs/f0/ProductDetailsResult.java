// Stand-in for Play Billing's QueryProductDetailsResult (not on Maven Central): only the members this project calls.
package f0;

import java.util.List;

/** The product details that were fetched and the products that were not. */
public class ProductDetailsResult {
    public final List fetched;
    public final List unfetched;

    public ProductDetailsResult(List fetched, List unfetched) {
        this.fetched = fetched;
        this.unfetched = unfetched;
    }
}
