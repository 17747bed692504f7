/*
 * Carries a render context lost or recovered event together with its EGL error code, error name
 * and the operation involved.
 */
package app.rive.runtime.kotlin.renderers

data class RenderContextEvent(
    val type: RenderContextEventType,
    val eglErrorCode: Int,
    val eglErrorName: String,
    val operation: String,
)
