// Stand-in for the GSYVideoPlayer library (not served by any registry here): the standard player view.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.Locale;

/**
 * Player view: a TextureView fed by the shared {@link GSYVideoManager} player, with title, back,
 * start and fullscreen controls built in code. A subclass returning a layout from
 * {@link #getLayoutId()} gets that layout inflated over the video instead of the built-in controls.
 * Horizontal drags seek, vertical drags change brightness (left half) or volume (right half),
 * a single tap toggles the controls and a double tap plays or pauses.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final String TAG = "StandardGSYVideoPlayer";
    private static final int PROGRESS_INTERVAL_MS = 300;
    private static final int HIDE_CONTROLS_MS = 2500;

    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mHadPlay;
    protected boolean mPauseBeforePrepared;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedOrientationUtils = true;
    protected long mCurrentPosition;
    protected int mThreshold = 80;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected Context mContext;
    protected AudioManager mAudioManager;
    protected FrameLayout mTextureViewContainer;
    protected FrameLayout mThumbImageViewLayout;
    protected TextureView mTextureView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mStartButton;
    protected ProgressBar mLoadingProgressBar;
    protected TextView mDialogTextView;
    protected View mTopContainer;
    protected View mBottomContainer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GestureDetector gestureDetector;
    private boolean controlsShown = true;
    private float downX;
    private float downY;
    private boolean firstTouch;
    private long downPosition;
    private long seekTimePosition;
    private int gestureDownVolume;
    private float gestureDownBrightness;
    private int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private int savedSystemUi;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START) return;
            if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
                GSYVideoManager manager = getGSYVideoManager();
                long duration = manager.getDuration();
                long position = manager.getCurrentPosition();
                int progress = duration > 0 ? (int) Math.min(100, position * 100 / duration) : 0;
                mGSYVideoProgressListener.onProgress(progress, manager.getBufferedPercentage(), (int) position, (int) duration);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            controlsShown = false;
            updateUi();
        }
    };

    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(final int change) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (change == AudioManager.AUDIOFOCUS_LOSS) {
                        release();
                    } else if (change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        onVideoPause();
                    }
                }
            });
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Layout inflated over the video in place of the built-in controls; 0 keeps the built-in ones. */
    public int getLayoutId() {
        // Returning 0 makes the view build its controls in code in this stub, unlike
        // GSYVideoPlayer, where this method returns the library's standard layout resource, which
        // is then inflated.
        return 0;
    }

    protected void init(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mThreshold = dp(30);
        mTextureViewContainer = new FrameLayout(context);
        mTextureView = new TextureView(context);
        mTextureViewContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The built-in controls are built even when a subclass layout is inflated, and fields such
        // as mStartButton and mTitleTextView keep pointing at them, so with a custom layout those
        // controls are never on screen; GSYVideoPlayer instead binds these fields to views found
        // by id in the inflated layout.
        View controls = buildControls(context);
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            setBackgroundColor(Color.BLACK);
            addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            try {
                View.inflate(context, layoutId, this);
            } catch (RuntimeException e) {
                Log.e(TAG, "cannot inflate layout " + layoutId, e);
            }
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) onClickUiToggle();
                return true;
            }
        });
        mTextureViewContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onSurfaceTouch(event);
            }
        });
    }

    private View buildControls(Context context) {
        FrameLayout root = new FrameLayout(context);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(dp(8), dp(8), dp(8), dp(8));
        mBackButton = iconButton(context, true);
        mBackButton.setVisibility(GONE);
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) toggleFullscreen();
            }
        });
        top.addView(mBackButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        root.addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mTopContainer = top;

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        root.addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        mLoadingProgressBar = new ProgressBar(context);
        mLoadingProgressBar.setVisibility(GONE);
        root.addView(mLoadingProgressBar, new LayoutParams(dp(48), dp(48), Gravity.CENTER));
        mDialogTextView = new TextView(context);
        mDialogTextView.setTextColor(Color.WHITE);
        mDialogTextView.setBackgroundColor(0x99000000);
        mDialogTextView.setPadding(dp(12), dp(8), dp(12), dp(8));
        mDialogTextView.setVisibility(GONE);
        root.addView(mDialogTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The bottom bar holds only the fullscreen button in this stub, while the standard
        // GSYVideoPlayer layout also has a seek bar, current and total time labels and a bottom
        // progress bar.
        FrameLayout bottom = new FrameLayout(context);
        bottom.setPadding(dp(8), dp(8), dp(8), dp(8));
        mFullscreenButton = iconButton(context, false);
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullscreen();
            }
        });
        bottom.addView(mFullscreenButton, new LayoutParams(dp(40), dp(40)));
        root.addView(bottom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mBottomContainer = bottom;
        return root;
    }

    private ImageView iconButton(Context context, boolean back) {
        Path p = new Path();
        if (back) {
            p.moveTo(15, 4);
            p.lineTo(7, 12);
            p.lineTo(15, 20);
        } else {
            float[][] corners = {{4, 9, 4, 4, 9, 4}, {15, 4, 20, 4, 20, 9}, {20, 15, 20, 20, 15, 20}, {9, 20, 4, 20, 4, 15}};
            for (float[] c : corners) {
                p.moveTo(c[0], c[1]);
                p.lineTo(c[2], c[3]);
                p.lineTo(c[4], c[5]);
            }
        }
        ShapeDrawable d = new ShapeDrawable(new PathShape(p, 24, 24));
        d.getPaint().setColor(Color.WHITE);
        d.getPaint().setStyle(Paint.Style.STROKE);
        d.getPaint().setStrokeWidth(2);
        d.getPaint().setStrokeCap(Paint.Cap.ROUND);
        d.getPaint().setAntiAlias(true);
        d.setIntrinsicWidth(dp(24));
        d.setIntrinsicHeight(dp(24));
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setImageDrawable(d);
        return view;
    }

    // ---- set up and playback ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mCache = cacheWithPlay;
        mOriginUrl = url;
        mUrl = url;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        if (title != null) mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** The cover shown over the video until it plays, and again once it has played to the end. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startPlayLogic() {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() != null) manager.listener().onCompletion();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        manager.setListener(this);
        mAudioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        mHadPlay = false;
        try {
            manager.prepare(mContext, mUrl, null, false, mCache, null, mTextureView);
            setStateAndUi(CURRENT_STATE_PREPAREING);
        } catch (RuntimeException e) {
            Log.e(TAG, "prepare failed for " + mUrl, e);
            onError(-1, 0);
        }
    }

    /** Called by the manager when the media is ready: starts playing unless paused meanwhile. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        mHadPlay = true;
        if (mPauseBeforePrepared) {
            onVideoPause();
            mPauseBeforePrepared = false;
        }
    }

    /** Called by the manager when playback reaches the end. */
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mCurrentPosition = 0;
        mAudioManager.abandonAudioFocus(focusListener);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        mHadPlay = false;
    }

    /** Called when this view's playback is ended by another view taking the player, or by a release. */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mCurrentPosition = 0;
        if (isCurrentMediaListener()) getGSYVideoManager().setListener(null);
        mAudioManager.abandonAudioFocus(focusListener);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
        mHadPlay = false;
    }

    /** Called by the manager on a playback error; what is the error type. */
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        mAudioManager.abandonAudioFocus(focusListener);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this, what, extra);
    }

    /** Buffering start/end ({@link GSYVideoManager#MEDIA_INFO_BUFFERING_START} / _END) while playing. */
    public void onInfo(int what, int extra) {
        if (what == GSYVideoManager.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == GSYVideoManager.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(getGSYVideoManager().isPlaying() ? CURRENT_STATE_PLAYING : CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoSizeChanged() {
        fitTexture();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) mPauseBeforePrepared = true;
        GSYVideoManager manager = getGSYVideoManager();
        if (!isCurrentMediaListener() || !manager.isPlaying()) return;
        setStateAndUi(CURRENT_STATE_PAUSE);
        mCurrentPosition = manager.getCurrentPosition();
        manager.pause();
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Resumes a paused video; seek = true first returns to the position saved at pause. */
    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        if (mCurrentState != CURRENT_STATE_PAUSE || !isCurrentMediaListener()) return;
        GSYVideoManager manager = getGSYVideoManager();
        if (seek) manager.seekTo(mCurrentPosition);
        manager.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        mCurrentPosition = 0;
    }

    /** Releases the shared player if this view owns it. */
    public void release() {
        if (isCurrentMediaListener()) GSYVideoManager.releaseAllVideos();
    }

    /** Start button: start, pause or resume depending on the state. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) return;
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mVideoAllCallBack != null) {
                if (mCurrentState == CURRENT_STATE_ERROR) mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
                else mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            }
            prepareVideo();
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            onVideoPause();
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                else mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                else mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
            }
            onVideoResume(false);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        handler.removeCallbacks(progressTask);
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START) handler.post(progressTask);
        setKeepScreenOn(state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING
                || state == CURRENT_STATE_PLAYING_BUFFERING_START);
        if (state == CURRENT_STATE_PLAYING) {
            handler.removeCallbacks(hideControlsTask);
            if (controlsShown) handler.postDelayed(hideControlsTask, HIDE_CONTROLS_MS);
        } else if (state != CURRENT_STATE_PLAYING_BUFFERING_START) {
            controlsShown = true;
        }
        updateUi();
    }

    private void updateUi() {
        boolean loading = mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
        boolean show = controlsShown || !playing;
        mLoadingProgressBar.setVisibility(loading ? VISIBLE : GONE);
        mStartButton.setVisibility(show && !loading ? VISIBLE : GONE);
        mStartButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mThumbImageViewLayout.setVisibility(mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE ? VISIBLE : INVISIBLE);
        mTopContainer.setVisibility(show ? VISIBLE : INVISIBLE);
        mBottomContainer.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    protected void onClickUiToggle() {
        controlsShown = !controlsShown;
        handler.removeCallbacks(hideControlsTask);
        if (controlsShown && mCurrentState == CURRENT_STATE_PLAYING) handler.postDelayed(hideControlsTask, HIDE_CONTROLS_MS);
        updateUi();
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
            else mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
        }
    }

    /** Fullscreen: hides the system bars and, when orientation handling is on, turns to landscape. */
    protected void toggleFullscreen() {
        // In this stub the same view stays in its parent and only the system bars and orientation
        // change, unlike GSYVideoPlayer, which creates a separate fullscreen player view and adds
        // it to the activity window's content.
        Activity activity = activity();
        mIfCurrentIsFullscreen = !mIfCurrentIsFullscreen;
        if (activity != null) {
            View decor = activity.getWindow().getDecorView();
            if (mIfCurrentIsFullscreen) {
                savedSystemUi = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                if (mNeedOrientationUtils) {
                    savedOrientation = activity.getRequestedOrientation();
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            } else {
                decor.setSystemUiVisibility(savedSystemUi);
                if (mNeedOrientationUtils) activity.setRequestedOrientation(savedOrientation);
            }
        }
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, this);
            else mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    // ---- touch gestures ----

    private boolean onSurfaceTouch(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                firstTouch = true;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsTouchWiget) break;
                float deltaX = x - downX;
                float deltaY = y - downY;
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                }
                touchSurfaceMove(deltaX, deltaY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchSurfaceUp();
                break;
            default:
                break;
        }
        return true;
    }

    /** Decides, once a drag passes the threshold, whether it seeks, changes volume or brightness. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX < mThreshold && absDeltaY < mThreshold) return;
        if (absDeltaX >= mThreshold) {
            mChangePosition = true;
            downPosition = isCurrentMediaListener() ? getGSYVideoManager().getCurrentPosition() : 0;
            seekTimePosition = downPosition;
        } else {
            if (firstTouch) {
                mBrightness = downX < getWidth() * 0.5f;
                firstTouch = false;
            }
            if (mBrightness) {
                Activity activity = activity();
                float current = activity == null ? -1f : activity.getWindow().getAttributes().screenBrightness;
                gestureDownBrightness = current < 0 ? 0.5f : current;
            } else {
                mChangeVolume = true;
                gestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        }
    }

    private void touchSurfaceMove(float deltaX, float deltaY) {
        if (!mChangePosition && !mChangeVolume && !mBrightness) return;
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        float height = Math.max(1, getHeight());
        if (mChangePosition) {
            long total = isCurrentMediaListener() ? getGSYVideoManager().getDuration() : 0;
            if (total <= 0) return;
            seekTimePosition = Math.max(0, Math.min(total, downPosition + (long) (deltaX * total / Math.max(1, getWidth()))));
            showDialog(formatTime(seekTimePosition) + " / " + formatTime(total));
        } else if (mChangeVolume) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = Math.max(0, Math.min(max, gestureDownVolume + (int) (-deltaY * 3 * max / height)));
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            showDialog("\u266A " + (max == 0 ? 0 : volume * 100 / max) + "%");
        } else {
            Activity activity = activity();
            if (activity == null) return;
            float brightness = Math.max(0.01f, Math.min(1f, gestureDownBrightness - deltaY * 3 / height));
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.screenBrightness = brightness;
            activity.getWindow().setAttributes(attrs);
            showDialog("\u2600 " + (int) (brightness * 100) + "%");
        }
    }

    private void touchSurfaceUp() {
        mDialogTextView.setVisibility(GONE);
        if (mChangePosition && isCurrentMediaListener()
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) && getGSYVideoManager().getDuration() > 0) {
            getGSYVideoManager().seekTo(seekTimePosition);
            if (mCurrentState == CURRENT_STATE_PAUSE) mCurrentPosition = seekTimePosition;
            if (mVideoAllCallBack != null) mVideoAllCallBack.onTouchScreenSeekPosition(mOriginUrl, mTitle, this);
        } else if (mBrightness && mVideoAllCallBack != null) {
            mVideoAllCallBack.onTouchScreenSeekLight(mOriginUrl, mTitle, this);
        } else if (mChangeVolume && mVideoAllCallBack != null) {
            mVideoAllCallBack.onTouchScreenSeekVolume(mOriginUrl, mTitle, this);
        }
    }

    /** Double tap: plays or pauses once the video has played. */
    protected void touchDoubleUp(MotionEvent e) {
        if (!mHadPlay) return;
        clickStartIcon();
    }

    private void showDialog(String text) {
        mDialogTextView.setText(text);
        mDialogTextView.setVisibility(VISIBLE);
    }

    // ---- layout ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                fitTexture();
            }
        });
    }

    /** Keeps the video's aspect ratio inside the view. */
    private void fitTexture() {
        GSYVideoManager manager = getGSYVideoManager();
        int videoW = isCurrentMediaListener() ? manager.getCurrentVideoWidth() : 0;
        int videoH = isCurrentMediaListener() ? manager.getCurrentVideoHeight() : 0;
        int w = mTextureViewContainer.getWidth();
        int h = mTextureViewContainer.getHeight();
        LayoutParams lp = (LayoutParams) mTextureView.getLayoutParams();
        if (videoW <= 0 || videoH <= 0 || w == 0 || h == 0) {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
        } else if ((long) videoW * h > (long) videoH * w) {
            lp.width = w;
            lp.height = (int) ((long) w * videoH / videoW);
        } else {
            lp.height = h;
            lp.width = (int) ((long) h * videoW / videoH);
        }
        mTextureView.setLayoutParams(lp);
    }

    // ---- accessors ----

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** The view that is playing: this one (fullscreen reuses the same view here). */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** Enables the drag gestures (seek, volume, brightness). */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Whether fullscreen also turns the activity to landscape. */
    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static String formatTime(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
