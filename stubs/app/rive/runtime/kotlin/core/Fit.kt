// Stand-in for rive-android's Fit (Rive's renderer is not rebuilt): the fits the app asks for.
package app.rive.runtime.kotlin.core

enum class Fit { CONTAIN, COVER, FIT_HEIGHT }
