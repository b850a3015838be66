/* Stand-in for the CMB pay SDK's CMBApi: sends a payment request and reports its outcome. See
 * CMBApiFactory: no payment is ever made; the outcome is "not paid" unless a test says otherwise. */
package cmbapi;

import android.content.Intent;

public interface CMBApi {

    /** Checks and records the request, then opens the app's cmbapi.CMBPayEntryActivity with it. */
    void sendReq(CMBRequest request);

    /** Reports to handler the outcome for an intent that carries a sent request (or a test's response). */
    void handleIntent(Intent intent, CMBEventHandler handler);
}
