/*
 * Supplies the fixed tag string that identifies the AI oral live controller.
 */
package unnamed

class AiOralBizTag : BizTag {
    override val tag: String
        get() = "AiOralLiveController"
}
