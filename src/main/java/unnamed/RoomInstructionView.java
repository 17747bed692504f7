/*
 * View contract for a room screen: showing or hiding a URL, reacting to mic and camera status, and
 * handling room instructions. RoomInstructionHandler holds the instruction logic: a "show"
 * instruction resolves a URL through the AiOralRoomSource and shows it, and anything else hides
 * the URL.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.zebra.live.common.mvp.IBaseV;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public interface RoomInstructionView extends AiOralLayoutBase, IBaseV {
    void showUrl(boolean z, @Nullable String str, @Nullable Long l);

    void onMicStatusChanged(@Nullable String str, boolean z);

    void onCameraStatusChanged(@Nullable String str, boolean z);

    void handleRoomInstruction(@NotNull JSONObject jSONObject, @NotNull AiOralRoomSource roomMetadataUseCase) throws JSONException;

    public final static class RoomInstructionHandler{
        public static void handleInstruction(@NotNull RoomInstructionView view, @NotNull JSONObject instruction, @NotNull AiOralRoomSource roomMetadataUseCase) throws JSONException {
            Intrinsics.checkNotNullParameter(roomMetadataUseCase, "roomMetadataUseCase");
            if (Intrinsics.areEqual(instruction.optString("instruction"), "show")) {
                // ext holds JSON as a string and is parsed once per field; a missing or malformed
                // ext makes the JSONObject constructor throw JSONException.
                String urlKey = new JSONObject(instruction.optString("ext")).optString("urlKey");
                String url = new JSONObject(instruction.optString("ext")).optString("url");
                roomMetadataUseCase.isSegmentReady(urlKey);
                String resolvedUrl = roomMetadataUseCase.resolveUrl(urlKey, url);
                // Example: ext {"urlKey":"k","url":"u"} shows resolveUrl("k", "u").
                view.showUrl(true, resolvedUrl, null);
                return;
            }
            view.showUrl(false, null, null);
        }
    }
}
