/*
 * Contract for describing a label item: its background, text and stroke colours, plus display
 * name.
 */
package cn.syvitra.user.inface;

public interface ILabelInfo<T> {
    /**
     * 背景色
     */
    String getBackgroundColor(T item);

    /**
     * 文字颜色
     */
    String getTextColor(T item);

    /**
     * 边线颜色
     */
    String getStrokeColor(T item);

    /**
     * 获取显示名字
     */
    String getLabelName(T item);
}
