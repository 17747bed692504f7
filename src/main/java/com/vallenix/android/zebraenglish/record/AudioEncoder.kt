package com.vallenix.android.zebraenglish.record

/**
 * An encoder the recognize service hands out for recorded PCM (AacMediaCodecEncoder: AAC through
 * the system's MediaCodec).
 */
interface AudioEncoder
