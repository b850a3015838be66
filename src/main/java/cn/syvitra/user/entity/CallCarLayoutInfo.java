/*
 * Plain data for one function entry: a string id, an int default flag, a description and an int
 * image id. It has getters, setters, a no-argument constructor and one that sets all four fields,
 * plus a toString that prints them.
 */
package cn.syvitra.user.entity;

public class CallCarLayoutInfo {

    private String functionId;
    /**
     * An int flag, not a boolean. This class gives no meaning to its values.
     */
    private int isDefaultFunction;
    private String functionDesc;
    private int functionImageId;

    /**
     * Leaves the strings null and both ints 0 until the setters are called.
     */
    public CallCarLayoutInfo() {
    }

    /**
     * Arguments map one-to-one onto fields in declaration order.
     */
    public CallCarLayoutInfo(String functionId, int isDefaultFunction, String functionDesc, int functionImageId) {
        this.functionId = functionId;
        this.isDefaultFunction = isDefaultFunction;
        this.functionDesc = functionDesc;
        this.functionImageId = functionImageId;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public int getIsDefaultFunction() {
        return isDefaultFunction;
    }

    public void setIsDefaultFunction(int isDefaultFunction) {
        this.isDefaultFunction = isDefaultFunction;
    }

    public String getFunctionDesc() {
        return functionDesc;
    }

    public void setFunctionDesc(String functionDesc) {
        this.functionDesc = functionDesc;
    }

    public int getFunctionImageId() {
        return functionImageId;
    }

    public void setFunctionImageId(int functionImageId) {
        this.functionImageId = functionImageId;
    }

    @Override
    public String toString() {
        return "CallCarLayoutInfo{" +
                "functionId='" + functionId + '\'' +
                ", isDefaultFunction=" + isDefaultFunction +
                ", functionDesc='" + functionDesc + '\'' +
                ", functionImageId=" + functionImageId +
                '}';
    }
}
