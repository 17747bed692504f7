/*
 * Lets a ByteBuffer be read again from its start: the factory wraps a buffer, and each
 * rewindAndGet resets its position and returns that same buffer object.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements DataRewinder
{
    public final ByteBuffer buffer;
    
    @Override
    public final void cleanup() {
    }
    
    public ByteBufferFetcher(final ByteBuffer buffer) {
        this.buffer = buffer;
    }
    
    @Override
    @NonNull
    public final Object rewindAndGet() throws IOException {
        final ByteBuffer buffer = this.buffer;
        // Only the position is reset and the limit stays as it was, so a buffer flipped for
        // reading keeps its readable range on every rewind.
        buffer.position(0);
        return buffer;
    }
    
    public static final class Factory implements DataRewinder.Factory
    {
        @Override
        @NonNull
        public final DataRewinder build(final Object data) {
            // Any data that is not a ByteBuffer fails here with a ClassCastException.
            final ByteBuffer byteBuffer = (ByteBuffer) data;
            return new ByteBufferFetcher(byteBuffer);
        }
        
        @Override
        @NonNull
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
