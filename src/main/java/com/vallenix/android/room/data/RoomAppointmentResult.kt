/*
 * Server reply to an appointment request, holding a nullable success flag and a toast message.
 */
package com.vallenix.android.room.data

import com.zensazo.android.common.data.BaseData

data class RoomAppointmentResult(
    val success: Boolean?,
    val toast: String
) : BaseData()
