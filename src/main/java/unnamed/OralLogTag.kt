package unnamed

/** The log tag of the spoken-English sale home's templates. */
class OralLogTag : LogTag {
    override val tag: String = "Oral"
}
