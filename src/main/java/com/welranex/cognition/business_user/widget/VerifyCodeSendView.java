/*
 * Shows a tappable text that starts a countdown when tapped and returns to a refetch state when
 * the countdown ends. A CountDownTimer created during field initialization drives the cycle: each
 * tick stores the remaining time, clears fetchable, reports to the listener and, as the flags
 * allow, changes the text, color and enabled state. Finishing or detaching restores that state.
 * The click listener either starts a countdown or reports a click made while one runs.
 */
package com.welranex.cognition.business_user.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.welranex.cognition.business_user.R;

import app.text.span.ResSpanUtils;

public class VerifyCodeSendView extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * onStart fires from startCountdown before the timer starts, onTick2 fires on each tick,
     * onFinish2 fires when the timer runs out, and onFetchClick reports a click that arrives while
     * fetchable is false.
     */
    public static interface CountDownListener {
        void onFetchClick(View view, long remainingMs);
        void onStart();
        void onTick2(long millisUntilFinished);
        void onFinish2();
    }

    public CountDownListener countDownListener;

    public int enableColor = 0xff217F72;
    public int disableColor = 0xff9D9D9D;

    public long countdownDuration = 60 * 1000L;
    /**
     * Runs before countdownTextVisible and fetchable get their initializers, so cancelTimer finds
     * no timer yet. The 60 000 ms duration is fixed into this timer, so changing countdownDuration
     * later has no effect unless createTimer is called again.
     */
    public CountDownTimer countDownTimer = createTimer(countdownDuration, 1000);
    public boolean countdownTextVisible = true;
    public boolean fetchable = true;
    /**
     * Starts at 59 000 (60 000 minus one 1000 ms interval), which is the value onFetchClick
     * receives if it fires before the first tick overwrites it.
     */
    public long remainingMillis = countdownDuration - 1000;

    public boolean enabledIgnore = false; //忽略Enabled属性

    public OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With enabledIgnore false, each tick disables the view, so a mid-countdown click
            // reaches onFetchClick chiefly when enabledIgnore is true.
            if(fetchable){
                startCountdown();
            }else if(countDownListener != null ){
                countDownListener.onFetchClick(v,remainingMillis);
            }
        }
    };

    public VerifyCodeSendView(Context context) {
        super(context);
        initView();
    }

    public VerifyCodeSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerifyCodeSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView(){
        setText(R.string.login_verify_code_fetch);
        setTextColor(enableColor);
        setOnClickListener(onClickListener);
    }

    /**
     * create  countdown timer
     */
    public CountDownTimer createTimer(long millisInFuture, long countDownInterval){
        // Stops any earlier timer so that two timers never drive this view; as a side effect,
        // fetchable is set back to true.
        cancelTimer();
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {  //参数依次为总时长,和计时的时间间隔
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                fetchable = false;
                if (countDownListener != null){  countDownListener.onTick2(millisUntilFinished); }

                //refresh text and color only when the countdown text is shown
                if(countdownTextVisible) {
                    // Integer division truncates, so 59 980 ms left is shown as 59.
                    setText(ResSpanUtils.getFormattedResString(R.string.login_verify_code_resend,
                            (int) (millisUntilFinished/1000)));
                    setTextColor(disableColor);
                }
                if(!enabledIgnore){
                    //reset enable
                    setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                fetchable = true;
                if (countDownListener != null) { countDownListener.onFinish2(); }

                //refresh text and color only when the countdown text is shown
                if(countdownTextVisible) {
                    setText(R.string.login_verify_code_refetch);
                    setTextColor(enableColor);
                }
                if(!enabledIgnore){
                    //reset enable
                    setEnabled(true);
                }
            }
        };
        return countDownTimer;
    }


    public void startCountdown(){
        // fetchable is cleared here only when a listener exists; otherwise it stays true until the
        // first tick clears it.
        if(countDownListener != null){
            countDownListener.onStart();
            fetchable = false;
        }
        countDownTimer.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks once the view leaves the window. A countdown cut short leaves the view
        // fetchable again, with the refetch text and enabled state.
        boolean counting = !fetchable;
        // counting is read above because cancelTimer sets fetchable back to true; reading it
        // afterwards would make a running countdown look idle.
        cancelTimer();
        if (counting) {
            if (countdownTextVisible) {
                setText(R.string.login_verify_code_refetch);
                setTextColor(enableColor);
            }
            if (!enabledIgnore) {
                setEnabled(true);
            }
        }
    }

    /**
     * Sets fetchable to true whenever a timer object exists, even if it was never started. A
     * cancelled CountDownTimer does not call onFinish, so onFinish2 is not reported.
     */
    public void cancelTimer(){
        if(countDownTimer != null) {
            countDownTimer.cancel();
            fetchable = true;
        }
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public void setCountdownTextVisible(boolean countdownTextVisible) {
        this.countdownTextVisible = countdownTextVisible;
    }

    public void setDisableColor(int disableColor) {
        // Applied at once whatever the state, so this color shows even while fetchable until a
        // later tick, finish or detach sets a color again.
        this.disableColor = disableColor;
        setTextColor(disableColor);
    }

    public int getDisableColor() {
        return disableColor;
    }

    public void setEnableColor(int enableColor) {
        this.enableColor = enableColor;
        setTextColor(enableColor);
    }

    public int getEnableColor() {
        return enableColor;
    }

    public void setEnabledIgnore(boolean enabledIgnore) {
        this.enabledIgnore = enabledIgnore;
    }

    public boolean getEnabledIgnore() { return enabledIgnore; }

    public boolean getCountdownTextVisible() { return countdownTextVisible;}

}
