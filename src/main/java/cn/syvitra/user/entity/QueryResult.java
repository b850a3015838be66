/*
 * Generic wrapper around every server reply. Callers check isSuccess first, then read result, or
 * read exceptionCode and exceptionMessage on failure. Gson writes the fields directly, so the
 * chained setters only serve code that builds a reply by hand.
 */
package cn.syvitra.user.entity;

/**
 * Envelope of every server answer, parsed by Gson: {"success":..,"result":..,"exceptionCode":..,
 * "exceptionMessage":..}. The type of result is fixed by the TypeToken the caller parses with.
 */
public class QueryResult<T> {
    /**
     * A reply without a "success" key leaves the default false, so it counts as failed.
     */
    private boolean success;
    /**
     * T is erased at run time; without a TypeToken carrying the full type, Gson would fill this
     * with its own maps and lists instead of entity objects.
     */
    private T result;
    /** 错误代码,如 err01010 */
    private String exceptionCode;
    /** 错误信息 */
    private String exceptionMessage;

    public boolean isSuccess() {
        return success;
    }

    public QueryResult<T> setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public T getResult() {
        return result;
    }

    public QueryResult<T> setResult(T result) {
        this.result = result;
        return this;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }

    public QueryResult<T> setExceptionCode(String exceptionCode) {
        this.exceptionCode = exceptionCode;
        return this;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public QueryResult<T> setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
        return this;
    }

    @Override
    public String toString() {
        return "QueryResult{" +
                "success=" + success +
                ", result=" + result +
                ", exceptionCode='" + exceptionCode + '\'' +
                ", exceptionMessage='" + exceptionMessage + '\'' +
                '}';
    }
}
