/*
 * Filters engine radio messages down to server pushes (business 20002, code 3 or 4) and fans each
 * one out to the registered receivers whose typeNumber matches the message's msgType. The engine
 * delivers messages through the callback returned by getLiveEngineCallback, and receivers join or
 * leave with addReceiver and removeReceiver. Each matching receiver decodes its own copy of the
 * inner payload into its dataClass. A failure while decoding or handling is logged for that
 * receiver only, so the other receivers still get the message.
 */
package com.vallenix.zebra.live.module.sale.servermsgdispatch

import com.vallenix.zebra.live.common.mvp.IBaseP
import com.vallenix.zebra.live.engine.ILiveControllerCallback
import com.vallenix.zebra.live.engine.LiveControlCallbackAdapter
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.DownMessage
import com.vallenix.zebra.live.frog.LiveClogFactory
import com.vallenix.zebra.live.room.engine.LiveEngineCallbackSupplier
import org.json.JSONObject
import unnamed.JsonDecoder

class ServerMsgDispatchPresenter : IBaseP<IServerMsgDispatchV>, LiveEngineCallbackSupplier {

    companion object {

        /**
         * True only when business is 20002 and code is 3 or 4; for example, business 20002 with
         * code 5 returns false.
         */
        fun isServiceMsg(downMessage: DownMessage): Boolean {
            return downMessage.business == BUSINESS_CODE
                    && (downMessage.code == UNLIMITED_CODE || downMessage.code == LIMITED_CODE)
        }

        private const val BUSINESS_CODE = 20002
        private const val UNLIMITED_CODE = 3
        private const val LIMITED_CODE = 4

        private val clogger = LiveClogFactory.createBaseLog("serverMsgDispatch")
    }

    /**
     * Kept free of duplicates by addReceiver, and scanned in registration order on every dispatch.
     */
    private val receivers = mutableListOf<ServerMsgReceiver<out Any>>()

    private val liveControllerCallback = object : LiveControlCallbackAdapter() {
        override fun onRadio(userData: IUserData?) {
            // Any other IUserData, and any DownMessage that is not a service message, is ignored.
            if (userData is DownMessage && isServiceMsg(userData)) {
                dispatchDownMessage(userData)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchDownMessage(downMessage: DownMessage) {
        // The message data is a JSON object with an int "msgType" and a "data" entry that is read
        // as a string and parsed again; for example, {"msgType":7,"data":"{...}"} reaches the
        // receivers whose typeNumber is 7.
        val dataJson = JSONObject(downMessage.data)
        val msgType = dataJson.getInt("msgType")
        val data = JSONObject(dataJson.getString("data"))
        // If no receiver matches, the message is dropped without a log entry.
        receivers.filter { it.typeNumber == msgType }.forEach { serverMsgReceiver ->
            runCatching {
                // The !! turns a null decode result into an exception caught below; the cast is
                // needed because the list holds out-projected receivers, and decoding into
                // dataClass makes the runtime type fit.
                val obj = JsonDecoder.fromJson(data.toString(), serverMsgReceiver.dataClass.java)!!
                (serverMsgReceiver as ServerMsgReceiver<Any>).onRawDataReceived(obj)
            }.onFailure { error ->
                clogger.e("dispatchError", error.message)
            }
        }
    }

    override fun attach(view: IServerMsgDispatchV) {
        // empty
    }

    override fun detach() {
        // empty
    }

    override fun getLiveEngineCallback(): ILiveControllerCallback {
        return liveControllerCallback
    }

    /**
     * contains compares with equals, so adding the same receiver twice has no effect.
     */
    fun addReceiver(receiver: ServerMsgReceiver<out Any>) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver)
        }
    }

    fun removeReceiver(receiver: ServerMsgReceiver<Any>) {
        receivers.remove(receiver)
    }
}
