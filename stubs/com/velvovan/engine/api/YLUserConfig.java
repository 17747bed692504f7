// Stand-in for the AI agent SDK's user config (outside code, not served): the type the SDK's init
// config (YLInitConfig) holds; nothing reads a member of it.
package com.velvovan.engine.api;

public class YLUserConfig {
}
