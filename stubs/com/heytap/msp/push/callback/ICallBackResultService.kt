// Stand-in for the OPPO (heytap) push SDK (not served): the callback of its register and status calls.
package com.heytap.msp.push.callback

interface ICallBackResultService {
    fun onRegister(code: Int, registerId: String?)
    fun onUnRegister(code: Int)
    fun onSetPushTime(code: Int, message: String?)
    fun onGetPushStatus(code: Int, status: Int)
    fun onGetNotificationStatus(code: Int, status: Int)
    fun onError(code: Int, message: String?)
}
