// Stand-in for the unserved rebus permission-utils library (rebus.permissionutils): a small working replacement.
package rebus.permissionutils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system for the permissions not yet granted; the activity hands the answer back through
 * handleResult, and the callback hears whether all were granted. With askAgain, a refusal the
 * system still lets the app explain is asked once more.
 */
public class PermissionManager {
    private static final int REQUEST_CODE = 7211;
    private static PermissionManager pending;

    private ArrayList<PermissionEnum> permissions = new ArrayList<>();
    private boolean askAgain;
    private boolean askedAgain;
    private SimpleCallback callback;

    public static PermissionManager Builder() {
        return new PermissionManager();
    }

    public PermissionManager permissions(ArrayList<PermissionEnum> permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionManager askAgain(boolean askAgain) {
        this.askAgain = askAgain;
        return this;
    }

    public PermissionManager callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void ask(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (PermissionEnum permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission.getPermission()) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission.getPermission());
            }
        }
        if (missing.isEmpty()) {
            answer(true);
            return;
        }
        pending = this;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager manager = pending;
        if (requestCode != REQUEST_CODE || manager == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        boolean canAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                canAskAgain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        pending = null;
        if (!granted && canAskAgain && manager.askAgain && !manager.askedAgain) {
            manager.askedAgain = true;
            manager.ask(activity);
            return;
        }
        manager.answer(granted);
    }

    private void answer(boolean allGranted) {
        if (callback != null) {
            callback.result(allGranted);
        }
    }
}
