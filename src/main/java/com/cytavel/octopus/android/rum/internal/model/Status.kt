/*
 * Connection states for the connectivity section, which Gson writes as lowercase SerializedName
 * values such as not_connected.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.annotations.SerializedName

internal enum class Status (
    private val value: String)
{
    @SerializedName("connected")
    CONNECTED("connected"),
    @SerializedName("not_connected")
    NOT_CONNECTED("not_connected"),
    @SerializedName("maybe")
    MAYBE("maybe")
}
