/*
 * Runs one live room per process through a shared instance. The anchor side previews and pushes a
 * camera stream, the audience side plays the room's stream, and either side then joins the room's
 * chat group. mRoomID is set only when the group join succeeds; it decides which group messages
 * reach the listener and names the group that messages are sent to and quit from. Custom messages
 * are JSON objects carrying the sender's profile, a command and text: sendRoomCustomMsg writes
 * them and the group listener reads them back.
 */
package com.mivivan.easyrent.ui.liveroom;

import android.content.Context;
import android.os.Bundle;

import com.mivivan.easyrent.ui.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The live room of this device: the anchor pushes its camera to the room's push address, an audience
 * member plays the room's pull address; both join the room's chat group, where the room's messages
 * go out in the name of their profile and come in to the listener that hears the room's events.
 */
public class MLVBLiveRoom {

    private static MLVBLiveRoom sInstance;

    private final Context mContext;
    private IMLVBLiveRoomListener mListener;
    private String mSelfName;
    private String mSelfAvatar;
    private String mRoomID;
    private AnchorInfo mAnchor;
    private TXLivePusher mPusher;
    private TXLivePlayer mPlayer;
    private final TUIKit.GroupMessageListener mGroupListener = (groupId, senderId, data) -> {
        // Drops messages from other groups, and every message while no room is joined, since
        // equals(null) is false.
        if (mListener == null || !groupId.equals(mRoomID)) {
            return;
        }
        try {
            JSONObject msg = new JSONObject(data);
            // optString turns a missing key into an empty string, so a message without a profile
            // still reaches the listener.
            mListener.onRecvRoomCustomMsg(groupId, senderId, msg.optString("userName"), msg.optString("userAvatar"),
                    msg.optString("cmd"), msg.optString("msg"));
        } catch (JSONException e) {
            // Text that is not a JSON object is reported as a debug log instead of being thrown on
            // the chat callback.
            mListener.onDebugLog("bad room message: " + data);
        }
    };

    private MLVBLiveRoom(Context context) {
        // Keeps the application context, so the long-lived shared instance holds no activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoom(context);
        }
        return sInstance;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        mListener = listener;
    }

    public void setSelfProfile(String userName, String userAvatar) {
        mSelfName = userName;
        mSelfAvatar = userAvatar;
    }

    public void startLocalPreview(TXCloudVideoView view) {
        if (mPusher == null) {
            // Created lazily; createRoom reuses this same pusher when it starts pushing.
            mPusher = new TXLivePusher(mContext);
        }
        mPusher.startCameraPreview(view);
    }

    public void switchCamera() {
        if (mPusher != null) {
            mPusher.switchCamera();
        }
    }

    public void createRoom(String roomID, String roomInfo, String pushUrl, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        if (mPusher == null) {
            mPusher = new TXLivePusher(mContext);
        }
        int ret = mPusher.startPusher(pushUrl);
        // A non-zero start result is passed on as the error code, and the group is not joined.
        if (ret != 0) {
            callback.onError(ret, "推流失败");
            return;
        }
        joinGroup(roomID, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                // Stops the push again, so no stream keeps running without a joined room.
                mPusher.stopPusher();
                callback.onError(errCode, errInfo);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(roomID);
            }
        });
    }

    private void joinGroup(String roomID, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        TUIKit.joinGroup(roomID, mGroupListener, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The room counts as entered only from here on: group messages are filtered
                // against this ID and sent to it.
                mRoomID = roomID;
                callback.onSuccess();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callback.onError(errCode, errMsg);
            }
        });
    }

    public void enterRoom(String roomID, String playUrl, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (mPlayer == null) {
            mPlayer = new TXLivePlayer(mContext);
        }
        // A fresh anchor record on each entry; its userID is not filled here. The same object is
        // handed to onAnchorEnter and onAnchorExit.
        mAnchor = new AnchorInfo();
        mPlayer.setPlayerView(view);
        mPlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (mListener == null) {
                    return;
                }
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    mListener.onAnchorEnter(mAnchor);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    mListener.onAnchorExit(mAnchor);
                } else if (event < 0) {
                    // Negative events are treated as errors; with no bundle the message is an
                    // empty string.
                    mListener.onError(event, param == null ? "" : param.getString(TXLiveConstants.EVT_DESCRIPTION), param);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // A URL containing ".flv", such as one ending "/live/room.flv", plays as live FLV.
        // Anything else, null included, plays as RTMP.
        int playType = playUrl != null && playUrl.contains(".flv") ? TXLiveConstants.PLAY_TYPE_LIVE_FLV : TXLiveConstants.PLAY_TYPE_LIVE_RTMP;
        int ret = mPlayer.startPlay(playUrl, playType);
        if (ret != 0) {
            callback.onError(ret, "播放失败");
            return;
        }
        // The group is joined only after playback has started, and the caller's own callback
        // answers the join.
        joinGroup(roomID, callback);
    }

    public void stopRemoteView(AnchorInfo anchorInfo) {
        if (mPlayer != null) {
            // There is one player, so this stops it whatever anchor is passed.
            mPlayer.stopPlay(true);
        }
    }

    public void exitRoom() {
        if (mPusher != null) {
            mPusher.stopPusher();
            mPusher.stopCameraPreview(true);
        }
        if (mPlayer != null) {
            mPlayer.stopPlay(true);
        }
        // Leaves the group with the listener it joined with. Clearing mRoomID afterwards makes the
        // group listener drop any late messages.
        TUIKit.quitGroup(mRoomID, mGroupListener);
        mRoomID = null;
        mAnchor = null;
    }

    /**
     * Sends a command to the room's chat group in the name of this member's profile; the other members
     * of the room hear it, and the sender learns whether it was sent.
     */
    public void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        JSONObject data = new JSONObject();
        try {
            // The keys match the ones the group listener reads, so receivers get this profile, the
            // cmd and the message. put throws only for a null key or a non-finite number, and
            // neither can occur with these fixed keys and string values, so the exception is
            // rethrown unchecked.
            data.put("userName", mSelfName).put("userAvatar", mSelfAvatar).put("cmd", cmd).put("msg", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Addressed to the room set by the last successful join.
        TUIKit.sendGroupCustomMessage(mRoomID, mGroupListener, data.toString(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object result) {
                // The callback is optional; with null the result is discarded.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (callback != null) {
                    callback.onError(errCode, errMsg);
                }
            }
        });
    }
}
