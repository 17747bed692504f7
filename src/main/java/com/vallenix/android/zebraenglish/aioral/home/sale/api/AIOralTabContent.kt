/*
 * Content of one home sale tab as returned by SaleApi: its ID, name, template modules and footer.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.api

import com.vallenix.android.zebraenglish.sale.data.HomePageFooter
import com.zensazo.android.common.data.BaseData

data class AIOralTabContent(
    val tabId: Int,
    val tabName: String?,
    val data: List<AIOralTemplateWrapper>?,
    val footer: HomePageFooter?
) : BaseData()
