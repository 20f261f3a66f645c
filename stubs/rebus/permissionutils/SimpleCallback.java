// Stand-in for the unserved rebus permission-utils library (rebus.permissionutils): a small working replacement.
package rebus.permissionutils;

public interface SimpleCallback {
    void result(boolean allPermissionsGranted);
}
