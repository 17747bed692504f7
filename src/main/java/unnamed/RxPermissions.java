package unnamed;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through a headless PermissionFragment (see FrogItemDao's fragment
 * role) and emits the answers.
 */
public class RxPermissions {

    /** The item that starts a request when nothing else does. */
    public static final Object TRIGGER = new Object();

    private final FrogItemDao fragmentHolder;

    public RxPermissions(@NonNull FragmentActivity activity) {
        fragmentHolder = new FrogItemDao(this, activity.getSupportFragmentManager());
    }

    public RxPermissions(@NonNull Fragment fragment) {
        fragmentHolder = new FrogItemDao(this, fragment.getChildFragmentManager());
    }

    private FragmentActivity attachedActivity() {
        FragmentActivity activity = fragmentHolder.getOrCreateFragment().getActivity();
        if (activity == null) {
            throw new IllegalStateException("This fragment must be attached to an activity.");
        }
        return activity;
    }

    public boolean isGranted(String permission) {
        return attachedActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        FragmentActivity activity = attachedActivity();
        return activity.getPackageManager().isPermissionRevokedByPolicy(permission, activity.getPackageName());
    }

    /** Emits true once every permission is granted, false when any is denied. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.just(TRIGGER).compose(new EnsureTransformer<Object>(this, permissions));
    }

    /** On each item of trigger, asks for the permissions and emits one Permission each, in order. */
    public Observable<Permission> request(Observable<?> trigger, final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        return trigger.flatMap(item -> requestNow(permissions));
    }

    private Observable<Permission> requestNow(String... permissions) {
        PermissionFragment fragment = fragmentHolder.getOrCreateFragment();
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
            } else if (isRevoked(permission)) {
                answers.add(Observable.just(new Permission(permission, false, false)));
            } else {
                // A permission already being asked for waits on the same answer.
                PublishSubject<Permission> subject = fragment.pendingRequests.get(permission);
                if (subject == null) {
                    toAsk.add(permission);
                    subject = PublishSubject.create();
                    fragment.pendingRequests.put(permission, subject);
                }
                answers.add(subject);
            }
        }
        if (!toAsk.isEmpty()) {
            // 42 is the only request code PermissionFragment answers.
            fragment.requestPermissions(toAsk.toArray(new String[0]), 42);
        }
        return Observable.concat(Observable.fromIterable(answers));
    }
}
