/*
 * A retained fragment that turns runtime-permission results into RxJava events. Subjects waiting
 * in pendingRequests are keyed by permission name. When results for request code 42 arrive, each
 * matching subject gets one Permission with its granted and rationale flags and then completes,
 * and its entry is removed.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

public class PermissionFragment extends Fragment {

    /**
     * An entry is removed as soon as its result is delivered, so a later result for the same name
     * finds no subject.
     */
    public final HashMap<String, PublishSubject<Permission>> pendingRequests;

    public PermissionFragment() {
        this.pendingRequests = new HashMap<>();
    }



    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps it and its pending subjects alive across configuration
        // changes such as rotation.
        this.setRetainInstance(true);
    }

    @TargetApi(23)
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
        // Results for any other request code are ignored.
        case 42: {
            // Rationale flags for all permissions in the result are read before any subject is
            // notified.
            final boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];
            for (int i = 0; i < permissions.length; ++i) {
                shouldShowRequestPermissionRationale[i] = this.shouldShowRequestPermissionRationale(permissions[i]);
            }
            for (int i = 0, size = permissions.length; i < size; ++i) {
                final PublishSubject<Permission> subject = this.pendingRequests.get(permissions[i]);
                // A missing subject ends the whole method, so permissions later in the same result
                // get no event and stay in the map.
                if (subject == null) {
                    Log.e("ig3", "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                    return;
                }
                this.pendingRequests.remove(permissions[i]);
                // Only PERMISSION_GRANTED counts as granted. Any other value gives granted =
                // false.
                final boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale[i]));
                subject.onComplete();
            }
            break;
        }
        }
    }

}
