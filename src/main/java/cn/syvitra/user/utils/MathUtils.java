/*
 * Helpers for rounding and converting numbers.
 */
package cn.syvitra.user.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 经纬度等数值转换。Coordinates travel as int micro-degrees (degrees x 1e6) in orders and as
 * 6-decimal strings in the stored location.
 */
public class MathUtils {
    /** double 转字符串,保留 scale 位小数(四舍五入) */
    public static String transDoubleToStr(double value, int scale) {
        // Goes through Double.toString, so 1.005 rounds to "1.01"; new BigDecimal(1.005) would
        // hold 1.00499… and give "1.00".
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** 字符串转 double,空或不是数字时为 0 */
    public static double transStrToDouble(String value) {
        if (StringUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 微度(int)转度 */
    public static double transIntToDouble(int value) {
        // Example: 116397128 becomes 116.397128.
        return value / 1000000.0;
    }

    /** double 乘以 10^scale 后截断为 int,如度转微度 */
    public static int transDoubleToInt(double value, int scale) {
        // movePointRight and then intValue drop the fraction, so 39.9087236 with scale 6 gives
        // 39908723; a result past the int range keeps only its low 32 bits.
        return new BigDecimal(Double.toString(value)).movePointRight(scale).intValue();
    }
}
