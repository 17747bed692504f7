/*
 * Builds, on each call, a new list of two encoders that share the reader's inner mapping rule. The
 * ZipIterableMapper is given the reader's context and an assets directory name, and it comes first
 * in the list. The StreamEncoder is given the reader's cache directory.
 */
package com.vallenix.android.ytkresourcecache

import unnamed.Encoder
import unnamed.StreamEncoder
import unnamed.ZipIterableMapper

/**
 * assetsDirectory 为空时默认使用 cache 目录
 */
internal class DefaultCacheResourceReaderInnerLoaders(
    private val reader: DefaultCacheResourceReader,
    private val assetsDirectory: String?
) : (() -> List<Encoder>) {

    override fun invoke(): List<Encoder> {
        val ctx = reader.context
        // Only null falls back to "cache"; any non-null name is used as given.
        val assetsDirectory = assetsDirectory ?: "cache"
        return listOf(
            ZipIterableMapper(reader.innerMappingRule, ctx, assetsDirectory),
            StreamEncoder(reader.cacheDir, reader.innerMappingRule)
        )
    }
}
