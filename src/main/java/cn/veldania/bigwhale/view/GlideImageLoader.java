/*
 * Banner image loader that casts each item's path to String and loads it through
 * ImageLoad.loadImg, so a path of any other type throws ClassCastException.
 */
package cn.veldania.bigwhale.view;

import android.content.Context;
import android.widget.ImageView;

import cn.veldania.bigwhale.util.ImageLoad;

import com.youth.banner.loader.ImageLoader;

/**
 * @Description : Banner Glide图片加载
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoad.loadImg(imageView, (String) path);
    }
}
