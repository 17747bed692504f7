/*
 * Declares connection states and reconnect strategy choices as nested enums.
 */
package com.vallenix.android.network.websocket

interface IWebSocketContext {
    enum class State {CLOSED, CONNECTING, CONNECTED}

    enum class ReconnectStrategy {CONSTANT, FIBONACCI}
}
