/*
 * Contract for attaching a floating view and detaching it again.
 */
package com.mivivan.easyrent.ui.live.widget.dialg.inf;

public interface IFloat {
    void addFloat();

    void removeFloat();
}
