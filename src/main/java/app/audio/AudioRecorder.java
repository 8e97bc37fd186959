/*
 * Records microphone audio to an MPEG-4 file with AAC encoding through MediaRecorder and, while
 * recording, samples the peak level once a second for a listener. start configures and prepares
 * the recorder, then starts it and the metering timer. stop cancels the timer, adds the session's
 * duration to elapsedMillis and releases the recorder. The timer task reads the amplitude on the
 * timer's own thread, and the Handler delivers each callback on the looper of the thread that
 * built this object.
 */
package app.audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Audio recorder for meter functions.
 */
public class AudioRecorder {

    public VolumeListener volumeListener;
    public Timer timer = new Timer();
    public final Handler handler = new Handler(Looper.myLooper());
    public MediaRecorder recorder;
    public File outputFile;
    public boolean recording;
    public long startTimeMillis;
    public int elapsedMillis;

    public final void startMetering() {
        // A cancelled Timer cannot schedule new tasks, so any earlier timer is stopped and a fresh
        // one is created each time metering starts.
        timer.cancel();
        timer = new Timer();
        // The task runs right away and then every 1000 ms until stop cancels the timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isRecording(AudioRecorder.this)) {
                    float maxAmplitude;
                    try {
                        // getMaxAmplitude gives the peak since the previous call, from 0 to 32767,
                        // so the volume is normalised to 0..1; for example, 16384 becomes about
                        // 0.5.
                        maxAmplitude = getRecorder(AudioRecorder.this).getMaxAmplitude() / 32767f;
                    } catch (Exception e) {
                        // If the recorder is in a state that rejects the call, this tick is
                        // skipped and the next one tries again.
                        e.printStackTrace();
                        return;
                    }
                    if (getVolumeListener(AudioRecorder.this) != null) {
                        final float finalMaxAmplitude = maxAmplitude;
                        // Posting moves the listener call off the timer thread and onto the
                        // handler's thread.
                        getHandler(AudioRecorder.this).post(() -> dispatchVolume(finalMaxAmplitude));
                    }
                }
            }

            private void dispatchVolume(float volume) {
                getVolumeListener(AudioRecorder.this).onVolumeChanged(volume);
            }

        }, 0, 1000);
    }

    /**
     * These static accessors give the anonymous timer task access to this instance's state.
     */
    public static boolean isRecording(AudioRecorder audioRecorder) {
        return audioRecorder.recording;
    }

    public static MediaRecorder getRecorder(AudioRecorder audioRecorder) {
        return audioRecorder.recorder;
    }

    public static VolumeListener getVolumeListener(AudioRecorder audioRecorder) {
        return audioRecorder.volumeListener;
    }

    public static Handler getHandler(AudioRecorder audioRecorder) {
        return audioRecorder.handler;
    }

    public void start(File outputFile) {
        // The elapsed count restarts with each recording, and stop adds that session's duration to
        // it.
        elapsedMillis = 0;
        this.outputFile = outputFile;
        // An existing recorder instance is reused and reconfigured, rather than replaced.
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioEncodingBitRate(96000);
        recorder.setOutputFile(outputFile.getAbsolutePath());

        try {
            recorder.prepare();
        } catch (IOException e) {
            // If prepare fails, the recorder is released and nulled, so the null check below skips
            // start, recording stays false and no metering runs.
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
        startTimeMillis = System.currentTimeMillis();
        if (recorder != null) {
            recorder.start();
            recording = true;
            startMetering();
        }
    }

    public void stop() {
        timer.cancel();
        try {
            // The duration is taken before stop is called, so it counts even when stop throws.
            elapsedMillis += (int) (System.currentTimeMillis() - startTimeMillis);
            recorder.stop();
            recording = false;
            recorder.release();
            recorder = null;
        } catch (RuntimeException stopException) {
            // MediaRecorder.stop throws a RuntimeException when no data was captured. The recorder
            // is then reset and released. The null check covers stop being called when no recorder
            // exists.
            if (recorder != null) {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
            recording = false;
        }
    }

    public void setOnVolumeChangeListener(VolumeListener listener) {
        this.volumeListener = listener;
    }

    /**
     * The listener receives the volume normalised to the range 0..1.
     */
    public interface VolumeListener {
        void onVolumeChanged(float volume);
    }
}
