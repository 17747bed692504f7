// Stand-in for the Xiaohongshu share SDK's HTTP status error (com.xingin.xhssharesdk, not served):
// thrown by a form post whose answer is not 200, carrying the status code.
package com.xingin.xhssharesdk.l;

public class b extends Exception {
    public final int code;

    public b(int code) {
        super("http status " + code);
        this.code = code;
    }
}
