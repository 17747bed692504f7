package unnamed

/**
 * The RUM feature, attached to the Octopus client to get the receiver its events are written to.
 */
class RumModule
