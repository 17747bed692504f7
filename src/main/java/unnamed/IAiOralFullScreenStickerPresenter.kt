package unnamed

import com.vallenix.zebra.live.common.mvp.IBaseP
import com.zebra.android.ai.oral.utils.VideoStickerModuleView

/** The room's full-screen video sticker presenter: it drives the full area's sticker view over the room's metadata. */
interface IAiOralFullScreenStickerPresenter : IBaseP<VideoStickerModuleView>, RoomMetadataAware
