/*
 * Presenter bound to the open-anchor activity, with no methods of its own.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.mivivan.easyrent.ui.live.OpenAnchorActivity;

public class OpenAnchorPresent extends XPresent<OpenAnchorActivity> {
}
