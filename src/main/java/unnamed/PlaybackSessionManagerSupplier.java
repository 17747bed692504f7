/*
 * A Guava Supplier whose get returns, on each call, the result of
 * DefaultPlaybackSessionManager.a().
 */
package unnamed;

import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.common.base.Supplier;

public final class PlaybackSessionManagerSupplier implements Supplier {
    @Override // com.google.common.base.Supplier
    public final Object get() {
        return DefaultPlaybackSessionManager.a();
    }
}
