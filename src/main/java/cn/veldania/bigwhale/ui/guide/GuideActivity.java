/*
 * Shows three full-screen guide images in a ViewPager; only the last one reacts to a click. That
 * click records in SPUtils that the guide was seen, opens MainActivity and finishes. The guide is
 * therefore left only from its final page.
 */
package cn.veldania.bigwhale.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.base.BaseActivity;
import cn.veldania.bigwhale.ui.main.MainActivity;
import cn.veldania.bigwhale.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.guide_pager)
    ViewPager guidePager;

    private List<View> viewList = new ArrayList<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        // One MATCH_PARENT params object is shared by every ImageView created below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        List<Integer> pictureList = new ArrayList<>();
        pictureList.add(R.drawable.guide_1);
        pictureList.add(R.drawable.guide_2);
        pictureList.add(R.drawable.guide_3);

        for (int i = 0; i < pictureList.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(pictureList.get(i));

            // Only the last index, 2 for three pictures, gets the click listener; earlier pages
            // are swiped past.
            if (i == pictureList.size() - 1) {
                imageView.setOnClickListener(this);
            }

            viewList.add(imageView);
        }
        guidePager.setAdapter(new GuidePageAdapter(viewList));
    }

    @Override
    public void onClick(View v) {
        // Stores the "guide" key as true, then opens the main screen and finishes so back does not
        // return here.
        SPUtils.getInstance().put("guide", true);
        MainActivity.launch(this);
        finish();
    }
}
