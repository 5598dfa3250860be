package com.mivivan.easyrent.ui.xiaozhibo.audience;

/**
 * Lets an action through at most a given number of times within a given number of seconds.
 */
public class TCFrequeControl {
    private int mCounts;
    private long mPeriodMs;
    private long[] mTimes;
    private int mNext;

    public void init(int counts, int seconds) {
        mCounts = counts;
        mPeriodMs = seconds * 1000L;
        mTimes = new long[counts];
        mNext = 0;
    }

    public boolean canTrigger() {
        long now = System.currentTimeMillis();
        long oldest = mTimes[mNext];
        if (oldest != 0 && now - oldest < mPeriodMs) {
            return false;
        }
        mTimes[mNext] = now;
        mNext = (mNext + 1) % mCounts;
        return true;
    }
}
