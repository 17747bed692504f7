// Stand-in for rive-android's RendererType (Rive's renderer is not rebuilt): its default renderer.
package app.rive.runtime.kotlin.core

enum class RendererType { Rive }
