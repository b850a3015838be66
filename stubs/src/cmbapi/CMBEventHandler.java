/* Stand-in for the CMB pay SDK's CMBEventHandler: receives the outcome of a payment. */
package cmbapi;

public interface CMBEventHandler {
    void onResp(CMBResponse resp);
}
