package cn.syvitra.user.entity;

/**
 * 招财云南宫格的label
 */
public class GameLabel {
    /**
     * label的字体颜色
     */
    public String textColor;
    /**
     * label的字体名称
     */
    public String name;
    /**
     * label的背景颜色
     */
    public String backgroudColor;
    /**
     * label的描边色
     */
    public String strokeColor;
}
