/*
 * Shows short toasts from anywhere through a context stored once by init; init must run before
 * show, which passes that context to Toast.makeText.
 */
package cn.veldania.bigwhale.util;

import android.content.Context;
import android.widget.Toast;

public class T {
    private static Context context;

    public static void init(Context context) {
        T.context = context;
    }

    public static void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
