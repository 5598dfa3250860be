/*
 * Base dialog fragment that refuses to show when it is already attached to or leaving a fragment
 * manager, and forwards the dialog's key events to a listener set from outside. The fragment
 * registers itself as the dialog's key listener, either when the listener is set or later in
 * onStart once the dialog exists, and onKey passes each event on. Failed or rejected shows return
 * -1 and are reported to the subclass through the exception listener.
 */
package com.mivivan.common.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * @desc : 自定义基类dialog
 */
public class CommonDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Listener that onKey forwards to. The dialog itself only ever gets this fragment as its key
     * listener.
     */
    protected OnKeyListener mKeyListener;
    private ExceptionListener mExceptionListener;

    /**
     * Only subclasses can set this. It is called both when show is rejected by the state check and
     * when the commit throws.
     */
    protected void setOnExceptionListener(ExceptionListener listener) {
        this.mExceptionListener = listener;
    }

    /**
     * Before the dialog has been created, getDialog() is null, so the listener is only stored here
     * and onStart installs it later.
     */
    public void setOnKeyListener(OnKeyListener keyListener) {
        mKeyListener = keyListener;
        if (getDialog() != null) {
            getDialog().setOnKeyListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering on every start makes a listener that was set before the dialog existed take
        // effect.
        if (mKeyListener != null && getDialog() != null) {
            getDialog().setOnKeyListener(this);
        }
    }

    /**
     * Opens a new transaction so that this overload also goes through the state guard and
     * exception handling below.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        this.show(transaction, tag);
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        // Each of these states means the fragment is already in a manager or is leaving one.
        // Adding it again would fail, so the call returns -1 without committing.
        if (isResumed()
                || isAdded()
                || isVisible()
                || isRemoving()
                || isDetached()) {
            if (mExceptionListener != null) {
                mExceptionListener.onExceptionHappen(new Exception("showDialog Failed"));
            }
            return -1;
        }
        try {
            // commitAllowingStateLoss lets the show go through even after the host has saved its
            // state, and returns the commit id. Exceptions from add or commit are logged and
            // reported, and the method then returns -1.
            return transaction.add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(),"showDialog Failed",e);
            e.printStackTrace();
            if (mExceptionListener != null) {
                mExceptionListener.onExceptionHappen(e);
            }
        }
        return -1;
    }

    @Override
    public boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
        // Returns false when no listener is set, so the dialog handles the key itself, for example
        // back cancels it.
        return mKeyListener != null && mKeyListener.onKey(di, keyCode, event);
    }

    protected interface ExceptionListener {
        void onExceptionHappen(Exception e);
    }
}
