package com.mivivan.easyrent.ui.common;

import android.os.Bundle;

import com.mivivan.common.photo.fragment.PhotoListFragment;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;

/**
 * The album: hosts the library's photo grid with the caller's extras (EXTRA_PHOTO_MAX_NUM,
 * EXTRA_EXIT_BY_ACTIVITY_FINISH). The grid finishes this screen with RESULT_OK and the chosen
 * paths as a String array in Intent.EXTRA_TEXT.
 */
public class AlbumListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_list;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, PhotoListFragment.newInstance(getIntent().getExtras()), PhotoListFragment.TAG)
                    .commit();
        }
    }
}
