package unnamed

import com.vallenix.zebra.live.common.mvp.IBaseP

/** The room's teacher presenter, as the module holders hold it: it gets the room, then its module view. */
interface IAiOralTeacherPresenter : IBaseP<AiOralTeacherView>, RoomMetadataAware
