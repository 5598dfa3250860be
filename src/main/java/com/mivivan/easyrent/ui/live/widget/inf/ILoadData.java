/*
 * Single callback handed to HttpHelper; the list views make it call the presenter's load and
 * ignore the flag.
 */
package com.mivivan.easyrent.ui.live.widget.inf;

public interface ILoadData {
    void  loadData(int falg);
}
