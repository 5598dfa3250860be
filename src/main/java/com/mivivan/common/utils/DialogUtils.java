package com.mivivan.common.utils;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class DialogUtils {

    /**
     * True while the fragment is added and not being removed; for a dialog fragment whose dialog
     * exists, that dialog must also be showing.
     */
    public static boolean isShow(Fragment fragment) {
        if (fragment == null || !fragment.isAdded() || fragment.isRemoving()) {
            return false;
        }
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            return dialog == null || dialog.isShowing();
        }
        return true;
    }
}
