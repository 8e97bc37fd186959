// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android), not served by any registry here.
package com.opensource.svgaplayer;

/** Playback events of an SVGAImageView. */
public interface SVGACallback {

    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
