package unnamed

/**
 * A player engine that takes the engine feature's video cache and CDN settings; the player's
 * controller hands them over when its engine is one.
 */
interface AdvancedPlayer {
    fun applyAdvancedFeature(feature: EngineAdvancedFeature)
}

/** The engine feature's key: the builder keeps it under CdnFeatureKey. */
typealias AdvancedEngineFeatureKey = CdnFeatureKey

/** The key of the feature whose address the player plays first: the quality switch. */
typealias HdVideoUrlProviderKey = QualityFeatureKey
