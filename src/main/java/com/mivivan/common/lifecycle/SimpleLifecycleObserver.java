/*
 * Ties an observer to one lifecycle owner: the constructor registers it at once, and the
 * ON_DESTROY handler unregisters it and drops the owner reference.
 */
package com.mivivan.common.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Observes its owner's lifecycle from construction and stops observing when the owner is destroyed.
 */
public class SimpleLifecycleObserver implements LifecycleObserver {

    private LifecycleOwner mLifecycleOwner;

    public SimpleLifecycleObserver(LifecycleOwner owner) {
        mLifecycleOwner = owner;
        owner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Because the owner is cleared after removal, a second onDestroy call does nothing.
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(this);
            mLifecycleOwner = null;
        }
    }
}
