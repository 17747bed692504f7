package unnamed

/** Holds the certificate share helper the share service made. */
class CertificateHelperWrapper(val helper: ShareCertificateHelper)
