/*
 * Tests whether the first character of a string is an ASCII digit or letter; str must be
 * non-empty, since charAt(0) is read directly.
 */
package cn.veldania.bigwhale.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StrUtil {
    public static boolean isStartWithNumber(String str) {
        Pattern p = Pattern.compile("[0-9a-zA-Z]*");
        Matcher matcher = p.matcher("" + str.charAt(0));
        return matcher.matches();
    }
}
