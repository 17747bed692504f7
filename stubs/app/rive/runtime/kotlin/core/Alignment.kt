// Stand-in for rive-android's Alignment (Rive's renderer is not rebuilt): the alignment the app asks for.
package app.rive.runtime.kotlin.core

enum class Alignment { CENTER }
