/*
 * Carries two scene flags, each false unless passed in.
 */
package dormera.webapp

import com.zensazo.android.common.data.BaseData

data class H5SceneConfig(val hasRecognizeScene: Boolean = false, val hasCameraScene: Boolean = false): BaseData()
