package com.zebra.service.uploader

/**
 * Names and addresses of the objects the app keeps in its OSS buckets.
 */
interface IOSSHelper {

    /** Which service an upload belongs to: app files, or the device logs. */
    enum class OssServiceType {
        NORMAL,
        LOG,
    }

    /** Told when an upload of [taskKey] cannot go on. */
    fun interface OssActionListener {
        fun onError(taskKey: String, error: Throwable)
    }

    /** The object key that a file named [fileName] is stored under for [type]. */
    fun buildObjectKey(fileName: String?, type: OssServiceType): String

    fun toObjectKey(fileName: String?, type: OssServiceType): String = buildObjectKey(fileName, type)

    /** The address an object is read from. */
    fun getUrl(objectKey: String): String

    fun toUrl(objectKey: String): String = getUrl(objectKey)

    /** The address of an image, resized by the storage's image processing. */
    fun getResizedImageUrl(url: String): String
}
