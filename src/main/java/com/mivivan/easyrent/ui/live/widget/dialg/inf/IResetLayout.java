/*
 * Contract for sizing a dialog and setting up its window.
 */
package com.mivivan.easyrent.ui.live.widget.dialg.inf;

public interface IResetLayout {
    void setDialogSize();

    void initWindow();
}
