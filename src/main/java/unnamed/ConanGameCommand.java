package unnamed;

import java.util.Map;

/** A word game page's command (its name and data) with the page's trigger for the answer. */
public final class ConanGameCommand {
    public final int kind;
    public String cmdName;
    public Map cmdData;
    public String trigger;

    public ConanGameCommand(int kind) {
        this.kind = kind;
    }
}
