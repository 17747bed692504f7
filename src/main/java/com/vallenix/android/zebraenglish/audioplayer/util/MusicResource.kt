/*
 * Describes an audio resource by id, URL, priority and a load status starting at zero.
 */
package com.vallenix.android.zebraenglish.audioplayer.util

import com.zensazo.android.common.data.BaseData
import unnamed.IdMarker

data class MusicResource(
    @IdMarker
    val id:Int,
    val url:String,
    var priority: Int
):BaseData(){
    /**
     * Sets id 0 and priority 1.
     */
    constructor(url: String) : this(0,url,1)

    var loadStatus:Int = 0
}
