/*
 * Gives each group kind a fixed integer code from 1 to 3.
 */
package dormera.eng

enum class StepGroupType private constructor(val type: Int) {
    Native(1),
    WebApp(2),
    Hybrid(3);


    companion object {
        @JvmField
        internal val typeMap = StepGroupType.values().associateBy(StepGroupType::type)
    }
}
