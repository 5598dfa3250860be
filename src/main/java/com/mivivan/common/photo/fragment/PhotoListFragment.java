/*
 * Shows the device's images in a four-column grid and lets the user pick up to a maximum number of
 * them. loadPhotos reads image ids and paths through MediaUtils on a ThreadManager thread, then
 * hands the list to the adapter on the UI thread. Each tap toggles a bean's selected flag and its
 * place in mChoiceList together. The right top-bar button sends the chosen paths to the callback
 * and as the activity result; the left one closes the activity or only this fragment, depending on
 * an argument.
 */
package com.mivivan.common.photo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.mivivan.common.photo.callback.OnPhotoListChoiceCallBack;
import com.mivivan.common.photo.extra.PhotoExtraConstants;
import com.mivivan.common.thread.ThreadManager;
import com.mivivan.common.thread.priority.NamedRunnable;
import com.mivivan.common.utils.ContextUtils;
import com.mivivan.common.utils.FragmentUtils;
import com.mivivan.common.utils.ListUtils;
import com.mivivan.common.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoListFragment extends Fragment implements OnPhotoListItemClickListener {

    public static final String TAG = "PhotoListFragment";

    /**
     * Selected beans in the order they were tapped; each is also flagged selected, and
     * onPhotoListItemClick changes both together.
     */
    private final List<PhotoBean> mChoiceList = new ArrayList<>();
    private PhotoListAdapter mAdapter;
    private OnPhotoListChoiceCallBack mOnPhotoListChoiceCallBack;
    private FragmentActivity mActivity;
    private RecyclerView mRecyclerView;
    private TextView tvTitle;
    private TextView tvTopBarRight;
    private TextView mTvChoice;
    private boolean exitByActivityFinish;
    private int mMaxNum;

    public PhotoListFragment() {

    }

    public static PhotoListFragment newInstance(Bundle args) {
        PhotoListFragment fragment = new PhotoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_photo_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = getActivity();

        // The arguments are read, since this fragment writes no state of its own.
        Bundle args = getArguments();
        // Without arguments the host activity is closed, as the exit flag and the maximum cannot
        // be read.
        if (args == null && mActivity != null) {
            mActivity.finish();
            return;
        }

        // When true, the left button finishes the whole activity; otherwise it removes only this
        // fragment.
        exitByActivityFinish = args.getBoolean(PhotoExtraConstants.EXTRA_EXIT_BY_ACTIVITY_FINISH, false);

        // Consuming every touch on the root keeps taps from reaching views beneath this fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        view.findViewById(R.id.top_bar_iv_left_btn).setOnClickListener(mLeftOnTopActionBarClickListener);

        tvTitle = view.findViewById(R.id.top_bar_tv_title);
        tvTitle.setText(R.string.photo_list_all_photos);


        tvTopBarRight = view.findViewById(R.id.top_bar_tv_right_btn);
        tvTopBarRight.setVisibility(View.VISIBLE);
        tvTopBarRight.setText(R.string.photo_list_determine);
        tvTopBarRight.setOnClickListener(mRightOnTopActionBarClickListener);


        mTvChoice = view.findViewById(R.id.trade_photo_lis_tchoice_tv);


        // Without EXTRA_PHOTO_MAX_NUM only one photo can be chosen.
        mMaxNum = args.getInt(PhotoExtraConstants.EXTRA_PHOTO_MAX_NUM, 1);


        mRecyclerView = view.findViewById(R.id.trade_photo_list_rv);
        mAdapter = new PhotoListAdapter(getActivity());
        mAdapter.setOnPhotoListItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Four columns match the adapter, which sizes each cell as a quarter of the screen width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        loadPhotos();
        setChoiceText(0);
    }

    private void loadPhotos() {
        // The media query runs off the UI thread; the list is built locally and handed over only
        // when complete.
        ThreadManager.execute(new NamedRunnable("loadPhotos") {
            @Override
            public void execute() {
                final List<PhotoBean> list = new ArrayList<>();
                Cursor cursor = MediaUtils.getAllImageCursor(getContext());
                // With no cursor nothing is posted and the grid stays empty.
                if (cursor == null) {
                    return;
                }
                while (cursor.moveToNext()) {
                    int id = MediaUtils.getImageId(cursor);
                    String path = MediaUtils.getImagePath(cursor);
                    list.add(new PhotoBean(id, path));
                }
                MediaUtils.closeCursor(cursor);

                // The query can finish after the activity is gone, so the hand-over is skipped
                // when ContextUtils.isContextValid rejects it.
                FragmentActivity activity = mActivity;
                if (!ContextUtils.isContextValid(activity)) {
                    return;
                }
                // Adapter data and its notify call must change on the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setData(list);
                    }
                });
            }
        });
    }

    //返回选择的图片
    private View.OnClickListener mRightOnTopActionBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!ContextUtils.isContextValid(mActivity)) {
                return;
            }
            // Paths keep the tap order of mChoiceList; tapping B and then A gives [B, A].
            ArrayList<String> choicePaths = new ArrayList<>();
            if (ListUtils.isNotEmpty(mChoiceList)) {
                for (PhotoBean photoBean : mChoiceList) {
                    choicePaths.add(photoBean.getPath());
                }
            }
            // The callback hears the choice first, even an empty list, before the activity is
            // finished.
            if (mOnPhotoListChoiceCallBack != null) {
                mOnPhotoListChoiceCallBack.onPhotoListChoiceCallBack(choicePaths);
            }
            if (mActivity != null) {
                // The result is set only when something was chosen; with nothing chosen the
                // activity just finishes.
                if (ListUtils.isNotEmpty(choicePaths)) {
                    String[] choicePathArray = choicePaths.toArray(new String[0]);

                    Intent intent = new Intent();
                    // Paths are sent as a String[] under Intent.EXTRA_TEXT with RESULT_OK.
                    intent.putExtra(Intent.EXTRA_TEXT, choicePathArray);
                    mActivity.setResult(Activity.RESULT_OK, intent);
                }
                mActivity.finish();
            } else {
                FragmentUtils.finishFragment(getActivity(), PhotoListFragment.this);
            }
        }
    };

    private View.OnClickListener mLeftOnTopActionBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (exitByActivityFinish) {
                if (ContextUtils.isContextValid(mActivity)) {
                    mActivity.finish();
                }
            } else {
                FragmentUtils.finishFragment(getActivity(), PhotoListFragment.this);
            }
        }
    };

    private void setChoiceText(int choiceCount) {
        // The photo_list_choice resource is formatted with the chosen count and mMaxNum, in that
        // order.
        mTvChoice.setText(String.format(getActivity().getResources().getString(R.string.photo_list_choice), choiceCount, mMaxNum));
    }

    @Override
    public void onPhotoListItemClick(PhotoBean clickPhotoBean, int photoPosition) {
        // isSelect is the state the tap asks for, the opposite of the current flag.
        boolean isSelect = !clickPhotoBean.isSelected();
        // At the limit a tap that would select is ignored, but deselecting still works; with
        // mMaxNum 3 and three chosen, a fourth tap returns here, while tapping a chosen one drops
        // the count to 2.
        if (mChoiceList.size() >= mMaxNum && isSelect) {
            return;
        }
        clickPhotoBean.setSelected(isSelect);
        if (isSelect) {
            mChoiceList.add(clickPhotoBean);
        } else {
            mChoiceList.remove(clickPhotoBean);
        }
        // Rebinding just this cell refreshes its selection marker.
        mAdapter.notifyItemChanged(photoPosition);
        setChoiceText(mChoiceList.size());
    }

    @Override
    public void onDestroy() {
        // Drops the callback so this fragment no longer holds the caller after destruction.
        mOnPhotoListChoiceCallBack = null;
        super.onDestroy();
    }

    public void setOnPhotoListChoiceCallBack(OnPhotoListChoiceCallBack onPhotoListChoiceCallBack) {
        mOnPhotoListChoiceCallBack = onPhotoListChoiceCallBack;
    }
}
