package unnamed

import com.vallenix.android.zebraenglish.log.SlsClog

/** The app's event log (SLS) under the name that the AI-oral room's repository calls it by: Analytics.log(event, params). */
typealias Analytics = SlsClog.Companion
