package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.zebra.android.login.block.AccountBlockConfig

/** Tells a user whose login the server refused (451) why, from the "config" argument. */
class AccountBlockDialog : BaseDialogFragment2() {
    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        val config = arguments?.getParcelable<AccountBlockConfig>("config") ?: AccountBlockConfig.config
        return AlertDialog.Builder(requireContext())
            .setTitle(config.title)
            .setMessage(config.content)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
