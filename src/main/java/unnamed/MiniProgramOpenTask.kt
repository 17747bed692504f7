package unnamed

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI

/** Opens a WeChat mini program (its user name and page path; type: release, test or preview). */
class MiniProgramOpenTask(
    private val userName: String?,
    private val path: String?,
    private val type: Int,
    private val api: IWXAPI,
) : Runnable {
    override fun run() {
        val request = WXLaunchMiniProgram.Req()
        request.userName = userName
        request.path = path
        request.miniprogramType = type
        api.sendReq(request)
    }
}
