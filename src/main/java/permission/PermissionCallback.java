package permission;

import java.util.ArrayList;

/**
 * Result of a permissions.PermissionRequest.
 */
public interface PermissionCallback {
    /**
     * @param granted the requested permissions that are granted
     * @param all     true when every requested permission is granted
     */
    void onGranted(ArrayList<String> granted, boolean all);

    /**
     * @param denied the requested permissions that were refused
     */
    void onDenied(ArrayList<String> denied);
}
