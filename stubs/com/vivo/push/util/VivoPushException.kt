// Stand-in for the vivo push SDK (not served): the exception its client declares.
package com.vivo.push.util

class VivoPushException(message: String?) : Exception(message)
