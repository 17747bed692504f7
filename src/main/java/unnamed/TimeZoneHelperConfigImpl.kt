package unnamed

import com.zebra.android.service.account.config.TimeZoneConfig
import com.zebra.service.account.AccountServiceApi
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Sends the device's time zone for the user to the server and keeps the zone that the server answers with. */
class TimeZoneHelperConfigImpl : TimeZoneHelperConfig {
    override fun queryTimeZone() {
        val userId = AccountServiceApi.userLogic.userId.toString()
        GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                TimeZoneConfig.instance.timeZoneService.uploadTimeZone(userId, ZonedDateTime.now().offset.id, TimeZoneUtils.getTimeZone())
            }.onSuccess { response ->
                response?.data?.timezoneId?.let { UserTimeZone.setTimeZone(it) }
            }.onFailure { TreeLogger.tree.tag("TimeZoneHelper").error(it, "uploadTimeZone failed") }
        }
    }
}
