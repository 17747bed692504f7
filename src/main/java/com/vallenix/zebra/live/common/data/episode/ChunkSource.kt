/*
 * Lists chunk sources by their string tag and maps a tag back to its enum value.
 */
package com.vallenix.zebra.live.common.data.episode

enum class ChunkSource constructor(val source: String) {
    UNKNOWN("unknown"),
    OSS("oss"),
    CDN("cdn");

    companion object {

        @JvmStatic
        fun getChunkSource(source: String?): ChunkSource {
            for (chunkSource in values()) {
                if (chunkSource.source == source) {
                    return chunkSource
                }
            }
            return UNKNOWN
        }
    }

}
