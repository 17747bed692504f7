/*
 * Holds optional standard and HD URLs for a blurred background image.
 */
package dormera.eng

import com.zensazo.android.common.data.BaseData

data class PowerUpConfig(
    var hiZackWaitBlurBgImageUrl: String? = null,
    var hiZackWaitBlurBgImageUrlHD: String? = null
    ) : BaseData()
