package unnamed

import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.dialog.ProgressDialog
import com.zebra.android.common.base.YtkActivity

/** The progress dialog a share shows over its screen while its config and images load. */
object ShareLoadingHelper {
    fun showLoading(activity: FragmentActivity, style: Int, text: String?) {
        (activity as? YtkActivity)?.showLoadingDialog(ProgressDialog::class.java)
    }

    fun dismissLoading(activity: FragmentActivity) {
        (activity as? YtkActivity)?.dismissLoadingDialog(ProgressDialog::class.java)
    }
}
