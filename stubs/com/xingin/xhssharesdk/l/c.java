// Stand-in for the Xiaohongshu share SDK's empty-address error (com.xingin.xhssharesdk, not served):
// thrown by a form post given no URL.
package com.xingin.xhssharesdk.l;

public class c extends Exception {
    public c() {
        super("empty url");
    }
}
