package unnamed

import com.vallenix.android.zebraenglish.data.AddedPoint
import java.util.UUID

object AddedPointFactory {
    /**
     * Coins the current user earned, signed so the server can tell they came from the app: sign is
     * the MD5 of user id, points and a fresh salt.
     */
    @JvmStatic
    fun create(point: Int, comeFromSubject: Int, recordSubtype: Int): AddedPoint {
        val userId = UserManager.getInstance().userId
        val salt = UUID.randomUUID().toString()
        return AddedPoint(userId, point, salt, Md5Util.md5("$userId$point$salt"), comeFromSubject, recordSubtype)
    }
}
