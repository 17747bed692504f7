/*
 * Fetches a live room's initial state with Retrofit and broadcasts a successful result on the
 * default EventBus as LiveRoomInitStateEvent. fetchRoomInitState enqueues an asynchronous call and
 * returns nothing to the caller. Every outcome is logged to the same SLS category with the room
 * id, but only a successful response with a body is posted. Consumers must therefore be registered
 * EventBus subscribers when the response arrives.
 */
package com.vallenix.zebra.live.conan.sale.initstate

import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.zebra.live.conan.sale.initstate.api.RoomInitStateApi
import com.vallenix.zebra.live.conan.sale.initstate.api.RoomInitStateResponse
import com.vallenix.zebra.live.frog.ICLogger
import com.vallenix.zebra.live.frog.LiveClogFactory

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object LiveRoomInitStateFetcher {
    /**
     * Created on the first fetch and reused for all later calls.
     */
    private val ROOM_INIT_STATE_API: RoomInitStateApi by lazy {
        RoomInitStateApi.create()
    }

    private val clogger: ICLogger = LiveClogFactory.createBaseLog("liveRoomInitStateFetcher")

    fun fetchRoomInitState(skyRoomId: Long) {
        // If getStoreInfo returns null, no request is enqueued and nothing is logged.
        ROOM_INIT_STATE_API.getStoreInfo(skyRoomId)
            ?.enqueue(object : Callback<RoomInitStateResponse> {
                override fun onResponse(
                    call: Call<RoomInitStateResponse>,
                    response: Response<RoomInitStateResponse>,
                ) {
                    // isSuccessful covers HTTP 200–299; errorCode 0 marks success in the log.
                    if (response.isSuccessful) {
                        SlsClog.logEventToCategory(
                            "SaleLive/GoodsShelf/request",
                            "errorCode" to 0,
                            "roomId" to skyRoomId,
                        )
                        // A successful response with an empty body is logged as success but posts
                        // no event.
                        response.body()?.let { data ->
                            sendOut(data)
                        }
                    } else {
                        // Logs the HTTP status as errorCode and prefers the error body's text over
                        // the status message.
                        SlsClog.logEventToCategory(
                            "SaleLive/GoodsShelf/request",
                            "errorCode" to response.code(),
                            "errorMsg" to (response.errorBody()?.string() ?: response.message()),
                            "roomId" to skyRoomId,
                        )
                    }
                }

                // Reached when no HTTP response was obtained, such as network or conversion
                // failures; errorCode -1 separates these from HTTP errors.
                override fun onFailure(call: Call<RoomInitStateResponse>, t: Throwable) {
                    clogger.e("fetchFailed", t.message)
                    SlsClog.logEventToCategory(
                        "SaleLive/GoodsShelf/request",
                        "errorCode" to -1,
                        "errorMsg" to t.message,
                        "errorDetail" to t.stackTraceToString(),
                        "roomId" to skyRoomId,
                    )
                }
            })
    }

    private fun sendOut(roomInitStateResponse: RoomInitStateResponse) {
        // Uses post, not postSticky, so subscribers that register after delivery never see this
        // state.
        EventBus.getDefault().post(
            LiveRoomInitStateEvent(
                roomInitStateResponse = roomInitStateResponse,
            )
        )
    }
}
