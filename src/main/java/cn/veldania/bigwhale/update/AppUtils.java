/*
 * Reads the running app's version name through the package manager. It returns null when the
 * package lookup fails or gives no package info.
 */
package cn.veldania.bigwhale.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {
	
	/**
	 * 获取软件的版本名
	 * @return 软件版本名，获取失败时为null
	 */
	public static String getAppVersionName(Context context) {
		String versionName = null;
		try {
			String packageName=context.getApplicationContext().getPackageName();//获取包名
			// 获取packagemanager的实例
			PackageManager packageManager = context.getApplicationContext()
					.getPackageManager();
			// 按包名查询包信息，0表示不附加额外标志
			PackageInfo packInfo = packageManager.getPackageInfo(
					packageName, 0);
			if (packInfo == null) {
				return null;
			}
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package is only logged, so the method falls through and returns the
			// still-null version name.
			e.printStackTrace();
		}
		return versionName;
	}

}
