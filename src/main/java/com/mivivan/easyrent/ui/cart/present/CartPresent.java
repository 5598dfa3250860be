/*
 * Presenter for CartFragment that adds nothing to the XPresent base.
 */
package com.mivivan.easyrent.ui.cart.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.mivivan.easyrent.ui.cart.CartFragment;

public class CartPresent extends XPresent<CartFragment> {

}
