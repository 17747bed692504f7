/*
 * Device categories, which Gson writes as the lowercase SerializedName strings rather than the
 * constant names.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.annotations.SerializedName

internal enum class DeviceType (
    private val value: String)
{
    @SerializedName("mobile")
    MOBILE("mobile"),
    @SerializedName("tablet")
    TABLET("tablet"),
    @SerializedName("tv")
    TV("tv"),
    @SerializedName("other")
    OTHER("other")
}
