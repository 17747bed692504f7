package com.zebra.android.service.zebraPrivacy.config

import com.alibaba.android.arouter.facade.template.IProvider

/** The app's privacy settings: whether consent is asked, the protocol pages, routes open without it. */
interface IZebraPrivacyConfig : IProvider {
    fun needCheckPrivacy(): Boolean

    val userRegistrationUrl: String

    val privacyPolicyUrl: String

    val privacyPolicyForChildrenUrl: String

    val privacyAbstractUrl: String

    val certificationPublicityUrl: String

    /** Hosts of native routes that may open before the privacy agreement. */
    val nativeUrlWhiteList: List<String>

    val needCheckWhenStart: Boolean
}
