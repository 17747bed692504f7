/*
 * A task that, when run, starts diagnostics through the shared diagnostic service instance.
 */
package unnamed;

import com.zebra.service.diagno.ZebraDiagnoServiceApi;

public final class StartDiagnoRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        ZebraDiagnoServiceApi.INSTANCE.startDiagno();
    }
}
