// Stand-in for the AI agent SDK's error report (outside code, not served).
package com.velvovan.engine.api;

public class YLRoomErrorInfo {
    public int code;
    public int subcode;
    public String failReason;
}
