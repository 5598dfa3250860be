/*
 * Hides the detail screen's cover image when the countdown ends. Ticks do nothing, so with the 200
 * ms span VideoDetailActivity uses, only onFinish acts.
 */
package com.mivivan.easyrent.ui.look;

import android.os.CountDownTimer;
import android.view.View;

class CoverHideTimer extends CountDownTimer {
    final VideoDetailActivity activity;

    CoverHideTimer(VideoDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.ivCover.setVisibility(View.GONE);
    }
}
