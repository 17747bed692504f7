/*
 * Lists the main CDN and two backups; each value is the index AltUrlManager stores as cdnIndex.
 */
package com.vallenix.android.zebraenglish.download

enum class AltCDNType(val value: Int) {
    MAIN_CDN(0),
    BACKUP_1(1),
    BACKUP_2(2);

    companion object
}
