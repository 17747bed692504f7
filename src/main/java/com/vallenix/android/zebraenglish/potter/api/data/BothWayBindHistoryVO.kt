/*
 * Pairs two nullable lists of BindRelation records, one for each binding direction.
 */
package com.vallenix.android.zebraenglish.potter.api.data

import com.zensazo.android.common.data.BaseData

data class BothWayBindHistoryVO(
    val padBindingRelations: List<BindRelation>?,   // 看过的某台PAD的手机绑定历史
    val phoneBindingRelations: List<BindRelation>?, // PAD上的手机绑定历史
): BaseData()
