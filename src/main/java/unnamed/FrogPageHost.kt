package unnamed

/** A page that names itself in tracking events. */
interface FrogPageHost {
    val frogPage: String
}
