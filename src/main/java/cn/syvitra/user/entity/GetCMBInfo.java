/*
 * Carries one opaque request string for the CMB payment; the setter returns this, so a caller can
 * build and pass the object in one chained expression.
 */
package cn.syvitra.user.entity;

/**
 * 招行一网通预支付信息。requestData is opaque to the app: it is handed unchanged to the CMB SDK
 * through CMBPayUtils.requestData.
 */
public class GetCMBInfo {
    private String requestData;

    public String getRequestData() {
        return requestData;
    }

    public GetCMBInfo setRequestData(String requestData) {
        this.requestData = requestData;
        return this;
    }

    @Override
    public String toString() {
        return "GetCMBInfo{" +
                "requestData='" + requestData + '\'' +
                '}';
    }
}
