/*
 * Reports a failed result for the single product to one of the ProductStore handlers when run.
 * caseIndex 0 goes to the restore handler, and 1 or any other value goes to the purchase handler.
 * The owner's delegate must be a ProductStore with the chosen handler set, or the cast or the call
 * fails.
 */
package app.purchase;

import billing.PurchaseHandler;

public final class PurchaseRetryTask implements Runnable {
    public final PurchaseHandler owner;
    public final int caseIndex;

    public PurchaseRetryTask(PurchaseHandler caller, int id) {
        this.caseIndex = id;
        this.owner = caller;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            default:
                ((ProductStore) owner.delegate).purchaseHandler.onPurchaseResult(ProductStore.PRODUCTS[0][0], false);
                break;
            case 0:
                ((ProductStore) owner.delegate).restoreHandler.onRestoreResult(ProductStore.PRODUCTS[0][0], false);
                break;
            case 1:
                ((ProductStore) owner.delegate).purchaseHandler.onPurchaseResult(ProductStore.PRODUCTS[0][0], false);
                break;
        }
    }
}
