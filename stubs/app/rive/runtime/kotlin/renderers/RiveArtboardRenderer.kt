// Stand-in for rive-android's RiveArtboardRenderer (Rive's renderer is not rebuilt): each frame
// advances the view's controller; it draws nothing.
package app.rive.runtime.kotlin.renderers

import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.RendererType

open class RiveArtboardRenderer(
    trace: Boolean = false,
    type: RendererType = RendererType.Rive,
    private val controller: RiveFileController,
) : Renderer(type, trace) {
    override val keepsPlaying: Boolean get() = controller.isAdvancing

    override fun advance(elapsed: Float) {
        controller.advance(elapsed)
    }

    override fun draw() {}
}
