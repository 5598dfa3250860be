/*
 * Callbacks a live room uses to report room events, playback errors, debug text and chat-group
 * messages. It also holds one-shot callbacks that answer the room's create, enter and send calls
 * with either an error code and text, or success.
 */
package com.mivivan.easyrent.ui.liveroom;

import android.os.Bundle;

import com.mivivan.easyrent.ui.liveroom.roomutil.commondef.AnchorInfo;
import com.mivivan.easyrent.ui.liveroom.roomutil.commondef.AudienceInfo;

/**
 * Events of a live room, and the answers of the room's calls.
 */
public interface IMLVBLiveRoomListener {

    /**
     * MLVBLiveRoom passes a negative playback event here as errCode, with the event's description,
     * or an empty string when no bundle came.
     */
    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String log);

    void onRoomDestroy(String roomID);

    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    interface CreateRoomCallback {
        void onError(int errCode, String errInfo);

        /**
         * Receives the room ID that was passed to createRoom, once pushing and the group join have
         * both succeeded.
         */
        void onSuccess(String roomID);
    }

    /**
     * Also answers the internal group join that both createRoom and enterRoom go through.
     */
    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
