/*
 * Checks and requests Android permissions across API levels and routes request results to
 * callbacks. On API 18–22, checks can consult the app-ops checker created by init, which must run
 * first when app ops are used; from API 23 they use runtime permission checks. Requests go to an
 * ImplPermission made by bind, set up through its chained setters and ended by request. Results,
 * whether from the system or synthesized by ImplPermission, pass through
 * onRequestPermissionsResult. It picks one outcome (no-rationale, denied or granted) and delivers
 * it either to a PermissionResultListener or, by reflection, to annotated no-argument methods on
 * target objects whose annotation value equals the request code.
 */
package com.mivivan.common.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mivivan.common.permission.impl.Permission;
import com.mivivan.common.permission.listener.PermissionDined;
import com.mivivan.common.permission.listener.PermissionGranted;
import com.mivivan.common.permission.listener.PermissionNoShowRationable;
import com.mivivan.common.permission.listener.PermissionResultListener;
import com.mivivan.common.permission.listener.PreRequesListener;
import com.mivivan.common.permission.util.AppOpsChecker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CommonPermission {

    /**
     * Shared by hasPermission and hasAppOpsPermission and null until init runs; both throw
     * RuntimeException when they need it while it is null.
     */
    private static AppOpsChecker sAppOpsChecker;

    private CommonPermission() {
    }

    /**
     * A later call replaces the checker built by an earlier one.
     */
    public static void init(Context context) {
        sAppOpsChecker = new AppOpsChecker(context);
    }

    /**
     * With useAppOps false, this returns true on every level below API 23.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        return hasPermission(context, false, permissions);
    }

    /**
     * Returns true only when every permission passes, so an empty list passes on every path; below
     * API 18 nothing is checked.
     */
    public static boolean hasPermission(Context context, boolean useAppOps, String... permissions) {
        if (Build.VERSION.SDK_INT < 18) return true;
        if (Build.VERSION.SDK_INT >= 18 && Build.VERSION.SDK_INT < 23) {
            // 使用OPS机制
            if (!useAppOps) return true;
            if (sAppOpsChecker == null)
                throw new RuntimeException("You should init CommonPermission in Application first");
            List<String> listItem = new ArrayList<>();
            for (String permission : permissions) {
                int perm = sAppOpsChecker.checkOpNoThrow(permission, context.getPackageName());
                if (perm != AppOpsManager.MODE_ALLOWED) {
                    boolean hasDefaultAllowed = false;
                    // An op in MODE_DEFAULT still counts as allowed when it is listed in
                    // sDefaultAllowedAppOps. Example: op A allowed and op B in default mode but
                    // unlisted leave listItem holding B, so the result is false.
                    if (perm == AppOpsManager.MODE_DEFAULT) {
                        for (String defaultPermission : AppOpsChecker.sDefaultAllowedAppOps) {
                            if (permission.equals(defaultPermission)) {
                                hasDefaultAllowed = true;
                                break;
                            }
                        }
                    }
                    if (!hasDefaultAllowed) listItem.add(permission);
                }
            }
            return listItem.isEmpty();
        } else {
            // From API 23 the first permission not granted returns false without checking the
            // rest.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(
                        context, permission) != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        }
    }

    /**
     * Each bind creates a new, independent request builder.
     */
    public static Permission bind(Activity activity) {
        return new ImplPermission(activity);
    }

    public static Permission bind(Fragment fragment) {
        return new ImplPermission(fragment);
    }

    /**
     * These overloads chain the setters and call request; the two without a useAppOps flag leave
     * it false, and the flag only matters on API 19–22.
     */
    public static void request(Context context, Fragment fragment, int requestCode,
                               PreRequesListener preRequestListener, String... permissions
    ) {
        bind(fragment).requestCode(requestCode).permissions(permissions).preRequest(preRequestListener).request(context);
    }

    public static void request(Context context, Activity activity, int requestCode,
                               PreRequesListener preRequestListener, String... permissions
    ) {
        bind(activity).requestCode(requestCode).permissions(permissions).preRequest(preRequestListener).request(context);
    }

    public static void request(Context context, Fragment fragment, int requestCode,
                               PreRequesListener preRequestListener, boolean useAppOps, String... permissions
    ) {
        bind(fragment).requestCode(requestCode).permissions(permissions).preRequest(preRequestListener).request(context, useAppOps);
    }

    public static void request(Context context, Activity activity, int requestCode,
                               PreRequesListener preRequestListener, boolean useAppOps, String... permissions
    ) {
        bind(activity).requestCode(requestCode).permissions(permissions).preRequest(preRequestListener).request(context, useAppOps);
    }

    public static void onRequestPermissionsResult(Object caller, int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionResultListener listener
    ) {
        // An empty targets array means nobody is notified when the listener is null.
        onRequestPermissionsResult(caller, requestCode, permissions, grantResults, listener, new Object[0]);
    }

    public static void onRequestPermissionsResult(Object caller, int requestCode, String[] permissions, int[] grantResults,
                                                  Object... targets
    ) {
        onRequestPermissionsResult(caller, requestCode, permissions, grantResults, null, targets);
    }

    public static void onRequestPermissionsResult(Object caller, int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionResultListener listener, Object... targets
    ) {
        // grantResults drives the loop, so permissions must be at least as long; each result not
        // granted adds the permission at the same index.
        List<String> dinedPermissionList = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                dinedPermissionList.add(permissions[i]);
            }
        }

        List<String> noShowRationalePermissionList = new ArrayList<>();
        // Below API 23 this list stays empty, so only denied or granted can follow. From API 23 a
        // caller other than an Activity or androidx Fragment throws IllegalArgumentException here,
        // even when nothing was denied.
        if (Build.VERSION.SDK_INT >= 23) {
            noShowRationalePermissionList = getShouldShowRationalePermissions(caller, dinedPermissionList.toArray(new String[dinedPermissionList.size()]));
        }
        // No-rationale wins when any denied permission shows no rationale and someone can receive
        // it, and then onDined is skipped even for permissions denied with a rationale. A listener
        // takes precedence over targets. Example: CAMERA granted and LOCATION denied without
        // rationale gives onNoShowRationable(code, [LOCATION]); with a rationale it would give
        // onDined(code, [LOCATION]).
        if (noShowRationalePermissionList.size() > 0 && (listener != null || targets != null && targets.length > 0)) {
            if (listener != null) {
                listener.onNoShowRationable(requestCode, noShowRationalePermissionList.toArray(new String[noShowRationalePermissionList.size()]));
            } else {
                // Targets receive no permission list, only a call chosen by request code.
                for (Object target : targets) {
                    runNoShowRationableMethos(target, requestCode);
                }
            }
        } else {
            if (listener != null) {
                if (dinedPermissionList.size() > 0) {
                    listener.onDined(requestCode, dinedPermissionList.toArray(new String[dinedPermissionList.size()]));
                } else {
                    // An empty grantResults array also reaches onGrand, because nothing is counted
                    // as denied.
                    listener.onGrand(requestCode);
                }
            } else {
                if (dinedPermissionList.size() > 0) {
                    for (Object target : targets) {
                        runDinedAnnotatedMethods(target, requestCode);
                    }
                } else {
                    for (Object target : targets) {
                        runGrantedAnnotatedMethods(target, requestCode);
                    }
                }
            }
        }
    }

    /**
     * Scans only methods declared on the target's own class, not inherited ones, and invokes each
     * one annotated with this request code without arguments, opening private ones first. A
     * failing call, such as one on a method that takes parameters, is logged and the scan
     * continues; the run order follows getDeclaredMethods and is not fixed.
     */
    private static void runNoShowRationableMethos(Object target, int requestCode) {
        Method[] methods = target.getClass().getDeclaredMethods();
        for (Method method : methods) {
            if (!method.isAnnotationPresent(PermissionNoShowRationable.class)) continue;
            PermissionNoShowRationable annotation = method.getAnnotation(PermissionNoShowRationable.class);
            if (annotation.value() != requestCode) continue;
            try {
                if (!method.isAccessible()) method.setAccessible(true);
                method.invoke(target);
            } catch (Exception e) {
                Log.e("CommonPermission", "runDefaultMethod:Exception", e);
            }
        }
    }

    /**
     * Same scan as runNoShowRationableMethos, for PermissionGranted.
     */
    private static void runGrantedAnnotatedMethods(Object target, int requestCode) {
        Method[] methods = target.getClass().getDeclaredMethods();
        for (Method method : methods) {
            if (!method.isAnnotationPresent(PermissionGranted.class)) continue;
            PermissionGranted annotation = method.getAnnotation(PermissionGranted.class);
            if (annotation.value() != requestCode) continue;
            try {
                if (!method.isAccessible()) method.setAccessible(true);
                method.invoke(target);
            } catch (Exception e) {
                Log.e("CommonPermission", "runDefaultMethod:Exception", e);
            }
        }
    }

    /**
     * Same scan as runNoShowRationableMethos, for PermissionDined.
     */
    private static void runDinedAnnotatedMethods(Object target, int requestCode) {
        Method[] methods = target.getClass().getDeclaredMethods();
        for (Method method : methods) {
            if (!method.isAnnotationPresent(PermissionDined.class)) continue;
            PermissionDined annotation = method.getAnnotation(PermissionDined.class);
            if (annotation.value() != requestCode) continue;
            try {
                if (!method.isAccessible()) method.setAccessible(true);
                method.invoke(target);
            } catch (Exception e) {
                Log.e("CommonPermission", "runDefaultMethod:Exception", e);
            }
        }
    }

    /**
     * Returns, in input order, the permissions for which shouldShowRequestPermissionRationale is
     * false, and an empty list for empty input. Types other than Activity and androidx Fragment,
     * including android.app.Fragment, throw IllegalArgumentException.
     */
    static List<String> getShouldShowRationalePermissions(Object object, String... permissions) {
        List<String> permissionList = new ArrayList<>();
        if (object instanceof Activity) {
            Activity activity = (Activity) object;
            for (String permission : permissions) {
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    permissionList.add(permission);
                }
            }
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            for (String permission : permissions) {
                if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                    permissionList.add(permission);
                }
            }
        } else {
            throw new IllegalArgumentException("The " + object.getClass().getName() + " is not support.");
        }
        return permissionList;
    }

    /**
     * The null check comes first, so init is required on every API level. Below API 23 the result
     * is then true; from API 23 only MODE_ALLOWED counts, and default-mode ops get no allowance.
     */
    public static boolean hasAppOpsPermission(Context context, String permission) {
        if (sAppOpsChecker == null) {
            throw new RuntimeException("You should init CommonPermission in Application first");
        }
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        int perm = sAppOpsChecker.checkOpNoThrow(permission, context.getPackageName());
        return perm == AppOpsManager.MODE_ALLOWED;
    }

}
