/*
 * Implements LoginBlockConfig, which declares no members, with an empty class.
 */
package unnamed

class LoginBlockConfigImpl : LoginBlockConfig
