/*
 * Turns the per-permission answers of RxPermissions.request into one yes or no per upstream item.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * On each upstream item, asks for the permissions and emits true when all of them are granted,
 * false when any is denied.
 */
public final class EnsureTransformer<T> implements ObservableTransformer<T, Boolean> {
    private final RxPermissions rxPermissions;
    private final String[] permissions;

    public EnsureTransformer(RxPermissions rxPermissions, String... permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Boolean> apply(Observable<T> upstream) {
        // buffer groups each run of permissions.length answers into one list. With two
        // permissions, the answers [granted, denied] form one list and give false.
        return rxPermissions.request(upstream, permissions)
                .buffer(permissions.length)
                .flatMap((List<Permission> answers) -> {
                    // An empty group emits nothing rather than true.
                    if (answers.isEmpty()) {
                        return Observable.empty();
                    }
                    // Stops at the first denial; true needs every answer granted.
                    for (Permission answer : answers) {
                        if (!answer.granted) {
                            return Observable.just(false);
                        }
                    }
                    return Observable.just(true);
                });
    }
}
