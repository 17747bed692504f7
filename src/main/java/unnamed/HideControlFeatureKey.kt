package unnamed

/**
 * Key of the feature that locks the screen and hides the player's controls.
 */
object HideControlFeatureKey : DefaultProviderContract
