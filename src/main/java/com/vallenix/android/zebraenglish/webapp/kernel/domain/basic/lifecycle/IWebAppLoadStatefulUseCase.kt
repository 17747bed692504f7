/*
 * Interface whose body holds only a nested BaseData data class of six page display settings; title
 * and hdPaddingColor may be null, but translucentBgColor may not.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.lifecycle

import com.zensazo.android.common.data.BaseData

interface IWebAppLoadStatefulUseCase {

    data class ParsedQueryParams(
        val hideNavigation: Boolean,
        val title: String?,
        val isFullScreen: Boolean,
        val disableHDFeature: Boolean,
        val hdPaddingColor: String?,
        val translucentBgColor: String
    ) : BaseData()
}
