/*
 * Shows the sale-session title and a per-second HH : MM : SS countdown. setStatus takes remaining
 * seconds directly, while setCountdown takes millisecond timestamps, stores the start and end, and
 * derives the seconds. startCountdown redraws and reposts itself through the handler until at most
 * one second is left, then moves status 1 to 2 and 2 to 3. pendingTick, pendingStatus and
 * pendingEnd record the running chain so that a detached view can resume with the right remaining
 * time when it is attached again.
 */
package com.calratra.hs.limitbuy.widget;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.calratra.hs.R;

import java.util.Date;

import unnamed.ViewLimitListHeaderBinding;
import android.databinding.DataBindingUtil;

public class LimitBuyListHeader extends FrameLayout {
    private ViewLimitListHeaderBinding binding;
    /**
     * Stays 0 unless setCountdown was called; 0 selects the setStatus path when a stage ends.
     */
    private long startTime;
    private long endTime;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the view.
     */
    private final Handler handler = new Handler();
    private Runnable pendingTick;
    private int pendingStatus;
    /**
     * Deadline on the elapsedRealtime clock, so wall-clock changes do not shift a resumed
     * countdown.
     */
    private long pendingEnd;

    public LimitBuyListHeader(@NonNull Context context) {
        this(context, null);
    }

    public LimitBuyListHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitBuyListHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_limit_list_header, this, true);
    }

    /**
     * @param time 倒计时时间（秒）
     */
    public void setStatus(final int status, long time){
        // Status values other than 1, 2 and 3 change nothing.
        switch (status){
            case 1:
                binding.tvLimitBuyListTitle.setText("抢购即将开始");
                startCountdown(status,time);
                break;
            case 2:
                binding.tvLimitBuyListTitle.setText("抢购进行中");
                startCountdown(status,time);
                break;
            case 3:
                cancelCountdown();
                binding.tvLimitBuyListTitle.setText("每日5场 高返单品 剁手秒杀！");
                binding.tvCountDownTime.setText("本场商品还可继续抢购");
                break;
        }

    }

    public void setCountdown(final int status, long startTime, long currentTime, long endTime){
        this.startTime = startTime;
        this.endTime = endTime;
        switch (status){
            case 1:
                binding.tvLimitBuyListTitle.setText("抢购即将开始");
                // Integer division truncates, e.g. 90500 ms gives 90 seconds.
                startCountdown(status,(startTime-currentTime)/1000);
                break;
            case 2:
                binding.tvLimitBuyListTitle.setText("抢购进行中");
                startCountdown(status,(endTime-currentTime)/1000);
                break;
            case 3:
                cancelCountdown();
                binding.tvLimitBuyListTitle.setText("每日5场 高返单品 剁手秒杀！");
                binding.tvCountDownTime.setText("本场商品还可继续抢购");
                break;
        }

    }


    /**
     * Each call draws HH : MM : SS and posts the next tick one second later on the calling
     * thread's Looper. Every call replaces any chain started earlier.
     */
    private void startCountdown(final int status, final long time) {
        cancelCountdown();
        long HOUR;
        long MIN;
        long SECOND;
        String hourStr;
        String minStr;
        String secondStr;
        // A time of 0 or less displays this zero value.
        String nowCountdownTime ="00 : 00 : 00";
        if (time > 0) {
            if (time > 0) {
                long ts = time;
                // e.g. 3725 s gives 1 h, 2 min and 5 s, shown as "01 : 02 : 05"; hours are not
                // capped, so 100 h prints "100".
                HOUR = ts / 3600;
                MIN = (ts % 3600) / 60;
                SECOND = (ts % 60);
            } else {
                HOUR = MIN = SECOND = 0;
            }
            hourStr = HOUR + "";
            minStr = MIN + "";
            secondStr = SECOND + "";
            nowCountdownTime = ((HOUR > 9) ? hourStr : ("0" + hourStr)) + " : "
                    + ((MIN > 9) ? minStr : ("0" + minStr)) + " : "
                    + ((SECOND > 9) ? secondStr : ("0" + secondStr));
        }
        if (status==1){
            binding.tvCountDownTime.setText("本场将于"+ nowCountdownTime +"后开始");
        }else if(status==2){
            binding.tvCountDownTime.setText("本场将于"+ nowCountdownTime +"后结束");
        }

        final long finalTime = time;
        // The chain continues only while more than one second remains. At 1 s, "00 : 00 : 01" is
        // drawn and the next stage starts at once.
        if (finalTime-1>0) {
            pendingStatus = status;
            pendingEnd = SystemClock.elapsedRealtime() + finalTime * 1000;
            pendingTick = new Runnable() {
                @Override
                public void run() {
                    // Each tick subtracts exactly one second, whatever the real delay was;
                    // pendingEnd is what corrects drift on reattach.
                    startCountdown(status, finalTime - 1);
                }
            };
            handler.postDelayed(pendingTick, 1000);
        }else{
            // countdown finished: move on to the next stage
            if (status ==1){
                // On the setStatus path the next stage gets a time of 0 or less, so it ends
                // immediately too: status 1 cascades through 2 to 3. With timestamps, the next
                // stage is recomputed from the current time instead.
                if (startTime==0)
                    setStatus(2, finalTime - 1);
                else
                    setCountdown(2,startTime,new Date().getTime(),endTime);
            }else if(status ==2){
                if (startTime==0)
                    setStatus(3, finalTime - 1);
                else
                    setCountdown(3,startTime,new Date().getTime(),endTime);
            }
        }
    }

    private void cancelCountdown() {
        // The handler is private to this view, so this only clears its own ticks.
        handler.removeCallbacksAndMessages(null);
        pendingTick = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pendingTick != null) {
            // If the deadline passed while detached, the remaining time is raised to 1, so
            // startCountdown takes the stage-end branch right away.
            startCountdown(pendingStatus, Math.max(1, (pendingEnd - SystemClock.elapsedRealtime()) / 1000));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // pendingTick is left set on purpose, so that onAttachedToWindow can restart the chain.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

}
