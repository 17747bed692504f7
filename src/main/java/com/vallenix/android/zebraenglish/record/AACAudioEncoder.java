/*
 * Wraps a native AAC encoder from the audioenc library behind the BufferProcessor interface.
 * process runs one PCM buffer through encodeBuffer and leaves the output buffer positioned to be
 * read.
 */
package com.vallenix.android.zebraenglish.record;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import unnamed.BufferProcessor;

public class AACAudioEncoder implements BufferProcessor {

    @Override
    public native boolean init(int numChannels, int sampleRate, int bitRate, int pcmBufferSize);

    @Override
    public native int getInputBufferSize();

    @Override
    public native int getMaxOutputBufferSize();

    public native int encodeBuffer(ByteBuffer in, int pcmBufferSize, ByteBuffer out, int maxAacBufferSize);

    @Override
    public native void release();

    @Override
    public final void process(@NonNull ByteBuffer pcm, @NonNull ByteBuffer aac) {
        ((Buffer) aac).clear();
        // The PCM size passed is pcm.limit(), and the output ceiling is the whole capacity of aac.
        // The returned count becomes the readable window, for example 300 gives position 0 and
        // limit 300.
        int byteCount = encodeBuffer(pcm, pcm.limit(), aac, aac.capacity());
        ((Buffer) aac).position(0);
        ((Buffer) aac).limit(byteCount);
    }

    static {
        // Runs when the class is first initialized, so the library is loaded before any native
        // method can be reached.
        System.loadLibrary("audioenc");
    }
}
