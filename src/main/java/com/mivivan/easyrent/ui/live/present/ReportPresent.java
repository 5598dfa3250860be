/*
 * Presenter bound to the report activity, with no methods of its own.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.mivivan.easyrent.ui.live.ReportActivity;

public class ReportPresent extends XPresent<ReportActivity> {
}
