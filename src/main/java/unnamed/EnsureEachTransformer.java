package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * On each upstream item, asks for the permissions and emits one Permission for each, in order.
 */
public final class EnsureEachTransformer<T> implements ObservableTransformer<T, Permission> {
    private final RxPermissions rxPermissions;
    private final String[] permissions;

    public EnsureEachTransformer(RxPermissions rxPermissions, String... permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Permission> apply(Observable<T> upstream) {
        return rxPermissions.request(upstream, permissions);
    }
}
