/*
 * Holds screen-recording encoder settings whose defaults are the maximum video bit and frame
 * rates, the fixed audio values and a width of 1280, and derives an output size with the source
 * aspect ratio and even dimensions. checkConfig throws IllegalArgumentException at the first field
 * out of range. calcTargetWidthHeight does not call checkConfig, so callers that want validation
 * call it separately.
 */
package com.zebra.android.ai.oral.recordreplay.model

import com.zensazo.android.common.data.BaseData

import kotlin.math.roundToInt

data class RecordScreenConfig(
    var videoBitRate: Int = MAX_VIDEO_BIT_RATE,
    var videoFrameRate: Int = MAX_VIDEO_FRAME_RATE,
    var audioSampleRate: Int = SPECIFIED_AUDIO_SAMPLE_RATE,
    var audioBitRate: Int = SPECIFIED_AUDIO_BIT_RATE,
    var width: Int? = 1280,
) : BaseData() {

    /**
     * 计算目标的宽或者高，满足目标宽高比例~与原始宽高比例一致，及相等的缩放
     * 目标的宽高均需为偶数
     */
    fun calcTargetWidthHeight(originalWidth: Int, originalHeight: Int): Pair<Int, Int> {
        // A null width falls back to the source width. An odd width is rounded up by one so the
        // result stays even.
        val width = width ?: originalWidth
        val finalWidth = if(width % 2 != 0) width + 1 else width

        val originalAspectRatio = originalWidth.toFloat() / originalHeight
        // Height is width divided by the source aspect ratio: a 1920x1080 source with width 1280
        // gives 1280 / 1.7778 = 720.
        val finalRate = finalWidth / originalAspectRatio

        val finalHeight = finalRate.roundToInt()
        // An odd rounded height is bumped up by one, which can shift the aspect ratio slightly.
        val heightEven = if(finalHeight % 2 != 0) finalHeight+1 else finalHeight

        return finalWidth to heightEven
    }

    fun checkConfig(){
        // Using until MAX + 1 makes the upper bound inclusive, matching the range in the message.
        if(videoBitRate !in MIN_VIDEO_BIT_RATE until MAX_VIDEO_BIT_RATE + 1){
            throw IllegalArgumentException("Invalid videoBitRate: $videoBitRate. Should be in [$MIN_VIDEO_BIT_RATE, $MAX_VIDEO_BIT_RATE]")
        }

        if(videoFrameRate !in MIN_VIDEO_FRAME_RATE until MAX_VIDEO_FRAME_RATE + 1){
            throw IllegalArgumentException("Invalid videoFrameRate: $videoFrameRate. Should be in [$MIN_VIDEO_FRAME_RATE, $MAX_VIDEO_FRAME_RATE]")
        }

        if(audioBitRate != SPECIFIED_AUDIO_BIT_RATE){
            throw IllegalArgumentException("Invalid audioBitRate: $audioBitRate. Should be $SPECIFIED_AUDIO_BIT_RATE")
        }

        if(audioSampleRate != SPECIFIED_AUDIO_SAMPLE_RATE){
            throw IllegalArgumentException("Invalid audioSampleRate: $audioSampleRate. Should be $SPECIFIED_AUDIO_SAMPLE_RATE")
        }

        // A null width skips this check, so the source width is later used unchecked.
        if(width != null && width!! !in MIN_VIDEO_DIMENSION until MAX_VIDEO_DIMENSION + 1){
            throw IllegalArgumentException("Invalid width: $width. Should be in [$MIN_VIDEO_DIMENSION, $MAX_VIDEO_DIMENSION]")
        }
    }

    companion object{
        private const val MIN_VIDEO_BIT_RATE = 400_000
        private const val MAX_VIDEO_BIT_RATE = 20_000_000
        private const val MIN_VIDEO_FRAME_RATE = 10
        private const val MAX_VIDEO_FRAME_RATE = 60

        private const val SPECIFIED_AUDIO_BIT_RATE = 128_000
        private const val SPECIFIED_AUDIO_SAMPLE_RATE = 44_100

        private const val MIN_VIDEO_DIMENSION = 144
        private const val MAX_VIDEO_DIMENSION = 3840
    }
}
