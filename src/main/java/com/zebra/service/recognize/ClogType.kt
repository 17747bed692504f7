/*
 * Three log severity levels, with ordinals INFO 0, WARN 1 and ERROR 2.
 */
package com.zebra.service.recognize

enum class ClogType{
    INFO,WARN,ERROR
}
