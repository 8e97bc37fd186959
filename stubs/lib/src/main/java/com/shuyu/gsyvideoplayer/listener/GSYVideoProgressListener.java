// Stand-in for the GSYVideoPlayer library (not served by any registry here): playback progress.
package com.shuyu.gsyvideoplayer.listener;

/** progress and secProgress (buffered) are percentages; currentPosition and duration are ms. */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
