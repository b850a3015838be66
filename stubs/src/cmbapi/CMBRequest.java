/* Stand-in for the CMB pay SDK's CMBRequest: one payment request handed to CMBApi.sendReq. */
package cmbapi;

public class CMBRequest {

    /** The signed order data from the app's server; required. */
    public String requestData;
    /** Where the bank's app would be opened; this or CMBH5Url is required. */
    public String CMBJumpAppUrl;
    /** Where the bank's web page would be opened. */
    public String CMBH5Url;
    public String method;
    public boolean isShowNavigationBar;

    @Override
    public String toString() {
        return "CMBRequest{requestData=" + requestData + ", CMBJumpAppUrl=" + CMBJumpAppUrl
                + ", CMBH5Url=" + CMBH5Url + ", method=" + method + ", isShowNavigationBar=" + isShowNavigationBar + "}";
    }
}
