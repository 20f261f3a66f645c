/*
 * Formats a numeric string as a short count in Chinese units: values below 10000 as they are,
 * values below 100000000 in 万, and larger values in 亿, keeping at most one decimal digit. With
 * maxRead true, it instead caps the value at 999+.
 */
package cn.veldania.bigwhale.util;

import java.math.BigDecimal;

public class WordNumUtils {

    /**
     * 格式化阅读和评论数
     * <p>
     * 1-9999 显示数字
     * 10000-99999999 显示带小数点的万
     * 100000000+ 显示带小数点的亿
     *
     * @param num     数字字符串
     * @param maxRead 为true时，大于等于1000显示999+
     * @return 如1223.3万
     */
    public static String formatNum(String num, Boolean maxRead) {

        StringBuffer return_num = new StringBuffer();
        // A null flag is treated as false.
        if (maxRead == null) {
            maxRead = false;
        }
        BigDecimal maxReadBig = new BigDecimal("1000");
        BigDecimal ten_thousand = new BigDecimal("10000");
        BigDecimal hundred_million = new BigDecimal("100000000");
        // num must parse as a BigDecimal; otherwise this constructor throws NumberFormatException.
        BigDecimal event_big = new BigDecimal(num);
        String top_num = "";
        String on = "";

        // Values of 1000 or more become 999+, and smaller values return the original string
        // unchanged.
        if (maxRead) {
            // 是否显示最大值
            if (event_big.compareTo(maxReadBig) == 0 || event_big.compareTo(maxReadBig) == 1) {
                return "999+";
            } else
                return num;
        }

        if (event_big.compareTo(ten_thousand) == -1) {
            return_num.append(event_big.toString());
            return return_num.toString();
        } else if ((event_big.compareTo(ten_thousand) == 0 && event_big.compareTo(ten_thousand) == 1)
                || event_big.compareTo(hundred_million) == -1) {
            // Dividing by a power of ten always terminates, so divide needs no rounding mode;
            // 12233000 gives 1223.3, which becomes 1223.3万.
            top_num = event_big.divide(ten_thousand).toString();
            on = "万";

        } else if (event_big.compareTo(hundred_million) == 0
                || event_big.compareTo(hundred_million) == 1) {
            top_num = event_big.divide(hundred_million).toString();
            on = "亿";
        }

        if (!"".equals(top_num)) {
            int dot_num = top_num.indexOf(".");
            if (dot_num == -1) {
                return_num.append(top_num);
                return_num.append(on);
            } else {
                // Keeps the first decimal digit only if it is non-zero, truncating rather than
                // rounding: 1.205 gives 1.2万 and 1.005 gives 1万.
                if (!(top_num.substring(dot_num + 1, dot_num + 2)).equals("0")) {
                    return_num.append(top_num.substring(0, dot_num + 2));
                    return_num.append(on);
                } else {
                    return_num.append(top_num.substring(0, dot_num));
                    return_num.append(on);
                }
            }
        }

        if (return_num.length() == 0) {
            return_num.append("0");

        }
        return return_num.toString();
    }
}
