/*
 * Banner image loader that passes each banner item's path, of any type, to
 * ImageLoad.loadRoundedImg, so every slide shows a rounded image.
 */
package cn.veldania.bigwhale.view;

import android.content.Context;
import android.widget.ImageView;

import cn.veldania.bigwhale.util.ImageLoad;

import com.youth.banner.loader.ImageLoader;

/**
 * @Description : 圆角ImageLoader
 */
public class CircularGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoad.loadRoundedImg(imageView, path);
    }
}
