package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The main thread's scheduler (RxAndroid's), under the name the permission helper reads.
 */
public final class MainThreadSchedulers {
    public static final Scheduler MAIN_THREAD = AndroidSchedulers.mainThread();

    private MainThreadSchedulers() {
    }
}
