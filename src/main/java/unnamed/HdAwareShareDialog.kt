/*
 * ShareDialog that chooses its layout per device: the HD share layout when DeviceUtils reports an
 * HD device, otherwise the standard one.
 */
package unnamed

import com.vallenix.android.zebraenglish.dialog.ShareDialog
import com.zebra.android.common.util.DeviceUtils

class HdAwareShareDialog : ShareDialog() {
    override fun getLayoutId(): Int {
        return if (DeviceUtils.isHdDevice()) {
            R.layout.hd_share_dialog
        } else {
            R.layout.dialog_share
        }
    }
}
