/*
 * Data record pairing an optional time, defaulting to 0, with a mouth-state string.
 */
package dormera

import com.zensazo.android.common.data.BaseData

data class AudioTiming(
    val time: Long? = 0,
    val mouthState: String? = null,
) : BaseData()
