// Stand-in for the unserved rebus permission-utils library (rebus.permissionutils): a small working replacement.
package rebus.permissionutils;

import android.Manifest;

/**
 * Four permissions only here; the rebus library lists many more.
 */
public enum PermissionEnum {
    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE);

    private final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
