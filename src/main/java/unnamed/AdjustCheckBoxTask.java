package unnamed;

/** Shifts the carrier page's check box once its view tree exists (AuthCheckBoxHelper posts it). */
public final class AdjustCheckBoxTask implements Runnable {
    public final AuthCheckBoxHelper helper;
    public final int kind;

    public AdjustCheckBoxTask(AuthCheckBoxHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        AuthCheckBoxHelper.adjustCheckBox(helper);
    }
}
