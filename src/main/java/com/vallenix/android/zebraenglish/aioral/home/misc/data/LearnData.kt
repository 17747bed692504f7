/*
 * Wraps a nullable list of learn data entries for the misc payload.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc.data

import com.zensazo.android.common.data.BaseData

data class LearnData(
    val learnDataModelVOList: List<LearnDataModel>?
): BaseData()
