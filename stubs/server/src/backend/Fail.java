// Stand-in backend for tests and local runs (not the company's server): a refused request,
// answered as HTTP 200 with success=false, the exception code and message (and, where the app
// reads one, a result).
package backend;

class Fail extends Exception {
    private static final long serialVersionUID = 1L;
    final String code;
    final Object result;

    Fail(String code, String message) {
        this(code, message, null);
    }

    Fail(String code, String message, Object result) {
        super(message, null, false, false);
        this.code = code;
        this.result = result;
    }
}
