package unnamed;

import org.jetbrains.annotations.NotNull;

/** The log tag of sign-in lines. */
public final class LoginBizTag implements BizTag {
    @NotNull
    @Override
    public String getTag() {
        return "Login";
    }
}
