/*
 * Creates, configures and starts an Android MediaCodec AAC encoder, and later stops and releases
 * it. startEncoder stores the sample-rate config and channel count and leaves codec either started
 * or null. releaseEncoder always ends with codec null. The fields are public and shared with
 * callers that feed the encoder, and bufferInfo is one reused instance.
 */
package com.vallenix.android.zebraenglish.record;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.TreeLogger;

public final class AacMediaCodecEncoder implements AudioEncoder {
    @Nullable
    public MediaCodec codec;
    @NotNull
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    @NotNull
    public IAudioRecorder.SapmleRateConfig sampleRateConfig;
    public int channelCount;

    /**
     * Defaults apply until startEncoder overwrites them: the 16000 rate config and one channel.
     */
    public AacMediaCodecEncoder() {
        sampleRateConfig = IAudioRecorder.SapmleRateConfig.RATE_16000;
        channelCount = 1;
    }

    public final void startEncoder(@NotNull IAudioRecorder.SapmleRateConfig sapmleRateConfig, int bitRate,
            int samplerChannelConfig, int size) {
        this.sampleRateConfig = sapmleRateConfig;
        // The platform's minimum AudioRecord buffer for the chosen rate. It is only used as the
        // max-input-size when the caller passes -1.
        int bufferSize = AudioRecord.getMinBufferSize(sapmleRateConfig.getValue(), 16, 2);
        // -1 means "use the minimum record buffer". Any other value, including 0, is passed
        // through unchanged.
        if (size == -1) {
            size = bufferSize;
        }
        try {
            // samplerChannelConfig is passed here as the channel count of the format, and the same
            // value is later stored in channelCount.
            MediaFormat aacformat = MediaFormat.createAudioFormat
                    (MediaFormat.MIMETYPE_AUDIO_AAC, sapmleRateConfig.getValue(), samplerChannelConfig);
            aacformat.setInteger("bitrate", bitRate);
            aacformat.setInteger("aac-profile", 2);
            aacformat.setInteger("max-input-size", size);
            this.codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                // Configured as an encoder with no output surface and no crypto.
                mediaCodec.configure(aacformat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            }
        }
        catch (Exception exception) {
            // On failure codec is released and left null, so the check below logs and skips start().
            TreeLogger.LogTree tag = TreeLogger.tree;
            tag.tag("AudioCodec");
            tag.error(exception, "initAACMediaEncode failed");
            MediaCodec failedCodec = this.codec;
            if (failedCodec != null) {
                failedCodec.release();
                this.codec = null;
            }
        }

        // start() is only called on a codec that was both created and configured. If any step
        // threw, codec is null by now and only an error is logged.
        MediaCodec aacCodec = this.codec;
        if (aacCodec == null) {
            TreeLogger.LogTree tag = TreeLogger.tree;
            tag.tag("AudioCodec");
            tag.error("create mediaEncode failed");
        }
        else {
            aacCodec.start();
        }
        // Stored even when creation failed, so channelCount reflects the last request rather than
        // a running codec.
        this.channelCount = samplerChannelConfig;
    }

    /**
     * Stop failures are caught separately so that release() still runs. codec is set to null at
     * the end in every case, so a second call only logs.
     */
    public final void releaseEncoder() {
        TreeLogger.LogTree tag = TreeLogger.tree;
        tag.tag("AudioCodec");
        tag.info("release");

        try {
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                try {
                    mediaCodec.stop();
                }
                catch (Exception stopException) {
                    TreeLogger.LogTree stopTag = TreeLogger.tree;
                    stopTag.tag("AudioCodec");
                    stopTag.error(stopException, "mediaEncode stop");
                }
            }

            MediaCodec releasingCodec = this.codec;
            if (releasingCodec != null) {
                releasingCodec.release();
            }

        }
        catch (Exception exception) {
            TreeLogger.LogTree errorTag = TreeLogger.tree;
            errorTag.tag("AudioCodec");
            errorTag.error(exception, "mediaEncode release");
        }
        this.codec = null;
    }
}
