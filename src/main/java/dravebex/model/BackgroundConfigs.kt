/*
 * Pairs a background image string with a text color string, which Gson maps from the matching JSON
 * keys.
 */
package dravebex.model

import com.google.gson.annotations.SerializedName
import com.zensazo.android.common.data.BaseData

data class BackgroundConfigs(
    @SerializedName("backgroundImg")
    val backgroundImg: String,
    @SerializedName("textColor")
    val textColor: String
): BaseData()
