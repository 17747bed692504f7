/*
 * View operations for the sale room header: room name, avatar URI, showing and hiding the audience
 * count, and showing or hiding board assistant info. The presenter interface declares nothing.
 */
package com.vallenix.zebra.live.module.sale.header;

import android.net.Uri;

import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.conan.sale.initstate.api.BoardAssistantInfo;

import org.jetbrains.annotations.NotNull;

public interface HeaderContract {

    interface IView extends IBaseV {
        void updateRoomName(@NotNull String roomName);
        void updateIconAvatar(@NotNull Uri uri);
        void updateCurrentAudienceNumber(int count);
        void showBoardAssistant(@NotNull BoardAssistantInfo boardAssistantInfo);
        void hideBoardAssistant();
        void hideCurrentAudienceNumber();
    }


    interface IPresenter {
    }

}
