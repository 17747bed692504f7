package unnamed

/** The helper that shares a certificate: a marker the share service hands out. */
typealias ShareCertificateHelper = Marker<*>
