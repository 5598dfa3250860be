/*
 * Removes a fragment without a back-stack entry and ignores null arguments.
 */
package com.mivivan.common.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class FragmentUtils {

    /**
     * Removes the fragment from the activity's fragment manager.
     */
    public static void finishFragment(FragmentActivity activity, Fragment fragment) {
        if (activity == null || fragment == null) {
            return;
        }
        // Allowing state loss lets this run after the activity has saved its state, where commit
        // would throw.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
