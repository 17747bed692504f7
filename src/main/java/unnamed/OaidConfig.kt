package unnamed

/** The app's settings for reading the device's advertising id (LibCommonConfig.oaidConfig). */
interface OaidConfig
