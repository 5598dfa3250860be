/*
 * Shows the signed-in user's invitation code and a QR image of a registration link, with buttons
 * that open product lists, invitation methods, or an invitation dialog. initData shows a loading
 * dialog and asks the presenter for user info. setUser caches the received user and fills in the
 * code and the QR image; userModel and code stay null until it runs. The transparent bar fades in
 * over a scroll distance of half the screen width. Saving a snapshot of saveView first checks
 * storage permission, then draws the view into a bitmap after a short delay on the main-thread
 * handler.
 */
package com.mivivan.easyrent.ui.project.extensionType;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.permission.CommonPermission;
import com.mivivan.common.permission.listener.PermissionGranted;
import com.mivivan.common.utils.ACache;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.common.widget.SquareImageView;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.interfaces.ShareTypeListener;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.project.MainProductActivity;
import com.mivivan.easyrent.ui.project.extensionType.present.ExtensionTypePresent;
import com.mivivan.easyrent.ui.team.InvitationMethodActivity;
import com.mivivan.easyrent.utils.BitmapUtil;
import com.mivivan.easyrent.utils.DownloadUtil;
import com.mivivan.easyrent.widget.InvitationDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ExtensionTypeActivity extends BaseReturnActivity<ExtensionTypePresent> {

    private static final int REQUEST_PERMISSION_WRITE_STORAGE = 55;
    @BindView(R.id.invite_code)
    TextView mInviteCode;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout mRlTransparentNav;
    @BindView(R.id.rl_nav)
    RelativeLayout mRlNav;
    @BindView(R.id.iv_qr)
    SquareImageView mIvQr;
    @BindView(R.id.sv_content)
    NestedScrollView mSvContent;
    private RelativeLayout saveView;

    /**
     * Created while the activity is constructed on the main thread, so the runnables it posts run
     * on the UI thread and may touch views.
     */
    private Handler mHandler = new Handler();
    private String code;
    private UserModel userModel;

    public static void instance(Context context) {
        Intent intent = new Intent(context, ExtensionTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_extension;
    }

    @Override
    public ExtensionTypePresent newP() {
        return new ExtensionTypePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(mRlNav);
        fixNav(mRlTransparentNav);
        // Head height is half the screen width. On a 1080 px wide screen it is 540, so opacity is
        // 0.5 at 270 px of scroll and reaches 1 at 540 px.
        final float HEAD_HEIGHT = (float) DeviceUtils.getScreenWidth(context) * 0.5f;
        mSvContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mRlTransparentNav.setAlpha(scrollY / HEAD_HEIGHT);
            }
        });

        // The code and QR image stay blank until setUser receives data.
        showLoadDialog();
        getP().userInfo();
    }

    @OnClick({R.id.tv_inviting})
    public void inviting() {
        // Passes userModel to the dialog, which is still null if the tap comes before setUser has
        // run. The context is cast to FragmentActivity to host the dialog.
        new InvitationDialog((FragmentActivity) context, getString(R.string.extension_tip), userModel, new ShareTypeListener() {
            @Override
            public void save(View view) {
            }

            @Override
            public void share(SHARE_MEDIA share_media) {

            }
        }).show(getSupportFragmentManager(), InvitationDialog.class.getSimpleName());
    }

    @OnClick({R.id.tv_goods_share})
    public void goodsShare() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Opens the product list with 1, while projcetShare passes 0 to the same launcher.
        // finish() removes this screen, so going back from the list skips past it.
        MainProductActivity.instance(context, 1);
        finish();
    }

    @OnClick({R.id.tv_projcet_share})
    public void projcetShare() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Same as goodsShare, but with 0, and this screen is also closed.
        MainProductActivity.instance(context, 0);
        finish();
    }

    @OnClick({R.id.tv_scoped})
    public void invitationMethod() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // This screen is not finished here, so going back returns to it.
        InvitationMethodActivity.instance(context);
    }

    private void checkPermission(Activity activity) {
        //权限申请
        if (CommonPermission.hasPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            saveBitmapToLocation(saveView);
        } else {
            CommonPermission.bind(activity).requestCode(REQUEST_PERMISSION_WRITE_STORAGE).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).request(activity.getApplication());
        }
    }

    @PermissionGranted(REQUEST_PERMISSION_WRITE_STORAGE)
    public void writeExtraCardGrand() {
        saveBitmapToLocation(saveView);
    }

    /**
     * 保存图片
     */
    private void saveBitmapToLocation(View view) {
        // The snapshot runs 100 ms later on mHandler. Bitmap.createBitmap throws if the view's
        // width or height is 0 at that moment.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Renders the view's current content into the ARGB_8888 bitmap through the canvas,
                // and then DownloadUtil stores it.
                view.draw(canvas);
                DownloadUtil.saveBitmap(context, bitmap);
                // 销毁缓存信息
                view.destroyDrawingCache();
            }
        }, 100);
    }

    public void setUser(UserModel data) {
        // The user is cached under the "account" key before the screen fields are updated.
        ACache.get(context).put("account", data);
        userModel = data;
        code = userModel.getInvitationCode();
        mInviteCode.setText(code);

        // The QR image is 400 by 400 pixels, black on white. It encodes the registration URL with
        // the invitation code appended, or with nothing appended when the code is empty.
        Bitmap image= BitmapUtil.createQRCodeBitmap("https://h5.rental.example/#/pages/public/register?userCode=" + (StringUtils.isEmpty(userModel.getInvitationCode()) ? "" : userModel.getInvitationCode()), 400,400, "UTF-8", "H", "0", Color.BLACK, Color.WHITE);
        mIvQr.setImageBitmap(image);
    }
}
