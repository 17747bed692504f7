/*
 * Adapts ExoPlayer's DummyDataSource, a source that cannot be opened, to the DataSource.Factory
 * interface for code that requires a factory.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DummyDataSource;

/**
 * Every createDataSource call returns the shared DummyDataSource.
 */
public final class DummyDataSourceFactory implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return DummyDataSource.INSTANCE;
    }
}
