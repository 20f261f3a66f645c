// Stand-in for the unserved zhouwei EasyBlur library (com.zhouwei.blurlibrary): a small working replacement.
package com.zhouwei.blurlibrary;

import android.content.Context;
import android.graphics.Bitmap;

import jp.wasabeef.glide.transformations.internal.FastBlur;

/** Blurs a copy of a bitmap; the served glide-transformations FastBlur does the work. */
public class EasyBlur {
    private Bitmap bitmap;
    private int radius;

    public static EasyBlur with(Context context) {
        return new EasyBlur();
    }

    public EasyBlur bitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public EasyBlur radius(int radius) {
        this.radius = radius;
        return this;
    }

    public Bitmap blur() {
        return FastBlur.blur(bitmap.copy(Bitmap.Config.ARGB_8888, true), radius, true);
    }
}
