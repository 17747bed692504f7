package unnamed

import com.vallenix.android.zebraenglish.data.UserPoint

/** The user's coin point in the per-user preferences, with the point used when none is stored. */
class UserPointStore(@JvmField val preferences: UserSerialPreference, @JvmField val defaultPoint: UserPoint)

/** The user's coin point in the per-user preferences, null when none is stored. */
class UserPointMayNullStore(@JvmField val preferences: UserSerialPreference)
