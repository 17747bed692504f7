/*
 * Copies a Profile into a WebProfile by serialising it to JSON and parsing that text back as the
 * subclass, then sets three extra fields that only the create factory writes.
 */
package com.zebra.android.profile

import com.vallenix.android.zebraenglish.account.data.Profile
import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData
import unnamed.JsonUtils

class WebProfile : Profile() {

    private var countryRegion: CountryRegionData? = null
    private var sonSubUser: Boolean = false
    private var primarySubUserId: Int = 0

    companion object {
        /**
         * 通过 JSON 将 profile 转成 WebProfile 并补充字段，失败时返回 null
         */
        fun create(
            profile: Profile?,
            countryRegion: CountryRegionData?,
            sonSubUser: Boolean,
            primarySubUserId: Int
        ): WebProfile? {
            // runCatching catches any exception thrown while converting, including the
            // NullPointerException from !! when parsing yields null, so callers get null instead
            // of a crash.
            return runCatching {
                val newProfile = JsonUtils.fromJson(
                    WebProfile::class.java,
                    JsonUtils.toJson(profile)
                )!!.apply {
                    // Inside apply, this is the new object, and the explicit this is needed
                    // because the parameters share the field names.
                    this.countryRegion = countryRegion
                    this.sonSubUser = sonSubUser
                    this.primarySubUserId = primarySubUserId
                }
                newProfile
            }.getOrNull()
        }
    }
}
