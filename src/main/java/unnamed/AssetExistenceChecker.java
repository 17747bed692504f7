/*
 * Checks whether a file with the given name sits at the top level of the app's assets. The name is
 * compared after trimming characters at or below a space from both ends. The result is logged
 * through the BizLoggable logger under the shared tag, and an IOException from listing the assets
 * becomes false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.AssetManager;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AssetExistenceChecker implements BizLoggable {
    @NotNull
    public static final AssetExistenceChecker INSTANCE = new AssetExistenceChecker();
    @NotNull
    public static final TaggedName logger = new TaggedName("DebugInfoUtil");
    @NotNull
    public static final long[] tempLongArray = new long[5];

    @Override
    @NotNull
    public final BizTag getBizTag() {
        return logger;
    }

    public final boolean checkAssetExists(String fileName) {
        AssetManager assets = AppContextUtils.getAppContext().getAssets();
        try {
            // Only the asset root ("") is listed, so a file inside an asset subfolder is never
            // found. A null array returns false without logging anything.
            String[] list = assets.list("");
            if (list == null) {
                return false;
            }
            for (String str : list) {
                // Compare against the name with surrounding whitespace trimmed.
                int subSequent = fileName.length() - 1;
                int iter = 0;
                boolean acceptSpaces = false;
                while (iter <= subSequent) {
                    // The scan moves forward from the front until it finds a character above
                    // space, then moves back from the end. For example, "  a.png " ends with iter
                    // 2 and subSequent 6, so the compared name is "a.png". An all-blank name ends
                    // with iter past subSequent, which compares against "".
                    boolean isBlankChar = Intrinsics.compare(fileName.charAt(!acceptSpaces ? iter : subSequent), 32) <= 0;
                    if (!acceptSpaces) {
                        if (!isBlankChar) {
                            acceptSpaces = true;
                        } else {
                            iter++;
                        }
                    } else if (!isBlankChar) {
                        break;
                    } else {
                        subSequent--;
                    }
                }
                if (Intrinsics.areEqual(str, fileName.subSequence(iter, subSequent + 1).toString())) {
                    // The log uses the untrimmed fileName, even though the match was made on the
                    // trimmed form.
                    BizLoggable.Companion.getLogger(this).info(fileName + " 存在");
                    return true;
                }
            }
        } catch (IOException e) {
            BizLoggable.Companion.getLogger(this).error(e);
            return false;
        }
        BizLoggable.Companion.getLogger(this).info(fileName.concat(" 不存在"));
        return false;
    }
}
