package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The requests a screen has running, so that they end with the screen. */
public class ApiRequestManager {
    public final List<Cancellable> requests = new ArrayList<>();

    public synchronized void addRequest(Cancellable request) {
        requests.add(request);
    }

    /** Cancels every running request. */
    public synchronized void cancelAll() {
        for (Cancellable request : new ArrayList<>(requests)) {
            request.cancel();
        }
        requests.clear();
    }
}
