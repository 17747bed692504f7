/*
 * Handles an MQTT logout push. It reads a timestamp from the payload's extensionParam.uniqId and
 * compares it with the login time cached for the current user. A message at or after that time
 * goes to handleLogout. handleLogout waits, rechecks the login state, logs an event and calls one
 * of two logout paths chosen by a flag. An older message is only reported as expired through
 * MqttServiceApi on a private IO scope, with each response logged and the report retried.
 */
package com.vallenix.android.zebraenglish.mqtt

import com.vallenix.android.zebraenglish.api.MqttReportData
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.log.clog.ClogCategory
import com.zebra.account.logout.LogoutLogicParam
import com.zebra.account.logout.LogoutType
import com.zebra.android.logout.AccountKickOutDialogArgs
import com.zebra.android.logout.AccountKickOutDialogConfig
import com.zebra.android.logout.AccountKickOutType
import com.zebra.android.network.retrofit.flow.FlowExtension
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.mqtt.MqttServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transform
import org.json.JSONObject
import unnamed.ActivityStack
import unnamed.ApiResponse
import unnamed.CacheStore
import unnamed.Clog
import unnamed.ClogLoggerWrapper
import unnamed.GlobalIdProvider
import unnamed.JsonUtils
import unnamed.Logger
import unnamed.MqttMessageProcessor
import unnamed.UserManager

class LogoutMqttMessageProcessor : MqttMessageProcessor {

    /**
     * Report flows are launched here instead of in the caller's scope, so process returns without
     * waiting for the report to finish.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    private val clog: Clog by lazy {
        ClogLoggerWrapper("MQTT", "MQTT", ClogCategory.CONAN)
    }

    override suspend fun process(payload: String, topic: String) {
        val userId = AccountServiceApi.userLogic.getUserId()
        FrogEventLogger.logEvent("/event/SystemLogOut/enter", "userid" to userId)
        // msgTs is the part of uniqId before the first "-", read as a Long; for example "12345-ab"
        // gives 12345. A missing field becomes an empty string, whose toLong throws, so msgTs
        // falls back to 0L.
        val msgTs = runCatching {
            JSONObject(payload).optJSONObject("extensionParam")?.optString("uniqId").orEmpty()
                .let { it.substringBefore("-") }.toLong()
        }.getOrElse {
            Logger.tag("LogoutMqttMessageProcessor")
            Logger.error(it, "parse msgTs error")
            0L
        }
        val cacheLoginTime = CacheStore.of(UserManager.getInstance().userId, "STORAGE_LOGIN_TIME").getLong("KEY_LOGIN_TS", 0L)
        // Equal times count as current. A msgTs of 0 from a failed parse passes only when no login
        // time is cached, since the default is also 0.
        if (msgTs >= cacheLoginTime) {
            handleLogout(payload)
            return
        }
        // Messages sent before the last login are only reported as expired.
        val uuid = JSONObject(payload).optString("uuid")
        val params = MqttReportData(uuid, 1, 101, GlobalIdProvider.deviceId.toString(), AccountServiceApi.userLogic.getUserId().toString(), topic, retryCount = 1, expired = true)
        Logger.tag("LogoutMqttMessageProcessor")
        Logger.debug("reportMessageExpired params:$params")
        val reportFlow =  MqttServiceApi.reportMessageArrived(params)
        // The first transform logs error responses with the full payload as status 0, and the
        // second logs successes as status 1. Each transform re-emits its value, so autoRetry, with
        // a 500 ms delay, sees every response.
        with(FlowExtension) { reportFlow.transform {
            if (it is ApiResponse.Error) {
                clog.forKey("0", "status").apply {
                    forKey(uuid, "uuid")
                    forKey(payload, "payload")
                    forKey(topic, "topic")
                    forKey("1", "type")
                    info("reportMessageExpired")
                }
            }
            emit(it)
        }.transform {
            if (it is ApiResponse.Success<*>) {
                clog.forKey("1", "status").apply {
                    forKey(uuid, "uuid")
                    forKey("1", "type")
                    info("reportMessageExpired")
                }
            }
            emit(it)
        }.autoRetry(delayMillis = 500L) }.launchIn(scope)
    }

    suspend fun handleLogout(payload: String) {
        // After the 2 s wait, a user who is no longer logged in is left alone, so nothing else
        // happens.
        delay(2000)
        if (!AccountServiceApi.userLogic.isLoggedIn()) {
            return
        }
        // runCatching catches parse errors, so a malformed extensionParam does not stop the logout
        // below.
        runCatching {
            JsonUtils.parser.parse(payload).asJsonObject?.getAsJsonObject(
                "extensionParam",
            )?.let {
                JsonUtils.fromJson(it.toString(), AccountKickOutDialogConfig::class.java)
            }?.let {
                AccountKickOutDialogArgs.produce(it, AccountKickOutType.MULTI_DEVICE_KICK_OUT)
            }
        }
        SlsClog.logEvent("event/userLogout", "type" to "1008", "ZEBRA_YFD_U" to GlobalIdProvider.deviceId.toString(), "ZEBRA_F" to GlobalIdProvider.globalId.toString())
        val activity = ActivityStack.getInstance().getTopActivity()
        // With the flag set, the v2 logic logs out the top activity with LIMIT_EXCEEDED. Otherwise
        // the older logic only marks its dialog cancelable.
        if (AccountServiceApi.useLogoutLogicV2) {
            AccountServiceApi.logoutLogic2.logout(LogoutLogicParam(activity, LogoutType.LIMIT_EXCEEDED))
        } else {
            AccountServiceApi.logoutLogic.setDialogCancelable(activity, true)
        }
    }
}
