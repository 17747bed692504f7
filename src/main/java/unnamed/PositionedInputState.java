/*
 * Input state exposing an event handler, a settable position and whether changing user is enabled.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface PositionedInputState {
    @NotNull
    EventHandler getState();

    int getPosition();

    boolean isChangeUserEnable();

    void setPosition(int position);
}
