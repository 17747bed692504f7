package com.cytavel.octopus.android

/**
 * Octopus 站点
 */
enum class Site(
  val site: String,
  val host: String,
) {

  /**
   * 国内站点
   */
  CN("cn", "collector-cn.telemetry.example"),

  /**
   * 新加坡站点
   */
  SG("sg", "collector-sg.telemetry.example"),

  /**
   * 美国站点
   */
  US("us", "collector-us.telemetry.example")
}
