package com.vallenix.android.zebraenglish.profile

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import java.io.File
import unnamed.BaseDialogFragment2
import unnamed.PermissionTipDialog
import unnamed.PortalStyles
import unnamed.R

/**
 * The profile page's avatar sheet: take a photo (once the camera is allowed) or choose one from the
 * album. The picture is kept in a file of the app's cache and handed to [onAvatarPicked]; then the
 * sheet closes.
 */
class SelectAvatarDialog : BaseDialogFragment2() {

    var onAvatarPicked: ((File) -> Unit)? = null

    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), PortalStyles.Theme_App_Dialog)
        dialog.setContentView(R.layout.dialog_select_avatar)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun afterViewsInflate(dialog: Dialog) {
        dialog.window?.let { window ->
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }
        dialog.findViewById<View>(R.id.open_camera).setOnClickListener(CameraPermissionClickListener(this))
        dialog.findViewById<View>(R.id.open_gallery).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM)
        }
        dialog.findViewById<View>(R.id.cancel).setOnClickListener { dismiss() }
    }

    /** The camera permission's answer: granted opens the camera, refused shows the camera's permission tip. */
    fun onCameraPermission(granted: Boolean) {
        if (granted) {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
        } else {
            ytkActivity?.contextDelegate?.showDialogFragment(
                PermissionTipDialog::class.java, Bundle().apply { putInt("permission.request.code", 4) }
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        val file = File(requireContext().cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        when (requestCode) {
            // The camera hands back its picture in the result when no output file is named.
            REQUEST_CAMERA -> @Suppress("DEPRECATION") (data.extras?.get("data") as? Bitmap)?.let { bitmap ->
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            REQUEST_ALBUM -> data.data?.let { uri ->
                requireContext().contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
            }
        }
        if (file.length() > 0) {
            onAvatarPicked?.invoke(file)
            dismiss()
        }
    }

    companion object {
        const val REQUEST_CAMERA = 3101
        const val REQUEST_ALBUM = 3102
    }
}
