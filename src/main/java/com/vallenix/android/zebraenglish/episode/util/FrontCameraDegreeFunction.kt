/*
 * Returns the fixed degree given at construction and ignores the camera info.
 */
package com.vallenix.android.zebraenglish.episode.util

import android.hardware.Camera

private class FrontCameraDegreeFunction(private val degree: Int) : (Camera.CameraInfo) -> Int {
    override fun invoke(cameraInfo: Camera.CameraInfo): Int {
        return degree
    }
}
