/*
 * One module on a sale tab: its IDs, its name and a body parsed by template type.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.api

import com.zensazo.android.common.data.BaseData

data class AIOralTemplateWrapper(
    // 模块 ID
    val moduleId: String?,
    // 模块名称
    val moduleName: String?,
    // 模版 ID
    val templateId: String?,
    val body: AIOralTemplate?
) : BaseData()
