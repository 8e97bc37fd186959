/*
 * Wraps one RtcEngine that joins a single channel as a broadcaster, and tracks channel state from
 * engine callbacks. setUpEngine must run first. It stores the join parameters but creates the
 * engine only when none exists, so later calls only replace appId, token, channel and uid. start
 * and stop then join or leave the channel. The event handler sets inChannel and connectionLost and
 * mutes all remote audio after each join or rejoin. release destroys the engine so that the next
 * setUpEngine builds a new one.
 */
package app.rtc

import android.content.Context
import android.util.Log
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.ClientRoleOptions

/**
 * agora音视频通信工具
 */
class AgoraRtcManager(private val context: Context) {

    private var engine: RtcEngine? = null
    private var appId: String? = null
    private var token: String? = null
    private var channel: String? = null
    private var uid: Int = 0

    /**
     * Becomes true only in the join and rejoin callbacks. It is cleared by onLeaveChannel and
     * stop, and start reads it to leave before joining again.
     */
    private var inChannel = false

    /**
     * Set by onConnectionLost and onError; cleared by a successful join, a rejoin, or stop.
     */
    private var connectionLost = false

    private val eventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onConnectionLost() {
            Log.d("app_log", "onConnectionLost")
            connectionLost = true
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            Log.d("app_log", "onConnectionStateChanged state:$state , reason:$reason")
        }

        override fun onError(error: Int) {
            Log.d("app_log", "onError:$error")
            connectionLost = true
        }

        override fun onFirstLocalAudioFramePublished(elapsed: Int) {
            super.onFirstLocalAudioFramePublished(elapsed)
            Log.d("app_log", "onFirstLocalAudioFramePublished")
        }

        override fun onFirstLocalVideoFramePublished(elapsed: Int) {
            super.onFirstLocalVideoFramePublished(elapsed)
            Log.d("app_log", "onFirstLocalVideoFramePublished")
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            connectionLost = false
            inChannel = true
            // Muted again on every join or rejoin, so this client never receives remote audio.
            engine?.muteAllRemoteAudioStreams(true)
            Log.d("app_log", "onJoinChannelSuccess channel:$channel , uid:$uid , elapsed:$elapsed")
        }

        override fun onLeaveChannel(stats: RtcStats?) {
            Log.d("app_log", "onLeaveChannel")
            inChannel = false
        }

        override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            connectionLost = false
            inChannel = true
            engine?.muteAllRemoteAudioStreams(true)
            Log.d("app_log", "onRejoinChannelSuccess channel:$channel , uid:$uid , elapsed:$elapsed")
        }

    }

    /**
     * 释放引擎
     */
    fun release() {
        Log.d("app_log", "rtc release")
        // Static destroy. The engine field is reset so setUpEngine creates a new one.
        RtcEngine.destroy()
        engine = null
    }

    /**
     * 初始化引擎
     */
    fun setUpEngine(appId: String, token: String, channel: String, uid: Int) {
        try {
            Log.d("app_log", "setUpEngine appId:$appId , channel:$channel , uid:$uid")
            this.appId = appId
            this.token = token
            this.channel = channel
            this.uid = uid
            // An existing engine is kept, so a new appId here takes effect only after release.
            if (engine == null) {
                engine = RtcEngine.create(context, appId, eventHandler)
                //直播模式
                engine?.setChannelProfile(1)
                val options = ClientRoleOptions()
                //低延迟
                options.audienceLatencyLevel = 1
                // 主播角色
                engine?.setClientRole(1, options)
            }
        } catch (e: Exception) {
            // Failures are only logged. If create threw, engine stays null and start does nothing.
            Log.d("app_log", "setUpEngine exception:${e.message}")
        }
    }

    /**
     * 音视频通信开始
     * */
    fun start() {
        Log.d("app_log", "rtc start isInChannel:$inChannel , appId:$appId , channel:$channel , uid:$uid")
        // Leaving first avoids a second join while already in a channel.
        if (inChannel) {
            engine?.leaveChannel()
        }
        engine?.joinChannel(token, channel, "", uid)
    }

    /**
     * 音视频通信停止
     * */
    fun stop() {
        Log.d("app_log", "rtc stop")
        inChannel = false
        connectionLost = false
        // The flags are cleared before leaving, so onLeaveChannel later finds inChannel already
        // false.
        engine?.leaveChannel()
    }
}
