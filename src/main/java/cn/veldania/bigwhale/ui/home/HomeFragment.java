/*
 * Shows the home page in a WebView prepared by WebViewUtil together with a network-error layout.
 * It loads a fixed base address plus Constants.HOME_URL. When a theme-change event arrives, it
 * tells the loaded page which channel to show by calling the page's onShowCallback function.
 */
package cn.veldania.bigwhale.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.model.Events;
import cn.veldania.bigwhale.util.AppThemeHelper;
import cn.veldania.bigwhale.util.Constants;
import cn.veldania.bigwhale.util.WebViewUtil;

import com.jess.arms.base.BaseFragment;

import org.simple.eventbus.Subscriber;

public class HomeFragment extends BaseFragment<HomePresenter> {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Setup runs in initView so the WebView is configured before initData loads the first URL.
        WebViewUtil.setup(getActivity(), webView, llNetError);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String url = "http://md.app.example/" + Constants.HOME_URL;
        webView.loadUrl(url);
    }

    @Subscriber
    public void changeTheme(Events.ChangeThemeColor event) {
        // Sends the theme's channel id: theme type 1 (女生) yields 1, any other value (男生) yields 2.
        int chanId = AppThemeHelper.getThemeType() == 1 ? 1 : 2;
        // With chanId 2 this builds { "chan_id": 2}, so the call becomes
        // javascript:onShowCallback({ "chan_id": 2}).
        String info = "{ \"chan_id\": " + chanId + "}";
        webView.loadUrl("javascript:onShowCallback(" + info + ")");
    }
}
