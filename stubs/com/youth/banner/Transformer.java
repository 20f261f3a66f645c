// Stand-in for the unserved youth banner library (com.youth.banner:banner): a small working replacement.
package com.youth.banner;

import android.support.v4.view.ViewPager;

/** Page animations for Banner.setBannerAnimation; only the plain slide is used. */
public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = ViewPager.PageTransformer.class;
}
