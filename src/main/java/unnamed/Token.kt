package unnamed

/**
 * What a storage peek hands out to identify the rows it returned, for deleting them later.
 */
interface Token
