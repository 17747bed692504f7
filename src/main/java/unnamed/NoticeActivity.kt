package unnamed

import com.zebra.android.common.base.YtkActivity

/** The app's notice screen; the crash delegate shows no error toast over it. */
open class NoticeActivity : YtkActivity()
