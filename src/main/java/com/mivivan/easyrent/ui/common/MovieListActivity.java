package com.mivivan.easyrent.ui.common;

import android.os.Bundle;

import com.mivivan.common.video.fragment.VideoListFragment;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;

/**
 * The video album: hosts the library's video grid with the caller's extras
 * (EXTRA_EXIT_BY_ACTIVITY_FINISH). The grid finishes this screen with RESULT_OK and the chosen
 * video's path in Intent.EXTRA_TEXT.
 */
public class MovieListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_list;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, VideoListFragment.newInstance(getIntent().getExtras()), VideoListFragment.TAG)
                    .commit();
        }
    }
}
