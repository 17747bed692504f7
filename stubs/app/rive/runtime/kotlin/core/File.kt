// Stand-in for rive-android's File (its native runtime cannot load in the JVM): reads a .riv file's
// header and object list (the runtime format: "RIVE", major version 7, the property table, then
// each object's type key and its keyed properties) for what the app looks up: the artboards with
// their size, their linear animations, state machines with their inputs, and events. Other objects
// are read past; shapes, meshes and images are not kept, and nothing is drawn.
package app.rive.runtime.kotlin.core

class File(val bytes: ByteArray) {
    val artboards: List<Artboard> = Reader(bytes).read()

    val firstArtboard: Artboard get() = artboards.firstOrNull() ?: throw IllegalStateException("No Artboard found.")

    fun artboard(name: String): Artboard =
        artboards.firstOrNull { it.name == name } ?: throw IllegalArgumentException("Artboard $name not found.")

    private class Reader(private val bytes: ByteArray) {
        private var pos = 0
        // Field types of the property table: 0 unsigned (and bool), 1 string, 2 float, 3 colour.
        private val fieldTypes = HashMap(KNOWN_FIELDS)

        fun read(): List<Artboard> {
            if (bytes.size < 4 || String(bytes, 0, 4, Charsets.US_ASCII) != "RIVE") throw IllegalArgumentException("Not a Rive file")
            pos = 4
            val major = varUint()
            if (major != 7L) throw IllegalArgumentException("Unsupported Rive version $major")
            varUint() // minor version
            varUint() // file id
            val keys = generateSequence { varUint().toInt().takeIf { it != 0 } }.toList()
            var bits = 0L
            keys.forEachIndexed { index, key ->
                if (index % 4 == 0) bits = uint32()
                fieldTypes[key] = ((bits shr (index % 4 * 2)) and 3).toInt()
            }
            val artboards = mutableListOf<Artboard>()
            var stateMachine: Artboard.StateMachineSpec? = null
            while (pos < bytes.size) {
                val type = varUint().toInt()
                val props = HashMap<Int, Any>()
                while (true) {
                    val key = varUint().toInt()
                    if (key == 0) break
                    props[key] = when (fieldTypes[key] ?: throw IllegalArgumentException("Unknown property key $key")) {
                        STRING -> string()
                        FLOAT -> java.lang.Float.intBitsToFloat(uint32().toInt())
                        COLOR -> uint32()
                        else -> varUint()
                    }
                }
                val name = (props[COMPONENT_NAME] ?: props[ANIMATION_NAME] ?: props[SM_COMPONENT_NAME] ?: "") as String
                val artboard = artboards.lastOrNull()
                when (type) {
                    ARTBOARD -> artboards += Artboard(name, props[WIDTH] as? Float ?: 0f, props[HEIGHT] as? Float ?: 0f)
                    LINEAR_ANIMATION -> artboard?.animationSpecs?.add(
                        Artboard.AnimationSpec(name, (props[FPS] as? Long ?: 60L).toInt(), (props[DURATION] as? Long ?: 60L).toInt(), (props[LOOP] as? Long ?: 0L).toInt())
                    )
                    STATE_MACHINE -> stateMachine = Artboard.StateMachineSpec(name).also { artboard?.stateMachineSpecs?.add(it) }
                    SMIInput.NUMBER, SMIInput.TRIGGER, SMIInput.BOOLEAN -> stateMachine?.inputs?.add(name to type)
                    EVENT -> artboard?.eventNames?.add(name)
                }
            }
            return artboards
        }

        private fun byte(): Int {
            if (pos >= bytes.size) throw IllegalArgumentException("Rive file ends early")
            return bytes[pos++].toInt() and 0xff
        }

        private fun varUint(): Long {
            var result = 0L
            var shift = 0
            while (true) {
                val b = byte()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
        }

        private fun uint32(): Long = (0 until 4).fold(0L) { acc, i -> acc or (byte().toLong() shl (8 * i)) }

        private fun string(): String {
            val length = varUint().toInt()
            if (length < 0 || pos + length > bytes.size) throw IllegalArgumentException("Rive file ends early")
            return String(bytes, pos, length, Charsets.UTF_8).also { pos += length }
        }
    }

    private companion object {
        const val UINT = 0
        const val STRING = 1
        const val FLOAT = 2
        const val COLOR = 3

        const val ARTBOARD = 1
        const val LINEAR_ANIMATION = 31
        const val STATE_MACHINE = 53
        const val EVENT = 128

        const val COMPONENT_NAME = 4
        const val PARENT_ID = 5
        const val WIDTH = 7
        const val HEIGHT = 8
        const val ANIMATION_NAME = 55
        const val FPS = 56
        const val DURATION = 57
        const val SPEED = 58
        const val LOOP = 59
        const val SM_COMPONENT_NAME = 138

        /** The field types of the properties read here, which a file's property table need not list. */
        val KNOWN_FIELDS = mapOf(
            COMPONENT_NAME to STRING, PARENT_ID to UINT, WIDTH to FLOAT, HEIGHT to FLOAT, ANIMATION_NAME to STRING,
            FPS to UINT, DURATION to UINT, SPEED to FLOAT, LOOP to UINT, SM_COMPONENT_NAME to STRING,
        )
    }
}
