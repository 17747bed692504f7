/*
 * Contract for a buffer transform: init with the stream's sample rate, channels, bit depth and
 * byte order, then process input into output buffers sized by the two size getters, and release
 * when done.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public interface  BufferProcessor {

    /**
     * 初始化Processor
     */
    boolean init(int sampleRate, int channelCount, int bitsPerSample, int byteOrder);

    int getInputBufferSize();

    int getMaxOutputBufferSize();

    void process(@NonNull ByteBuffer input, @NonNull ByteBuffer output);

    /**
     * 释放Processor
     */
    void release();

}
