package unnamed

/** The app's advertising-id settings (LibCommonConfig.oaidConfig); the library reads no setting of it. */
class OaidConfigImpl : OaidConfig
