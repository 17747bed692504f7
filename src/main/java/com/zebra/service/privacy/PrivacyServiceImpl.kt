/*
 * Implements PrivacyService as the provider routed at "/privacy/privacyService", delegating almost
 * every call to UserProtocolRequestHelper. userPrivacyAgreed and privacyHandled both read the same
 * isAgreed flag. waitToPrivacyAgree either runs an action at once or appends it to the helper's
 * shared waitPrivacyActions list. The version check is a retrying flow launched in GlobalScope,
 * independent of any screen.
 */
package com.zebra.service.privacy

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.api.PrivacyApi
import com.vallenix.android.zebraenglish.util.UserProtocolHelper
import com.vallenix.android.zebraenglish.util.UserProtocolRequestHelper
import com.vallenix.android.zebraenglish.util.UserProtocolRequestHelper.checkNewestPrivacyVersionOnError
import com.vallenix.android.zebraenglish.util.UserProtocolRequestHelper.checkNewestPrivacyVersionOnSuccessBody
import com.zebra.android.network.retrofit.flow.FlowExtension.autoRetry
import com.zebra.android.service.zebraPrivacy.ZebraPrivacyConfigManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

import unnamed.LogFactory
import unnamed.UserProtocolHelperApi
import unnamed.UserProtocolRequestTag

@Route(path = "/privacy/privacyService")
class PrivacyServiceImpl : PrivacyService {

    /**
     * Nothing to set up here; the provider holds no state of its own.
     */
    override fun init(context: Context?) {
    }

    override suspend fun requestUserPrivacy(activity: FragmentActivity): Boolean {
        return UserProtocolRequestHelper.requestPrivacy(activity)
    }

    override fun requestUserPrivacyForJava(activity: FragmentActivity, callback: (Boolean) -> Unit): Job {
        // Bound to the activity's lifecycleScope, so if the activity is destroyed first, the
        // request is cancelled and the callback never runs.
        return activity.lifecycleScope.launch {
            val result = UserProtocolRequestHelper.requestPrivacy(activity)
            callback(result)
        }
    }

    override fun userPrivacyAgreed(): Boolean {
        return UserProtocolRequestHelper.isAgreed()
    }

    override fun getUserProtocolHelper(): UserProtocolHelperApi {
        return UserProtocolHelper
    }

    override fun nativeInWhiteList(nativeUrl: String): Boolean {
        val host = Uri.parse(nativeUrl).host
        return ZebraPrivacyConfigManager.getConfig().nativeUrlWhiteList.any { it == host }
    }

    override fun checkNewestPrivacyVersion() {
        val privacyApi = PrivacyApi.api.getService()
        val flow = privacyApi.getPrivacyVersionInfo()
            .autoRetry()
            .checkNewestPrivacyVersionOnError()
            .checkNewestPrivacyVersionOnSuccessBody()
        // The returned Job is not kept, so outcomes are handled only by the chained error and
        // success operators.
        flow.launchIn(GlobalScope)
    }

    override fun privacyHandled(): Boolean {
        return UserProtocolRequestHelper.isAgreed()
    }

    override fun agreeUserGuardianAndPrivacyForAutoTask() {
        UserProtocolRequestHelper.agreeGuardianAndPrivacy()
    }

    /**
     * If already agreed, the action runs now and true is returned. If not agreed and runIfDisagree
     * is true, the action runs now and is still queued.
     */
    override fun waitToPrivacyAgree(runIfDisagree: Boolean, privacyAgreeAction: () -> Unit): Boolean {
        return if (UserProtocolRequestHelper.isAgreed()) {
            privacyAgreeAction()
            true
        } else {
            if (runIfDisagree) {
                privacyAgreeAction()
            }
            // 未同意时记录等待动作，同意后再执行
            val logger = LogFactory.createBizTree(UserProtocolRequestTag())
            val waitActions = UserProtocolRequestHelper.waitPrivacyActions
            // The stack trace records which caller queued the action.
            logger.log("size : ${waitActions.size}, add wait privacy action. ${Log.getStackTraceString(Throwable())}")
            waitActions.add(privacyAgreeAction)
            false
        }
    }
}
