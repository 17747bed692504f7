package unnamed

import com.vallenix.zebraenglish.moment.common.data.ZebraMomentInfo

/** The user's moment status as last fetched. */
object MomentInfoHolder {
    @JvmField
    var momentInfo: ZebraMomentInfo? = null
}
