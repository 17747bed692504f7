/*
 * Routable privacy configuration that serves fixed answers and agreement page URLs. Each URL pairs
 * the shared base page with a pageType number. The host is chosen from DeviceUtils.isOnline once,
 * when the object is constructed, because the URL properties are stored rather than computed on
 * each read.
 */
package com.zebra.android.service.zebraPrivacy.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.common.util.DeviceUtils

@Route(path = "/IZebraPrivacyConfig/IZebraPrivacyConfig")
class ZebraPrivacyConfig : IZebraPrivacyConfig{
    companion object{
        private const val TEST_HOST = "https://portal-test.example"
        private const val ONLINE_HOST = "https://portal.example"

        // 注册
        private const val PAGE_TYPE_USER_REGISTER = 1
        // 隐私协议
        private const val PAGE_TYPE_USER_PRIVACY = 2
        // 儿童隐私政策
        private const val PAGE_TYPE_CHILD_PRIVACY = 3
        // 隐私摘要
        private const val PAGE_TYPE_PRIVACY_ABSTRACT = 4
    }
    override fun init(context: Context?) {

    }

    override fun needCheckPrivacy(): Boolean {
        return true
    }

    /**
     * Built once, when the object is constructed. For example, if isOnline is true,
     * privacyPolicyUrl becomes ONLINE_HOST + the base path + "&pageType=2".
     */
    override val userRegistrationUrl: String = "${getBaseUrl()}&pageType=$PAGE_TYPE_USER_REGISTER"

    override val privacyPolicyUrl: String = "${getBaseUrl()}&pageType=$PAGE_TYPE_USER_PRIVACY"

    override val privacyPolicyForChildrenUrl: String = "${getBaseUrl()}&pageType=$PAGE_TYPE_CHILD_PRIVACY"

    override val privacyAbstractUrl: String = "${getBaseUrl()}&pageType=$PAGE_TYPE_PRIVACY_ABSTRACT"

    /**
     * Unlike the URLs above, this one always uses ONLINE_HOST, whatever the device state.
     */
    override val certificationPublicityUrl: String = "$ONLINE_HOST/zebra-pages/ct/ct1153.html"

    /**
     * Because this is a getter, every read returns a new one-element list.
     */
    override val nativeUrlWhiteList: List<String>
        get() = listOf("webApp")

    override val needCheckWhenStart: Boolean = true
    /**
     * Callers only reach this through getBaseUrl, during property initialization.
     */
    private fun getHost() = if (DeviceUtils.getInstance().isOnline()) ONLINE_HOST else TEST_HOST
    /**
     * The base URL already has a query string, so the URL properties add pageType with "&" rather
     * than "?".
     */
    private fun getBaseUrl() = "${getHost()}/yun-webapp/conan-ai-oral-fe/conan-ai-oral-fe-oral-class-agreement/latest/oral-class-detail.html?disableHdFeature=1&hideNavigation=1&isWebApp=true"
}
