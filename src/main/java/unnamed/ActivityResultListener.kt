package unnamed

import android.content.Intent

/** Gets the results of the activities that its host started for it. */
interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
