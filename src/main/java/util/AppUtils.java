/*
 * These static helpers share one field: the loading dialog, which showLoading sets and hideLoading
 * clears, so at most one is tracked at a time.
 */
package util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Connectivity check, the modal loading indicator and rupiah formatting.
 */
public class AppUtils {
    /** The one indicator showing, or null. */
    private static ProgressDialog loading;

    public static boolean isConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which the next line treats as offline.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Shows a modal indicator over the activity. One shown before is dismissed first, so a single
     * hideLoading leaves none.
     */
    public static void showLoading(Activity activity) {
        hideLoading();
        // Indeterminate and not cancelable, so Back cannot close it; only hideLoading does.
        loading = ProgressDialog.show(activity, null, "Mohon tunggu...", true, false);
    }

    public static void hideLoading() {
        // The null check makes extra calls, or a call before any showLoading, harmless.
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /**
     * A whole number as rupiah with dots between thousands: "1250000" gives "Rp 1.250.000". Any
     * other value, "" among them, is returned as it was.
     */
    public static String formatCurrency(String value) {
        try {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            // The pattern has no fraction, so only the grouping separator needs setting.
            symbols.setGroupingSeparator('.');
            // parseLong also rejects values beyond the long range; negatives pass, so "-1500"
            // gives "Rp -1.500".
            return "Rp " + new DecimalFormat("#,##0", symbols).format(Long.parseLong(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
