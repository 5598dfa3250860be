/*
 * Lets the user change the avatar by tapping one of sixteen preset images in a four-column grid,
 * or by taking or picking a photo through PhotoChooseManager. Every path works the same way: show
 * the image, set its URL as the cached UserModel's head picture, and send the user through
 * updateUserInfo. If no user is cached yet, it requests user info instead. showUser fills that
 * cache, and album picks come back through onActivityResult, while other successful results and
 * permission answers are passed on to the manager.
 */
package com.mivivan.easyrent.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.photo.PhotoChooseManager;
import com.mivivan.common.utils.ArrayUtils;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.ContextUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.adapter.AvatarAdapter;
import com.mivivan.easyrent.ui.common.AlbumListActivity;
import com.mivivan.easyrent.ui.mine.present.UpdateAvatarPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.UploadHelper;

import java.util.ArrayList;
import java.util.List;

public class UpdateAvatarActivity extends BaseReturnActivity<UpdateAvatarPresent> implements PhotoChooseManager.OnPhotoChooseCallBack {

    /**
     * Request code for AlbumListActivity; onActivityResult uses it to tell album results apart
     * from results meant for the photo manager.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 49;
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    AvatarAdapter adapter;
    /**
     * The user cached by showUser; it stays null until then, and every pick checks it.
     */
    UserModel user;

    PhotoChooseManager photoChooseManager;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, UpdateAvatarActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public UpdateAvatarPresent newP() {
        return new UpdateAvatarPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_avatar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AvatarAdapter();
        recyclerView.setAdapter(adapter);
        // A tapped preset is shown at once, fit-centered; it is saved only if user is already set,
        // otherwise only a new user lookup starts and the pick is not stored.
        adapter.setOnItemClickListener(position -> {
            ImageUtil.showImageFitCenter(context, adapter.getItem(position), ivAvatar);
            if (user == null) {
                getP().userInfo();
            } else {
                user.setHeadPic(adapter.getItem(position));
                getP().updateUserInfo(user);
            }
        });
        List<String> list = new ArrayList<>();
        list.add("https://avatars.example/avatar/one.png");
        list.add("https://avatars.example/avatar/two.png");
        list.add("https://avatars.example/avatar/three.png");
        list.add("https://avatars.example/avatar/four.png");
        list.add("https://avatars.example/avatar/five.png");
        list.add("https://avatars.example/avatar/six.png");
        list.add("https://avatars.example/avatar/seven.png");
        list.add("https://avatars.example/avatar/eight.png");
        list.add("https://avatars.example/avatar/nine.png");
        list.add("https://avatars.example/avatar/ten.png");
        list.add("https://avatars.example/avatar/eleven.png");
        list.add("https://avatars.example/avatar/twelve.png");
        list.add("https://avatars.example/avatar/thirteen.png");
        list.add("https://avatars.example/avatar/fourteen.png");
        list.add("https://avatars.example/avatar/fifteen.png");
        list.add("https://avatars.example/avatar/sixteen.png");
        adapter.setData(list);

        showLoadDialog();
        getP().userInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results are handled here and any other successful result goes to
        // photoChooseManager; results that are not RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            if (data != null) {
                // The album returns paths in EXTRA_TEXT and only the first path is uploaded; a
                // missing or empty array does nothing.
                String[] selectedPathArr = data.getStringArrayExtra(Intent.EXTRA_TEXT);
                if (ArrayUtils.isNotEmpty(selectedPathArr)) {
                    uploadImage(selectedPathArr[0]);
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // The manager exists only after avatar() has been tapped once, so results that arrive
            // before that are dropped.
            if (photoChooseManager != null) {
                photoChooseManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stops here when ContextUtils reports the activity as invalid, so the manager gets no
        // permission result.
        if (!ContextUtils.isContextValid(UpdateAvatarActivity.this)) {
            return;
        }
        if (photoChooseManager != null) {
            photoChooseManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPhotograph(String photoPath) {
        uploadImage(photoPath);
    }

    @Override
    public void onUsingPhoto() {
        Intent mIntent = new Intent(context, AlbumListActivity.class);
        // Asks for at most one photo; the result comes back to onActivityResult under
        // REQUEST_CODE_CHOOSE_PHOTO.
        mIntent.putExtra("EXTRA_PHOTO_MAX_NUM", 1);
        mIntent.putExtra("EXTRA_EXIT_BY_ACTIVITY_FINISH", true);
        startActivityForResult(mIntent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    @OnClick(R.id.iv_avatar)
    public void avatar() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // The manager is created on the first tap and reused after that, with this activity
        // registered to receive onPhotograph and onUsingPhoto.
        if (photoChooseManager == null) {
            photoChooseManager = new PhotoChooseManager(UpdateAvatarActivity.this);
            photoChooseManager.setOnPhotoChooseCallBack(this);
        }
        photoChooseManager.showPhotoChooseDialogFragment();
    }

    public void showUser(UserModel user) {
        this.user = user;
        ImageUtil.showCircleAvatar(context, user.getHeadPic(), ivAvatar);
    }

    private void uploadImage(String photoPath) {
        // uploadImage returns a URL, and that URL, not the local path, is displayed and stored as
        // the head picture.
        String url = UploadHelper.uploadImage(photoPath);
        ImageUtil.showCircleAvatar(context, url, ivAvatar);
        // Same rule as the preset grid: with no user loaded, the image is only shown and user info
        // is requested.
        if (user == null) {
            getP().userInfo();
        } else {
            user.setHeadPic(url);
            getP().updateUserInfo(user);
        }
    }
}
