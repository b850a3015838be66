/* Stand-in for xUtils3's org.xutils.http.RequestParams: the URL, headers and body of one POST, sent by
 * HttpManager as a url-encoded form, as multipart/form-data, or as a raw body. */
package org.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * xUtils3's RequestParams also carries query-string parameters, a charset and timeouts; this stub
 * has none, so every field goes to the body and the timeouts are fixed in HttpManager.
 */
public class RequestParams {

    final String uri;
    final List<String[]> headers = new ArrayList<>();
    /** Body fields in the order added, duplicates kept; values are String or File. */
    final List<Object[]> bodyParams = new ArrayList<>();
    /** Set by addBodyParameter("", value): the whole body, the last call wins. */
    String bodyContent;
    boolean multipart;
    boolean asJsonContent;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    /** A null value is left out; an empty name sets the raw body instead of adding a field. */
    public void addBodyParameter(String name, String value) {
        if (name == null || name.isEmpty()) {
            bodyContent = value;
        } else if (value != null) {
            bodyParams.add(new Object[]{name, value});
        }
    }

    /** Sent as a file part; needs setMultipart(true). */
    public void addBodyParameter(String name, File file) {
        if (file != null) {
            bodyParams.add(new Object[]{name, file});
        }
    }

    /** Goes to the body: an array as one field per element, anything else as its toString(); null is left out. */
    public void addParameter(String name, Object value) {
        if (value instanceof Object[]) {
            for (Object element : (Object[]) value) {
                addParameter(name, element);
            }
        } else if (value instanceof File) {
            addBodyParameter(name, (File) value);
        } else if (value != null) {
            addBodyParameter(name, value.toString());
        }
    }

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    /** Sends the fields as one JSON object; multipart takes precedence. */
    public void setAsJsonContent(boolean asJsonContent) {
        this.asJsonContent = asJsonContent;
    }

    /** For logs: the URL and the body fields (headers, which carry the session cookie, are left out). */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(uri));
        for (Object[] param : bodyParams) {
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(param[0]).append('=')
                    .append(param[1] instanceof File ? ((File) param[1]).getName() : param[1]);
        }
        if (bodyContent != null) {
            sb.append(" body=").append(bodyContent);
        }
        return sb.toString();
    }
}
