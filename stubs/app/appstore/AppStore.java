// Stand-in for the app store's billing service, which cannot be had here. Every purchase answers
// unpaid; only a test's own call to answerPaidForTest makes it answer paid.
package appstore;

import android.app.Activity;

public final class AppStore {

    public interface PurchaseListener {
        void onPurchaseFinished(String sku, boolean paid);
    }

    private static boolean answerPaid = false;

    private AppStore() {
    }

    /** For tests only: whether the purchases that follow answer paid. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public static void purchase(Activity activity, String sku, PurchaseListener listener) {
        listener.onPurchaseFinished(sku, answerPaid);
    }
}
