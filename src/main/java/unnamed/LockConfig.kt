package unnamed

import com.zensazo.android.common.data.BaseData

/**
 * How a video screen's lock works: its type (0 none) and how long, in ms, the lock holds.
 */
data class LockConfig(
    val lockType: Int = 0,
    val lockDuration: Long = 0L
) : BaseData()
