package unnamed

/**
 * A dialog or screen whose views are found once by their id names (its @ViewId fields, which
 * Injector binds when its views are made) and kept in those fields.
 */
interface CachedViewFinder
