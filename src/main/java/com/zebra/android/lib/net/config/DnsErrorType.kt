package com.zebra.android.lib.net.config

/** Which lookup failed: the HTTP DNS service or the system resolver. */
enum class DnsErrorType {
    HTTP_DNS_ERROR,
    SYSTEM_DNS_ERROR,
}
