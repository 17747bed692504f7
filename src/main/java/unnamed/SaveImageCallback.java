package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Told whether an image was saved to the gallery (true) or not. */
public interface SaveImageCallback extends Function1<Boolean, Unit> {
}
