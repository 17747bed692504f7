package unnamed

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity

/**
 * The share sheets' channel list (AppInfoRegistry): finds a channel by id, keeps the one picked last and tells the
 * sheet's callback of the pick, and asks for the permissions the chosen channels need.
 */
object ShareUiHelperImpl : AppInfoProvider {
    override fun getAppById(id: Int): AppInfoProvider.AppInfo? = AppInfoRegistry.appInfos.find { it.id == id }

    override fun getAppList(): ArrayList<AppInfoProvider.AppInfo> = AppInfoRegistry.appInfos

    override fun getSelectedPackages(): HashSet<String> =
        AppInfoRegistry.appInfos.filter { it.checked }.mapTo(HashSet()) { it.packageName }

    override fun requestPermissions(set: Set<*>?, fragmentActivity: FragmentActivity) {
        val missing = AppInfoRegistry.appInfos.filter { set != null && it.packageName in set }
            .flatMap { it.permissions.asList() }.distinct()
            .filter { ContextCompat.checkSelfPermission(fragmentActivity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(fragmentActivity, missing.toTypedArray(), 0)
        }
    }

    override fun updateApp(appInfo: AppInfoProvider.AppInfo, listener: AppUpdateCallbacks.Listener?) {
        AppInfoRegistry.appInfos.forEach { it.checked = it === appInfo }
        listener?.onAppPicked(appInfo)
    }
}
