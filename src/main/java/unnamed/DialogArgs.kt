package unnamed

import android.os.Bundle
import android.view.Gravity
import com.vallenix.android.zebraenglish.dialog.data.ImgData
import com.vallenix.android.zebraenglish.dialog.data.NegtiveBtnStyle

/**
 * What the common alert dialogs show, handed to them as their fragment arguments under the keys
 * that they read ("title", "message", "gravity", "image", "negativeBtnStyle", "ok_text",
 * "cancel_text", "ok_color", "cancel_color"). A colour of -1 is left out, so the dialog keeps its own.
 */
class DialogArgs(
    val title: String?,
    val message: String?,
    val gravity: Int = Gravity.CENTER,
    val image: ImgData? = null,
    val negativeBtnStyle: NegtiveBtnStyle? = null,
    val confirmText: String?,
    val cancelText: String?,
    val confirmColorRes: Int = -1,
    val cancelColorRes: Int = -1,
) {
    fun toBundle(): Bundle? = Bundle().apply {
        putString("title", title)
        putString("message", message)
        putInt("gravity", gravity)
        image?.let { putParcelable("image", it) }
        negativeBtnStyle?.let { putParcelable("negativeBtnStyle", it) }
        putString("ok_text", confirmText)
        putString("cancel_text", cancelText)
        if (confirmColorRes != -1) putInt("ok_color", confirmColorRes)
        if (cancelColorRes != -1) putInt("cancel_color", cancelColorRes)
    }
}
