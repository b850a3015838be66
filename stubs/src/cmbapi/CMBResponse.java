/* Stand-in for the CMB pay SDK's CMBResponse: the outcome handed to CMBEventHandler.onResp. */
package cmbapi;

public class CMBResponse {

    /** 0 = paid; anything else = not paid. */
    public int respCode;
    public String respMsg;

    public CMBResponse(int respCode, String respMsg) {
        this.respCode = respCode;
        this.respMsg = respMsg;
    }
}
