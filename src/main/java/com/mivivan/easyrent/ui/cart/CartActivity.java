/*
 * Screen that hosts one CartFragment with its back arrow shown; instance starts it from any
 * Context.
 */
package com.mivivan.easyrent.ui.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mivivan.common.utils.ContextUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;

public class CartActivity extends BaseActivity {

    public static void instance(Context context) {
        context.startActivity(new Intent(context, CartActivity.class));
    }

    @Override
    public Object newP() {
        // No presenter here; all cart logic lives in the hosted fragment.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void initData(Bundle bundle) {
        // Skips creating the fragment when the context is no longer valid or a restored one is
        // already there.
        if (ContextUtils.isContextValid(context)
                && getSupportFragmentManager().findFragmentByTag(CartActivity.class.getSimpleName()) == null) {
            CartFragment cartFragment = new CartFragment();
            Bundle bundle1 = new Bundle();
            // CartFragment.initData reads this flag to show the back arrow; without the argument
            // it defaults to false and the arrow stays hidden.
            bundle1.putBoolean("isShowBack", true);
            cartFragment.setArguments(bundle1);
            // The tag matches the lookup above, so a fragment restored after recreation is found
            // and not added a second time.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, cartFragment, CartActivity.class
                    .getSimpleName()).commit();
        }
    }
}
