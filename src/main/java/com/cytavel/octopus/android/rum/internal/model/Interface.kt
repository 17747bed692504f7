/*
 * Network interface kinds for the connectivity section, where Gson writes each SerializedName
 * string, so renaming a constant leaves the JSON unchanged.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.annotations.SerializedName

internal enum class Interface(
    private val value: String)
{
    @SerializedName("cellular")
    CELLULAR("cellular"),
    @SerializedName("ethernet")
    ETHERNET("ethernet"),
    @SerializedName("wifi")
    WIFI("wifi"),
    @SerializedName("unknown")
    UNKNOWN("unknown"),
    @SerializedName("none")
    NONE("none")
}
