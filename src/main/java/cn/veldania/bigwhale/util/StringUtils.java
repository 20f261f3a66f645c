/*
 * Turns a byte count into a short size string with binary units, where each factor is 1024 times
 * the next one down.
 */
package cn.veldania.bigwhale.util;

import java.text.DecimalFormat;

public class StringUtils {


    private static final long G = 1073741824L;
    private static final long K = 1024;
    private static final long M = 1048576L;
    private static final long T = 1099511627776L;

    /**
     * 转换byte 到 TB,GB,MB,KB,B
     */
    public static String bytesToHuman(long b) {
        long[] factors = new long[]{T, G, M, K, 1};
        String[] texts = new String[]{"TB", "GB", "MB", "KB", "B"};
        if (b < 1) {
            return 0 + " " + texts[texts.length - 1];
        }
        String ret = null;
        // Factors run from largest to smallest, so the first one that b reaches picks the unit;
        // 1536 skips TB, GB and MB and stops at KB, giving 1.5 KB.
        for (int i = 0; i < factors.length; i++) {
            if (b >= factors[i]) {
                ret = format(b, factors[i], texts[i]);
                break;
            }
        }
        return ret;
    }

    private static String format(long b, long factor, String text) {
        double v;
        if (factor > 1)
            v = b / (double) factor;
        else
            v = b;

        // The #.## pattern keeps at most two decimals and drops trailing zeros, so 1073741824
        // bytes reads as 1 GB.
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(v) + " " + text;
    }

}
