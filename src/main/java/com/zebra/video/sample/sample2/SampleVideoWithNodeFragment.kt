/*
 * Nests a timeline node data class that pairs an integer type with a time offset, both given at
 * construction.
 */
package com.zebra.video.sample.sample2

import com.zensazo.android.common.data.BaseData

class SampleVideoWithNodeFragment {

    /***************************************************************
     *时间轴
     ***************************************************************/

    data class VideoNodeBean(
        val type: Int,
        val timeOffset: Long
    ) : BaseData()
}
