/*
 * Loads images into an ImageView through Glide, taking the request context from the view itself,
 * so callers pass only the view and a source. Each method builds one request, may apply a
 * transformation or cache options, and targets the same view.
 */
package cn.veldania.bigwhale.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoad {


    /**
     * 加载图片
     */
    public static void loadImg(ImageView img, Object obj) {
        // The source is typed Object, so any model that Glide's load accepts can be passed
        // straight through, such as a URL string, a resource id, a File or a Uri.
        Glide.with(img.getContext()).load(obj).into(img);
    }


    // 圆角图片
    public static void loadRoundedImg(ImageView img, Object obj) {
        Glide.with(img.getContext()).load(obj)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(15, 0)))
                .into(img);
    }

    //模糊图片
    public static void loadBlurImg(ImageView img, Object obj) {
        // BlurTransformation with no arguments uses the library's default blur radius and
        // sampling.
        Glide.with(img.getContext()).load(obj)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation()))
                .into(img);
    }


    // 加载圆形图片
    public static void loadCircleImg(ImageView img, String url) {

        // Circle crop with both disk and memory caching turned off, so every call fetches the URL
        // again instead of reusing a stored copy.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(img.getContext()).
                load(url)
                .apply(requestOptions)
                .into(img);
    }


}
