package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the network diagnosis screen, optionally on given domains (its "given_domains" extra). */
object NetworkDiagnoser {
    fun start(context: Context) {
        ARouter.getInstance().build("/homeSupport/NetworkDiagnoseActivity").navigation(context)
    }

    fun diagnose(context: Context?, domains: ArrayList<String>) {
        ARouter.getInstance().build("/homeSupport/NetworkDiagnoseActivity")
            .withStringArrayList("given_domains", domains).navigation(context)
    }
}
