/*
 * Builds a single permission request for one Activity or Fragment from a request code, permission
 * names and an optional pre-request listener, then resolves it by API level. Below API 19, and on
 * API 19–22 without app ops, every permission is reported granted. On API 19–22 with app ops each
 * op mode decides the result, and from API 23 only permissions not yet granted go to the system
 * request. A result decided locally is written into a grantResults array and fed to the caller's
 * own onRequestPermissionsResult. A caller that forwards that method to
 * CommonPermission.onRequestPermissionsResult therefore handles local and system results the same
 * way; permissions(...) must be called before request.
 */
package com.mivivan.common.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.mivivan.common.permission.impl.Permission;
import com.mivivan.common.permission.listener.PreRequesListener;
import com.mivivan.common.permission.util.AppOpsChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 基于{@link Activity}或{@link Fragment}的权限请求实现。
 */
public class ImplPermission implements Permission {

    /**
     * Holds the very array passed to permissions(...), and is read by request without a null
     * check.
     */
    private String[] mPermissions;
    /**
     * Set only on the API 23 path to the subset not yet granted; that subset, not mPermissions, is
     * what the system is asked for and what its result lists.
     */
    private String[] mDeniedPermissions;

    /**
     * Checks, requests and receives results; the constructor rejects only null, and the type is
     * validated later by checkCallingObjectSuitability.
     */
    private Object mRequestObject;
    /**
     * 0 is the request code used when requestCode(...) is never called, as the annotations'
     * default value; the system refuses negative codes.
     */
    private int mRequestCode = 0;
    /**
     * Consulted only from API 23; returning false ends the request with no callback at all.
     */
    private PreRequesListener mPreRequestListener;

    public ImplPermission(Object object) {
        if (object == null)
            throw new IllegalArgumentException("You should bind Activity or Fragment");
        mRequestObject = object;
    }

    @Override
    public Permission permissions(String... permissions) {
        // An empty array is accepted and ends in a callback with empty arrays, which
        // CommonPermission treats as granted.
        if (permissions == null)
            throw new IllegalArgumentException("The permissions can not be null.");
        mPermissions = permissions;
        return this;
    }

    @Override
    public Permission requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    @Override
    public Permission preRequest(PreRequesListener preRequestListener) {
        mPreRequestListener = preRequestListener;
        return this;
    }

    @Override
    public void request(Context context) {
        request(context, false);
    }

    @Override
    public void request(Context context, boolean useAppOps) {
        // Each branch feeds a result back to mRequestObject or starts a system request, except
        // when the pre-request listener declines on API 23 and above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // API<19,直接反馈授权结果
            int[] grantResults = new int[mPermissions.length];
            for (int i = 0, size = grantResults.length; i < size; i++) {
                grantResults[i] = PackageManager.PERMISSION_GRANTED;
            }
            invokeOnRequestPermissionsResult(mRequestObject, mRequestCode, mPermissions, grantResults);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (useAppOps) {
                // A fresh checker built from this context is used, so CommonPermission.init is not
                // needed here.
                AppOpsChecker appOpsChecker = new AppOpsChecker(context);
                List<String> refusedPermissions = new ArrayList<>();
                int[] grantResults = new int[mPermissions.length];
                String packageName = context.getPackageName();
                int perm;
                for (int i = 0; i < mPermissions.length; i++) {
                    String permission = mPermissions[i];
                    perm = appOpsChecker.checkOpNoThrow(permission, packageName);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                            && perm == AppOpsManager.MODE_ALLOWED) {
                        grantResults[i] = PermissionChecker.PERMISSION_GRANTED;
                    } else {
                        // Same rule as CommonPermission.hasPermission: MODE_DEFAULT counts as
                        // granted for ops listed in sDefaultAllowedAppOps. Example: op A allowed
                        // and op B default but unlisted give grantResults granted then denied,
                        // which CommonPermission reports as denied B, since no rationale check
                        // runs below API 23.
                        boolean hasDefaultAllowed = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                                && perm == AppOpsManager.MODE_DEFAULT) {
                            for (String defaultPermission : AppOpsChecker.sDefaultAllowedAppOps) {
                                if (permission.equals(defaultPermission)) {
                                    hasDefaultAllowed = true;
                                }
                            }
                        }
                        if (hasDefaultAllowed) {
                            grantResults[i] = PermissionChecker.PERMISSION_GRANTED;
                        } else {
                            refusedPermissions.add(permission);
                            grantResults[i] = PermissionChecker.PERMISSION_DENIED;
                        }
                    }
                }
                invokeOnRequestPermissionsResult(mRequestObject, mRequestCode, mPermissions, grantResults);
            } else {
                // 不使用OPS机制,直接反馈授权结果
                int[] grantResults = new int[mPermissions.length];
                for (int i = 0, size = grantResults.length; i < size; i++) {
                    grantResults[i] = PackageManager.PERMISSION_GRANTED;
                }
                invokeOnRequestPermissionsResult(mRequestObject, mRequestCode, mPermissions, grantResults);
            }
        } else {  // android 6.0及以上使用运行时权限
            // Starting at true lets the request go ahead when no listener is set.
            boolean hasPreRequest = true;
            if (mPreRequestListener != null)
                hasPreRequest = mPreRequestListener.onPreRequest(mRequestCode);

            if (hasPreRequest) {
                // The system callback will list only these ungranted permissions, while the
                // all-granted shortcut below reports the full mPermissions array.
                mDeniedPermissions = getDeniedPermissions(mRequestObject, mPermissions);
                if (mDeniedPermissions.length > 0) {
                    // 进行权限请求
                    invokeRequestPermissions(mRequestObject, mRequestCode, mDeniedPermissions);
                } else {
                    // 直接反馈授权结果
                    int[] grantResults = new int[mPermissions.length];
                    for (int i = 0, size = grantResults.length; i < size; i++) {
                        grantResults[i] = PackageManager.PERMISSION_GRANTED;
                    }
                    invokeOnRequestPermissionsResult(mRequestObject, mRequestCode, mPermissions, grantResults);
                }
            }
        }
    }

    /**
     * 在Android 6.0及之后，从活动对象上对权限进行请求。
     *
     * @param object      一般情况下应该是{@link Activity}或者{@link Fragment}
     * @param requestCode 请求码
     * @param permissions 需要请求的权限名称
     */
    private static void invokeRequestPermissions(Object object, int requestCode, String... permissions) {
        // Called only from the API 23 path, where all three requestPermissions methods exist.
        checkCallingObjectSuitability(object);
        if (object instanceof Activity) {
            ((Activity) object).requestPermissions(permissions, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(permissions, requestCode);
        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Keeps input order; an empty result means every permission is already granted.
     */
    static String[] getDeniedPermissions(Object object, String... permissions) {
        // 收集未授权的权限
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (checkPermission(object, permission) != PermissionChecker.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions.toArray(new String[deniedPermissions.size()]);
    }

    /**
     * Activity.checkSelfPermission is a platform method from API 23; fragments are checked through
     * the context their getActivity returns.
     */
    static int checkPermission(Object object, String permission) {
        checkCallingObjectSuitability(object);
        int value;
        if (object instanceof Activity) {
            value = ((Activity) object).checkSelfPermission(permission);
        } else if (object instanceof Fragment) {
            value = ContextCompat.checkSelfPermission(((Fragment) object).getActivity(), permission);
        } else if (object instanceof android.app.Fragment) {
            value = ContextCompat.checkSelfPermission(((android.app.Fragment) object).getActivity(), permission);
        } else {
            throw new RuntimeException("please request permission bind activity or fragment");
        }
        return value;
    }

    /**
     * Feeds a synthesized result back through the caller's own handler. An android.app.Fragment
     * gets its callback on API 23 and above. Below API 23 an Activity gets one only if it implements
     * OnRequestPermissionsResultCallback.
     */
    private static void invokeOnRequestPermissionsResult(Object object, int requestCode, String[] permissions, int[] grantResults) {
        checkCallingObjectSuitability(object);
        // An androidx Fragment gets its handler called on every API level, with no version check.
        if (object instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((Activity) object).onRequestPermissionsResult(requestCode, permissions, grantResults);
            } else {
                if (object instanceof ActivityCompat.OnRequestPermissionsResultCallback)
                    ((ActivityCompat.OnRequestPermissionsResultCallback) object)
                            .onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else if (object instanceof Fragment) {
            ((Fragment) object).onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Accepts an Activity or androidx Fragment on any level and an android.app.Fragment only from
     * API 23; null throws NullPointerException. Because request reaches this through
     * invokeOnRequestPermissionsResult below API 23 too, an android.app.Fragment caller throws
     * there with the SDK message.
     */
    private static void checkCallingObjectSuitability(Object object) {
        Objects.requireNonNull(object, "Activity or Fragment should not be null");
        boolean isActivity = object instanceof Activity;
        boolean isSupportFragment = object instanceof Fragment;
        boolean isAppFragment = object instanceof android.app.Fragment;
        boolean isMnc = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (!(isSupportFragment || isActivity || (isAppFragment && isMnc))) {
            if (isAppFragment) {
                throw new IllegalArgumentException(
                        "Target SDK needs to be greater than 23 if caller is android.app.Fragment");
            } else {
                throw new IllegalArgumentException("Caller must be an Activity or a Fragment.");
            }
        }
    }
}
