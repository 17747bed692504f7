/*
 * Declares an empty interface that adds no methods to implementers.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.core;

public interface WebAppLoadCallback {
}
