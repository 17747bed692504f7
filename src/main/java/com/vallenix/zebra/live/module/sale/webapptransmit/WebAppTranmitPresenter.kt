/*
 * Forwards widget data from the room's user-data stream to the goods-list web page, but only for
 * widgets the room config marks as needed by the web. On a StudentEnterResult, it rebuilds the
 * list of widget keys from the global widget config and then replays the global widget states
 * through the same handler. Each WidgetState or WidgetEvent whose key is in that list is turned
 * into a JSON string with a "dataType" tag and passed to the goods-list webview caller. States or
 * events that arrive before the first enter result find an empty list and are dropped.
 */
package com.vallenix.zebra.live.module.sale.webapptransmit

import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.conan.sale.webapp.LiveWebAppGlobal
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.sell.StudentEnterResult
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract

import unnamed.JsonDecoder

import org.json.JSONObject

class WebAppTranmitPresenter : BaseP<WebAppTransmitV>(), CornerStoneContract.IUserDataHandler {
    /**
     * Holds the keys allowed through to the web page. It is cleared and refilled on each
     * StudentEnterResult, and keys are compared by orgId and widgetId only.
     */
    var widgetKeysNeedTransmitting: ArrayList<WidgetKey> = ArrayList()


    /**
     * false for default value or any exception case.
     */
    private fun shouldTransmitDataOfWidgetKey(widgetKey: WidgetKey?): Boolean {
        if (widgetKey == null) {
            return false
        }
        for (k in widgetKeysNeedTransmitting) {
            // This is a linear scan, and both ids must match; a key with the same widgetId but
            // another orgId is not sent.
            if (k.orgId == widgetKey.orgId && k.widgetId == widgetKey.widgetId) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Produces a string such as
         * {"key":{...},"data":{...},"type":2,"pageId":5,"dataType":"event"}. The web page tells it
         * apart from a state by "dataType".
         */
        private fun widgetEvent2WebappString(widgetEvent: WidgetEvent): String {
            val res = JSONObject()
            // The key and data are serialized and reparsed so that they nest as JSON objects, not as
            // escaped strings; the event type (as setType sets it) and pageId are plain numbers.
            res.put("key", JSONObject(JsonDecoder.toJson(widgetEvent.widgetKey)))
            res.put("data", JSONObject(JsonDecoder.toJson(widgetEvent.data)))
            res.put("type", widgetEvent.widgetEventType)
            res.put("pageId", widgetEvent.pageId)
            res.put("dataType", "event")

            return res.toString()
        }

        private fun widgetState2WebappString(widgetState: WidgetState) : String {
            val res = JSONObject()
            // State messages have no type or pageId, only key, data and the "state" tag.
            res.put("key", JSONObject(JsonDecoder.toJson(widgetState.widgetKey)))
            res.put("data", JSONObject(JsonDecoder.toJson(widgetState.data)))
            res.put("dataType", "state")

            return res.toString()
        }
    }

    override fun getViewClass(): Class<WebAppTransmitV> {
        return WebAppTransmitV::class.java
    }

    override fun onUserData(userData: IUserData?) {
        if (userData is StudentEnterResult) {
            // Clearing first means widgets flagged by an earlier enter result stop being sent
            // unless the new config flags them again.
            widgetKeysNeedTransmitting.clear()
            userData.roomInfo.globalWidgetConfig.forEach { config ->
                runCatching {
                    // Inside runCatching, a null data object, a missing "neededByWeb" field or a
                    // value that is not a boolean throws and is swallowed, so that config is
                    // skipped.
                    if (config.data!!.get("neededByWeb").asBoolean) {
                        config.widgetKey?.let {
                            widgetKeysNeedTransmitting.add(it)
                        }
                    }
                }
            }
            // The replay runs only after the list is rebuilt, so the current state of every
            // flagged widget reaches the web page right away.
            userData.roomInfo.globalWidgetState.forEach { state ->
                onUserData(state)
            }
        } else if (userData is WidgetState) {
            if (shouldTransmitDataOfWidgetKey(userData.widgetKey)) {
                // If the wrapper or its goods-list caller is null, the data is silently not sent.
                LiveWebAppGlobal.liveWebAppWrapper?.goodsListWebviewCaller?.widgetData(
                    widgetState2WebappString(
                        userData
                    )
                )
            }
        } else if (userData is WidgetEvent) {
            if (shouldTransmitDataOfWidgetKey(userData.widgetKey)) {
                LiveWebAppGlobal.liveWebAppWrapper?.goodsListWebviewCaller?.widgetData(
                    widgetEvent2WebappString(
                        userData
                    )
                )
            }
        }
    }
}
