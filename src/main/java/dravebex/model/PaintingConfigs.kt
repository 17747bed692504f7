/*
 * Wraps the list of BackgroundConfigs that Gson reads from the backgroundConfigs key.
 */
package dravebex.model

import com.google.gson.annotations.SerializedName
import com.zensazo.android.common.data.BaseData

data class PaintingConfigs(
    @SerializedName("backgroundConfigs")
    val backgroundConfigs: List<BackgroundConfigs>
): BaseData()
