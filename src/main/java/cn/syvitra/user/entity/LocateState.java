/*
 * Holds four distinct int codes for a location lookup's states: initial, locating, succeeded and
 * failed.
 */
package cn.syvitra.user.entity;

public class LocateState {

    /**
     * 初始化
     **/
    public static final int INIT = 999;

    /**
     * 定位中
     */
    public static final int LOCATING = 111;

    /**
     * 定位成功
     */
    public static final int SUCCESS = 888;

    /**
     * 定位失败
     */
    public static final int FAILED = 666;

}
