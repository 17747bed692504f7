/*
 * Holds a linked list of FrogData records together with a public boolean flag; the class adds no
 * behaviour of its own.
 */
package unnamed;

import com.bramenia.android.frog.model.FrogData;

import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

public final class FrogDataQueue {
    @NotNull
    public final LinkedList<FrogData> frogDataList = new LinkedList<>();
    public boolean dirty;
}
