package com.zebra.service.download.component.resourcedownloader

/** Why a resource download failed. */
enum class ErrorType {
    /** No answer: no network, a timeout, a refused connection. */
    NETWORK,

    /** The server answered with an error status. */
    HTTP,

    /** The file could not be written. */
    FILE,

    /** The download was stopped. */
    CANCELED,
}
