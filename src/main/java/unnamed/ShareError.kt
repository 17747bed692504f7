package unnamed

import com.vallenix.android.zebra.shareinterface.ErrorType

/** Why a share failed, with the platform's own message where it gave one. */
data class ShareError(val type: ErrorType, val message: String?)
