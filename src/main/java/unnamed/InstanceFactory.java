/*
 * Callable that builds a fresh component on every call, chosen by kind. 0 gives PrimaryComponent,
 * 1 gives HomeDialogCleaner, and any other value gives DefaultComponent.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class InstanceFactory implements Callable {

    public final int kind;


    public InstanceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return new PrimaryComponent();
            case 1:
                return new HomeDialogCleaner();
            default:
                return new DefaultComponent();
        }
    }
}
