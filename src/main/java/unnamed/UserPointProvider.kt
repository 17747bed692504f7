package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.vallenix.android.zebraenglish.data.AddedPoint
import com.vallenix.android.zebraenglish.data.UserPoint
import com.vallenix.android.zebraenglish.episode.util.UserPointData

/**
 * Point access and display. getUserPoint may return null, while requireUserPoint is declared
 * non-null.
 */
interface UserPointProvider {
    fun createAddedPoint(count: Int, type: Int): AddedPoint

    fun getUserPoint(): UserPoint?

    suspend fun fetchUserPointData(forceRefresh: Boolean): UserPointData?

    fun bindPointViews(pointAnimationView: TextView?, pointChestIcon: ImageView?, pointChestIconAnimation: ImageView?): CoinsPointManager

    fun requireUserPoint(): UserPoint

    /**
     * Adds the coins on the server, retrying up to maxRetries times retryDelayMillis apart; null
     * when every try failed.
     */
    suspend fun putPointWithRetry(point: AddedPoint, retryDelayMillis: Long, maxRetries: Int): UserPoint?
}
