/*
 * Returns fixed host name parts. The main host and bucket share the same prefix, and each value is
 * set lazily.
 */
package com.vallenix.android.zebraenglish.module.config

import unnamed.HostProvider

class HostConfig : HostProvider {
    override fun mainHostPrefix(): String = mainHostPrefix

    override fun bucketPrefix(): String = bucketPrefix

    override fun cdnHostSuffix(): String = cdnHostSuffix

    override fun mainDomain(): String = mainDomain

    private val mainHostPrefix by lazy { "conan" }
    private val bucketPrefix by lazy { "conan" }
    private val cdnHostSuffix by lazy { ".content.example" }
    private val mainDomain by lazy { "exampledomain" }
}
