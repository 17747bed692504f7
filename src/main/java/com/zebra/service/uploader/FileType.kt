package com.zebra.service.uploader

/**
 * The kind of file an upload carries; it decides the content type the object is stored with.
 */
enum class FileType(val contentType: String) {
    NORMAL_FILE("application/octet-stream"),
    IMAGE_FILE("image/jpeg"),
}
