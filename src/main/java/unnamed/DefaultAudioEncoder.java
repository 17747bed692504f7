package unnamed;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * The recorder's plain encoder (encoder type 0): the PCM read from the microphone passes through
 * unchanged, one read of 1024 samples at a time.
 */
public final class DefaultAudioEncoder implements BufferProcessor {
    private int inputBufferSize;

    @Override
    public boolean init(int sampleRate, int channelCount, int bitsPerSample, int bitRate) {
        if (sampleRate <= 0 || channelCount <= 0 || bitsPerSample % 8 != 0 || bitsPerSample <= 0) {
            return false;
        }
        inputBufferSize = 1024 * channelCount * (bitsPerSample / 8);
        return true;
    }

    @Override
    public int getInputBufferSize() {
        return inputBufferSize;
    }

    @Override
    public int getMaxOutputBufferSize() {
        return inputBufferSize;
    }

    /** Copies the readable bytes of input into output, which is left ready to read from 0. */
    @Override
    public void process(@NonNull ByteBuffer input, @NonNull ByteBuffer output) {
        output.clear();
        output.put(input.duplicate());
        output.flip();
    }

    @Override
    public void release() {
    }
}
