package com.vallenix.android.zebraenglish.moment.data

import com.zensazo.android.common.data.BaseData

abstract class BaseChinesePoetryReciteDownstreamMessage : BaseData() {

    companion object {
        private const val POETRY_RECITE = 3
    }

    /**
     * This is a val initialised to 0 in code, and subclasses cannot reassign it.
     */
    val type: Int = 0
}
