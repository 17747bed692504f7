/*
 * Distinguishes a render context being lost from being recovered.
 */
package app.rive.runtime.kotlin.renderers

enum class RenderContextEventType {
    Lost,
    Recovered
}
