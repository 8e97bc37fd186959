// Stand-in for Agora's RTC engine (io.agora.rtc:full-sdk 3.x), whose native code can't load here.
package io.agora.rtc;

/** The engine's callbacks; each does nothing unless overridden. */
public abstract class IRtcEngineEventHandler {

    /** Statistics of a call, reported when the channel is left. */
    public static class RtcStats {
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onError(int err) {
    }

    public void onFirstLocalAudioFramePublished(int elapsed) {
    }

    public void onFirstLocalVideoFramePublished(int elapsed) {
    }
}
