/*
 * Holds an event type plus moment, list and source ids, each nullable and defaulting to zero.
 */
package com.vallenix.android.zebraenglish.webapp.fragment

import com.zensazo.android.common.data.BaseData

class MomentEvent(
    var eventType: Int,
    var momentId: Long? = 0,
    var listType: Int? = 0,
    var sourceId: Long? = 0L

) : BaseData()
