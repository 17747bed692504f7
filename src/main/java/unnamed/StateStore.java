/*
 * Disposable state container: read the current state, replace it through a reducer from old to new
 * state, register observers, and expose its StoreScope.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import io.reactivex.disposables.Disposable;

/**
 * 状态存储
 *
 * @param <S> 状态类别
 */
public interface StateStore<S> extends Disposable {

    @NotNull
    StoreScope getScope();

    @NotNull
    S getState();

    void updateState(@NotNull Function1<? super S, ? extends S> reducer);

    void observeState(@NotNull Function1<? super S, UnitResult> observer);
}
