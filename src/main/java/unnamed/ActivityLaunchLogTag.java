package unnamed;

import org.jetbrains.annotations.NotNull;

/** The log tag under which a page's file chooser reports an activity it could not start. */
public final class ActivityLaunchLogTag implements BizTag {

    @NotNull
    @Override
    public String getTag() {
        return "ActivityLauncher";
    }
}
