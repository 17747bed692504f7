package unnamed

import com.zensazo.android.common.data.BaseData

/**
 * A video screen's lock mode: whether its control bar offers the lock, and whether it starts
 * locked; the defaults are the default control feature's.
 */
data class LockConfig(
    val supportLockMode: Boolean = true,
    val initWithLockControl: Boolean = false
) : BaseData()
