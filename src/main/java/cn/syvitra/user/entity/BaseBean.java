/*
 * Base result fields, code and msg, which default to 0 and an empty string.
 */
package cn.syvitra.user.entity;

/**
 * 基类
 */

public class BaseBean {
    public int code = 0;
    public String msg = "";
}
