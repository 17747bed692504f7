/*
 * Static one-line wrappers: one enables TLS session tickets on an SSLSocket, the other sets a
 * RenderNode's ambient shadow color.
 */
package unnamed;

import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class ApiCompat {
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void setAmbientShadow(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }
}
