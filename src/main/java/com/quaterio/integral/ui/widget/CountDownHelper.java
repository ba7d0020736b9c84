/*
 * Counts down a whole number of seconds with a CountDownTimer, reporting the remaining seconds
 * each second and then completion to a listener that must be set before start.
 */
package com.quaterio.integral.ui.widget;

import android.os.CountDownTimer;

import unnamed.CountDownListener;

/**
 * 倒计时帮助类
 */
public class CountDownHelper {

  private long duration;

  private long tickInterval = 1000;

  private CountDownTimer timer;

  private CountDownListener listener;

  public CountDownHelper(long duration) {
    this.duration = duration;
    createTimer();
  }

  private void createTimer() {
    // The extra 150 ms keeps ticks above whole-second marks: a tick due at 59150 ms that arrives
    // 20 ms late still reports 59, whereas without the margin it would read 58980 and report 58.
    timer = new CountDownTimer(duration * 1000 + 150, tickInterval) {
      @Override
      public void onTick(long millisUntilFinished) {
        listener.onTick((int) millisUntilFinished / 1000);
      }

      @Override
      public void onFinish() {
        listener.onFinish();
      }
    };
  }

  /**
   * 开始
   */
  public void start() {
    if (timer == null) {
      createTimer();
    }
    timer.start();
  }

  /**
   * 结束
   */
  public void cancel() {
    // Nulling the timer makes the next start build a fresh one, which runs the full duration
    // again.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  public void setListener(CountDownListener countDownListener) {
    this.listener = countDownListener;
  }

}
