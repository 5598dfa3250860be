/*
 * Presenter for IntegralDetailsFragment with no requests of its own.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.mivivan.easyrent.ui.mine.IntegralDetailsFragment;

public class IntegralDetailsPresent extends XPresent<IntegralDetailsFragment> {

}
