/*
 * Splash screen that prepares the app's ad and sharing setup and then opens MainActivity. onCreate
 * fetches the medium configuration from the server. On success, its ext_config JSON fills static
 * fields in AppConfig and AppFlavorsUtils. Location, storage and phone-state permissions are then
 * requested, and only when all are granted is the stored login restored and a SplashAD loaded with
 * this activity as its listener. Failures along the way, such as a network error, empty config, an
 * ad version older than the installed build, a denied permission or GDT ads not allowed, call
 * next(), which starts MainActivity and finishes this activity. The ad path ends the same way
 * through onADDismissed, onNoAD or the skip button.
 */
package cn.veldania.bigwhale.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.api.ApiHelper;
import cn.veldania.bigwhale.api.RtCallback;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.app.MyApp;
import cn.veldania.bigwhale.model.AndroidAdModel;
import cn.veldania.bigwhale.model.AndroidBxmModel;
import cn.veldania.bigwhale.model.ExtConfig;
import cn.veldania.bigwhale.model.MediumsInfo;
import cn.veldania.bigwhale.ui.main.MainActivity;
import cn.veldania.bigwhale.util.AppFlavorsUtils;
import cn.veldania.bigwhale.util.SPUtils;
import cn.veldania.bigwhale.util.Utils;

import com.google.gson.Gson;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionManager;
import rebus.permissionutils.SimpleCallback;

/**
 * 开屏广告
 */
public class SplashActivity extends Activity implements SplashADListener, View.OnClickListener {

	/**
	 * Format for the skip button, filled with the whole seconds left in onADTick.
	 */
	private static final String SKIP_TEXT = "点击跳过 %d";
	/**
	 * Shortest time in milliseconds the splash stays up when the ad fails to load; used in onNoAD.
	 */
	private int minSplashTimeWhenNoAD = 2000;
	/**
	 * Set just before the SplashAD is created; onNoAD subtracts it from the current time to know
	 * how long the splash has already shown.
	 */
	private long fetchSplashADTime = 0;
	public boolean        canJump = false;
	private RelativeLayout rlSplash;
	private SplashAD splashAD;
	private ViewGroup container;
	private TextView skipView;
	private ImageView splashHolder;
	/**
	 * Bound to the main looper so the delayed jump in onNoAD runs on the UI thread; onDestroy
	 * clears its pending posts.
	 */
	private Handler   handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The translucent navigation flag is added before super.onCreate and setContentView, and
		// only on API 19 and above, where the flag exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 透明导航栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		initView();
		requestMediumsInfo();
	}

	private void initView() {
		rlSplash = findViewById(R.id.rl_splash);
		setSplashBg();
		container = findViewById(R.id.splash_container);
		skipView = findViewById(R.id.skip_view);
		splashHolder = findViewById(R.id.splash_holder);
		skipView.setOnClickListener(this);
		// The logo stays visible unless the starting intent passes need_logo as false; the default
		// is true.
		if (!getIntent().getBooleanExtra("need_logo", true)) {
			findViewById(R.id.app_logo).setVisibility(View.GONE);
		}
	}

	private void setSplashBg(){
		String appName = getResources().getString(R.string.app_name);
		// Picks the background drawable by the app_name string resource, so each build flavor gets
		// its own splash image; a name with no match keeps the layout's own background.
		if (appName.equals("巨鲸免费小说")){
			rlSplash.setBackground(getResources().getDrawable(R.drawable.ic_splash));
		}else  if (appName.equals("天天免费小说")){
			rlSplash.setBackground(getResources().getDrawable(R.drawable.ic_tt_splash));
		}else  if (appName.equals("大鱼小说")){
			rlSplash.setBackground(getResources().getDrawable(R.drawable.ic_bf_splash));
		}else  if (appName.equals("心动悦读")){
			rlSplash.setBackground(getResources().getDrawable(R.drawable.ic_xd_splash));
		}else  if (appName.equals("阅多多")){
			rlSplash.setBackground(getResources().getDrawable(R.drawable.ic_ydd_splash));
		}
	}

	private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 请求广告商配置
	 */
	private void requestMediumsInfo() {
		// Any server or network failure skips straight to MainActivity, without permissions or an
		// ad.
		ApiHelper.api().requestMediumInfo(AppConfig.MEDIUM_ID).enqueue(new RtCallback<MediumsInfo>() {
			@Override
			public void onRtResponse(MediumsInfo data) {
				requestMediumSuccess(data);
			}
			@Override
			public void onRtFailure(String msg) {
				next();
			}
		});
	}

	private void requestMediumSuccess(MediumsInfo data) {
		AppConfig.setMediumsInfo(data);
		Gson gson = new Gson();
		// Without ext_config nothing below is configured and the app goes straight on.
		if (!TextUtils.isEmpty(data.getExt_config())) {
			AppConfig.extConfig = gson.fromJson(data.getExt_config(), ExtConfig.class);
			AppConfig.WX_APP_ID = AppConfig.extConfig.getWxAppID();
			AppConfig.WX_SECRET_ID = AppConfig.extConfig.getAppSecret();
			PlatformConfig.setWeixin(AppConfig.WX_APP_ID, AppConfig.WX_SECRET_ID);
			Log.d("sgg_app","appId -- "+AppConfig.WX_APP_ID );
			if (AppConfig.getExtConfig() != null) {
				//判断是否停止广告，配置文件在 extconfig 下
				if (AppConfig.getExtConfig().getAndroid() != null && !TextUtils
						.isEmpty(AppConfig.getExtConfig().getAndroid().getVersion())) {
					//老版本清空配置
					int adVersion = Integer.parseInt(AppConfig.getExtConfig().getAndroid().getVersion());
					// For example, if the installed version code is 12 and the configured version
					// is "10", all three ad configs are cleared and the splash ad is skipped; when
					// the config has no version, this check is skipped.
					if (Utils.getVersionCode(this) > adVersion) {
						AppConfig.getExtConfig().setAndroidBxmAd(null);
						AppConfig.getExtConfig().setAndroidGDTAd(null);
						AppConfig.getExtConfig().setAndroidTTAd(null);
						next();
						return;
					}
				}

				if (AppConfig.getExtConfig().getAndroidTTAd() != null) {
					AndroidAdModel androidTTAd = AppConfig.getExtConfig().getAndroidTTAd();
					AppFlavorsUtils.setTT(androidTTAd.getAppId(), androidTTAd.getAppName(),
							androidTTAd.getCategories_list(), androidTTAd.getReader_bottom(), // 阅读器底部
							androidTTAd.getReader_center(), androidTTAd.getMe_footer());
				}
				if (AppConfig.getExtConfig().getAndroidBxmAd() != null) {
					AndroidBxmModel androidBxmAd = AppConfig.getExtConfig().getAndroidBxmAd();
					AppFlavorsUtils.setBXM(androidBxmAd.getBookshelf_top(),
							androidBxmAd.getBookdetail_ad1(), androidBxmAd.getBookshelf_suspend());
				}
				// The TT SDK is initialised only when a TT app id has actually been set from the
				// config above.
				if (AppFlavorsUtils.getTTAd() != null && !TextUtils.isEmpty(AppFlavorsUtils.getTTAd().getAppId())) {
					MyApp.initTTAD();
				}
				requestPermission();
			} else {
				next();
			}
		} else {
			next();
		}
	}

	private void hideNavigationBar() {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}

	/**
	 * 权限申请
	 */
	private void requestPermission() {
		ArrayList<PermissionEnum> permission = new ArrayList<>();
		permission.add(PermissionEnum.ACCESS_COARSE_LOCATION);
		permission.add(PermissionEnum.ACCESS_FINE_LOCATION);
		permission.add(PermissionEnum.WRITE_EXTERNAL_STORAGE);
		permission.add(PermissionEnum.READ_PHONE_STATE);

		// askAgain(true) lets the library ask again for denied permissions; result(false) still
		// ends in next(), so no ad is fetched without all four permissions.
		PermissionManager.Builder()
				.permissions(permission)
				.askAgain(true)
				.callback(new SimpleCallback() {
					@Override
					public void result(boolean allPermissionsGranted) {
						if (allPermissionsGranted) {
							requestPermissionSuccess();
						} else {
							next();
						}
					}
				})
				.ask(this);
	}

	private void requestPermissionSuccess() {
		// Restores the saved login into AppConfig before the ad loads; the uid is restored only
		// when a token exists.
		String token = SPUtils.getInstance().getString("Token");
		if (!TextUtils.isEmpty(token)) {
			AppConfig.setToken(token);
			AppConfig.setUid(SPUtils.getInstance().getInt("uid"));
		}
		// A fetch delay of 0 is passed straight to SplashAD as its timeout value.
		fetchSplashAD(this, container, skipView, this, 0);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results must be forwarded here, or the PermissionManager callback in requestPermission
		// never fires.
		PermissionManager.handleResult(this, requestCode, permissions, grantResults);
	}

	private String getPosId() {
		String posId = getIntent().getStringExtra("pos_id");
		return TextUtils.isEmpty(posId) ? "YOUR_SPLASH_POS_ID" : posId;
	}

	/**
	 * 拉取开屏广告
	 *
	 * @param activity      展示广告的activity
	 * @param adContainer   展示广告的大容器
	 * @param skipContainer 自定义的跳过按钮
	 * @param listener      广告状态监听器
	 * @param fetchDelay    拉取广告的超时时长
	 */
	private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
			SplashADListener listener, int fetchDelay) {
		// Reads the GDT app id and splash position id from the ext config loaded earlier, so this
		// depends on requestMediumSuccess having run.
		if (AppConfig.canLoadGDdtAd()) {
			String appId = AppConfig.getExtConfig().getAndroidGDTAd().getAppId();
			String splashPosId = AppConfig.getExtConfig().getAndroidGDTAd().getSplash();

			fetchSplashADTime = System.currentTimeMillis();
			// This activity is the listener, so the load outcome arrives in onADPresent, onNoAD
			// and onADDismissed below.
			splashAD = new SplashAD(activity, adContainer, skipContainer, appId, splashPosId, listener, fetchDelay);
		} else {
			next();
		}
	}

	@Override
	public void onADPresent() {
		// The skip button stays hidden until an ad is actually on screen.
		skipView.setVisibility(View.VISIBLE);
		Log.i("AD_DEMO", "SplashADPresent");
		splashHolder.setVisibility(View.INVISIBLE); // 广告展示后隐藏预设的开屏图片
	}

	@Override
	public void onADClicked() {
		Log.i("AD_DEMO", "SplashADClicked");
	}

	@Override
	public void onADTick(long millisUntilFinished) {
		Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
		// Rounds to the nearest second; for example, 4600 ms left shows 5 and 4400 ms shows 4.
		skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
	}

	@Override
	public void onADExposure() {
		Log.i("AD_DEMO", "SplashADExposure");
	}

	/**
	 * 开屏广告消失回调
	 */
	@Override
	public void onADDismissed() {
		Log.i("AD_DEMO", "SplashADDismissed");
		// Leaving after the ad closes, whether it ran out or was skipped inside the SDK.
		next();
	}

	/**
	 * 开屏广告加载失败回调
	 */
	@Override
	public void onNoAD(AdError error) {
		Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
				error.getErrorMsg()));
		/** 如果加载广告失败，则直接跳转 */
		long elapsed = System.currentTimeMillis() - fetchSplashADTime;
		// Keeps the splash up for at least minSplashTimeWhenNoAD in total; for example, a failure
		// after 500 ms waits another 1500 ms, and one after 2500 ms jumps at once.
		long remainingDelay = elapsed > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - elapsed;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 跳转至 MainActivity
				Intent intent = new Intent(SplashActivity.this, MainActivity.class);
				startActivity(intent);
				finish();
			}
		}, remainingDelay);
	}

	private void next() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending delayed jump, so a destroyed splash does not start MainActivity
		// afterwards.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back and Home, so the user cannot leave the splash with these
		// keys while it is showing.
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Skip opens MainActivity directly and finishes this activity, without waiting for the
		// ad's dismiss callback.
		if (v.getId() == R.id.skip_view) {
			Intent intent = new Intent(SplashActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}
}
