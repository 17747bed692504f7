/*
 * Origins to which a RUM error can be attributed.
 */
package com.cytavel.octopus.android.rum

enum class ErrorSource {
    NETWORK, SOURCE, LOGGER, CUSTOM
}
