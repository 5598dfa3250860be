/*
 * Lists the videos returned by a media cursor in a three-column grid and hands the tapped one's
 * path back to the activity. onViewCreated reads the exit flag from saved state or arguments,
 * builds the grid and starts loadVideos. loadVideos walks the cursor on a background thread and
 * posts the finished list to the adapter on the UI thread. Tapping an item sets an OK result
 * carrying the path and finishes the activity. The back button either finishes the activity or
 * removes only this fragment, depending on the flag.
 */
package com.mivivan.common.video.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.common.R;
import com.mivivan.common.photo.adapter.OnPhotoListItemClickListener;
import com.mivivan.common.photo.adapter.PhotoListAdapter;
import com.mivivan.common.photo.bean.PhotoBean;
import com.mivivan.common.thread.ThreadManager;
import com.mivivan.common.thread.priority.NamedRunnable;
import com.mivivan.common.utils.ContextUtils;
import com.mivivan.common.utils.FragmentUtils;
import com.mivivan.common.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有视频列表
 **/
public class VideoListFragment extends Fragment implements OnPhotoListItemClickListener {

    public static final String TAG = "VideoListFragment";
    private FragmentActivity mActivity;
    private RecyclerView mRecyclerView;
    private PhotoListAdapter mAdapter;
    private TextView mTvChoice;

    /**
     * Written in onSaveInstanceState so it survives recreation.
     */
    private boolean exitByActivityFinish;//退出时直接作为独立Activity退出

    /**
     * args may be null; a fragment with neither arguments nor saved state closes its activity in
     * onViewCreated.
     */
    public static VideoListFragment newInstance(@Nullable Bundle args) {
        VideoListFragment videoListFragment = new VideoListFragment();
        videoListFragment.setArguments(args);
        return videoListFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = getActivity();

        // Saved state is read first, so the restored flag wins over the original arguments; with
        // neither, the activity is finished and nothing is built.
        Bundle args = savedInstanceState;
        if (args == null) args = getArguments();
        if (args == null) {
            mActivity.finish();
            return;
        }
        exitByActivityFinish = args.getBoolean("EXTRA_EXIT_BY_ACTIVITY_FINISH", false);

        // Consuming every touch keeps taps from reaching views underneath this fragment's layout.
        view.setOnTouchListener((v, event) -> true);

        //返回按键
        view.findViewById(R.id.top_bar_iv_left_btn).setOnClickListener(mLeftOnTopActionBarClickListener);
        //标题
        tvTitle = view.findViewById(R.id.top_bar_tv_title);
        tvTitle.setText(R.string.photo_list_all_videos);

        mTvChoice = view.findViewById(R.id.trade_photo_lis_tchoice_tv);//确认视频
        // Hidden because a single tap picks a video; there is no separate confirm step.
        mTvChoice.setVisibility(View.GONE);

        mRecyclerView = view.findViewById(R.id.trade_photo_list_rv);
        mAdapter = new PhotoListAdapter(getActivity());
        mAdapter.setOnPhotoListItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        loadVideos();
    }

    private void loadVideos() {
        ThreadManager.execute(new NamedRunnable("loadVideos") {
            @Override
            public void execute() {
                final List<PhotoBean> list = new ArrayList<>();
                // The cursor is read off the main thread; a null cursor returns early, and the
                // adapter never gets data.
                final Cursor speciallyFileCursor = MediaUtils.getAllVideoCursor(getContext());
                if (speciallyFileCursor == null) return;
                while (speciallyFileCursor.moveToNext()) {
                    //id
                    int speciallyFileId = MediaUtils.getVideoId(speciallyFileCursor);
                    //path
                    String speciallyFilePath = MediaUtils.getVideoPath(speciallyFileCursor);
                    // Each row becomes a PhotoBean of media id and path, the item type
                    // PhotoListAdapter takes.
                    PhotoBean photoBean = new PhotoBean(speciallyFileId, speciallyFilePath);
                    list.add(photoBean);
                }
                MediaUtils.closeCursor(speciallyFileCursor);
                // The activity is read into a local once, so the validity check and runOnUiThread
                // use the same reference; if the activity is gone, the list is dropped.
                final FragmentActivity fragmentActivity = mActivity;
                if (ContextUtils.isContextValid(fragmentActivity)) {
                    fragmentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter is updated only on the UI thread, so setData runs inside
                            // runOnUiThread.
                            mAdapter.setData(list);
                        }
                    });
                }
            }
        });
    }

    private TextView tvTitle;

    /**
     * 返回上一级
     */
    private View.OnClickListener mLeftOnTopActionBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When the flag is set, the whole activity is finished; otherwise only this fragment
            // is passed to FragmentUtils.finishFragment.
            if (exitByActivityFinish) {
                if (ContextUtils.isContextValid(mActivity)) {
                    mActivity.finish();
                }
            } else {
                FragmentUtils.finishFragment(getActivity(), VideoListFragment.this);
            }
        }
    };

    @Override
    public void onPhotoListItemClick(PhotoBean photoBean, int position) {
        // FragmentActivity extends Activity, so this holds whenever mActivity is non-null, and the
        // else branch runs only when it is null.
        if (mActivity instanceof Activity) {
            Intent intent = new Intent();
            // The caller reads the chosen path from EXTRA_TEXT in the result intent.
            intent.putExtra(Intent.EXTRA_TEXT, photoBean.getPath());
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else {
            FragmentUtils.finishFragment(getActivity(), this);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("EXTRA_EXIT_BY_ACTIVITY_FINISH", exitByActivityFinish);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
