/*
 * Handles the buttons of a permission dialog. The positive button asks the host to request the
 * permissions in params with its request code, and any other button reports those permissions as
 * denied to the callback. The three fields have no constructor and are set from outside before a
 * click. The callback may be null, and host is read only on the positive path.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public PermissionUtils.PermissionCallback callback;
    public Object host;
    public PermissionRequestParams params;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionRequestParams requestParams = this.params;
        // Any other button than the positive one reports all requested permissions as denied,
        // or does nothing when no callback is set.
        if (which != DialogInterface.BUTTON_POSITIVE) {
            PermissionUtils.PermissionCallback permissionCallback = this.callback;
            if (permissionCallback != null) {
                permissionCallback.onPermissionsDenied(requestParams.requestCode, Arrays.asList(requestParams.permissions));
                return;
            }
            return;
        }
        Object host = this.host;
        // Both fragment kinds use their own requestPermissions so the result reaches the
        // fragment's onRequestPermissionsResult; an Activity goes through ActivityCompat instead.
        if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            fragment.requestPermissions(requestParams.permissions, requestParams.requestCode);
        } else if (host instanceof android.app.Fragment) {
            android.app.Fragment fragment2 = (android.app.Fragment) host;
            fragment2.requestPermissions(requestParams.permissions, requestParams.requestCode);
        } else {
            if (!(host instanceof Activity)) {
                // A null host, or any host that is not a fragment or an Activity, ends here.
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
            Activity activity = (Activity) host;
            ActivityCompat.requestPermissions(activity, requestParams.permissions, requestParams.requestCode);
        }
    }
}
