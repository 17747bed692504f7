// Stand-in for the OPPO (heytap) push SDK (not served): a data message and the statistics record made of it.
package com.heytap.msp.push.mode

import org.json.JSONObject

class DataMessage(
    val content: String? = null,
    val messageType: Int = 0,
    val globalId: String? = null,
    val taskID: String? = null,
    val statisticsExtra: String? = null,
    val dataExtra: String? = null,
) {
    override fun toString() = "DataMessage(content=$content, taskID=$taskID)"
}

class MessageStat(
    val messageType: Int,
    val appPackage: String?,
    val globalId: String?,
    val taskID: String?,
    val eventId: String?,
    val property: String?,
    val statisticsExtra: String?,
    val dataExtra: String?,
) {
    constructor(appPackage: String?, eventId: String?) : this(0, appPackage, null, null, eventId, null, null, null)

    fun toJsonObject(): String = JSONObject()
        .put("messageType", messageType).put("appPackage", appPackage).put("globalId", globalId)
        .put("taskID", taskID).put("eventID", eventId).put("property", property)
        .put("statistics_extra", statisticsExtra).put("data_extra", dataExtra).toString()
}
