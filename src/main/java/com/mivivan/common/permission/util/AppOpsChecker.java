package com.mivivan.common.permission.util;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Method;

/**
 * Reads the app-ops mode that guards a permission for this app.
 */
public class AppOpsChecker {

    /**
     * Permissions whose op in MODE_DEFAULT falls back to the install-time grant, so they count as
     * allowed.
     */
    public static final String[] sDefaultAllowedAppOps = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private final AppOpsManager mAppOpsManager;

    public AppOpsChecker(Context context) {
        mAppOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    }

    /**
     * Returns an AppOpsManager MODE_* value; a permission with no op is MODE_ALLOWED.
     */
    public int checkOpNoThrow(String permission, String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String op = AppOpsManager.permissionToOp(permission);
            if (op == null) {
                return AppOpsManager.MODE_ALLOWED;
            }
            return mAppOpsManager.checkOpNoThrow(op, Process.myUid(), packageName);
        }
        // Before API 23 the op codes are only reachable through the hidden int-code methods.
        try {
            Method toCode = AppOpsManager.class.getMethod("permissionToOpCode", String.class);
            int code = (Integer) toCode.invoke(null, permission);
            if (code < 0) {
                return AppOpsManager.MODE_ALLOWED;
            }
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            return (Integer) check.invoke(mAppOpsManager, code, Process.myUid(), packageName);
        } catch (Exception e) {
            return AppOpsManager.MODE_DEFAULT;
        }
    }
}
