package unnamed

/** A dialog that names the fragment-result key its result is sent under. */
interface RequestKeyProvider {
    fun provideRequestKey(): String?
}
