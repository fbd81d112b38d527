/*
 * Holds the single product row together with the purchased flag and the two result handlers that
 * PurchaseRetryTask reaches through a delegate.
 */
package app.purchase;

public final class ProductStore {
    /**
     * Each row is id, name and price, and the handlers match results against PRODUCTS[0][0].
     */
    public static final String[][] PRODUCTS = {{"idpro", "Pro version", "2.99 $"}};
    public boolean purchased;
    public RestoreResultHandler restoreHandler;
    public PurchaseResultHandler purchaseHandler;
}
