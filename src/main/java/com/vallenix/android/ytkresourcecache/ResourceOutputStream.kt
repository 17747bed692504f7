/*
 * Writes cache data to a sibling file whose name ends in "-tmp", and passes each write, flush and
 * close to a lazily opened FileOutputStream. The file and the stream are created on first use, not
 * at construction.
 */
package com.vallenix.android.ytkresourcecache

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * 缓存资源输出流
 *
 * 写入同名 tmp 文件（追加模式）
 */
class ResourceOutputStream constructor(
    val fileName: String
) : OutputStream() {

    /**
     * Missing parent directories and an empty file are created once, on first access; for fileName
     * "a/b.bin" the file is "a/b.bin-tmp".
     */
    val tmpFile by lazy {
        File("$fileName-tmp").also {
            it.parentFile?.mkdirs()
            if (!it.exists()) {
                it.createNewFile()
            }
        }
    }

    /**
     * Append mode keeps any bytes already in the temp file, and new writes go after them.
     */
    val innerOutputStream by lazy { FileOutputStream(tmpFile, true) }

    override fun write(oneByte: Int) {
        innerOutputStream.write(oneByte)
    }

    override fun write(buffer: ByteArray?) {
        innerOutputStream.write(buffer)
    }

    override fun write(buffer: ByteArray?, offset: Int, length: Int) {
        innerOutputStream.write(buffer, offset, length)
    }

    /**
     * Closing before any write still creates and opens the temp file just to close it.
     */
    override fun close() {
        innerOutputStream.close()
    }

    override fun flush() {
        innerOutputStream.flush()
    }
}
