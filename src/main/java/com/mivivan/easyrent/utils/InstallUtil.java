/*
 * Reads the installed version name, compares dotted version strings, and hands an APK file to the
 * system installer through a FileProvider content URI.
 */
package com.mivivan.easyrent.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.mivivan.easyrent.EasyRentApplication;

import java.io.File;

/**
 * 版本比较与安装
 */
public class InstallUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // "0" compares as older than any version with a non-zero part.
            return "0";
        }
    }

    /**
     * Compares dotted versions part by part as numbers: below zero when current is older than
     * latest, zero when equal, above zero when newer. A missing part counts as 0.
     */
    public static int compareVersion(String current, String latest) {
        String[] a = current == null ? new String[0] : current.split("\\.");
        String[] b = latest == null ? new String[0] : latest.split("\\.");
        // E.g. "1.10" against "1.9": 1 equals 1, then 10 is above 9, giving 1; "2.0" against "2"
        // gives 0, as the missing part counts as 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            // Non-digits are stripped first, e.g. "3-beta" gives 3; a part with no digits or too
            // many to fit an int gives 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void installApk(String apkPath) {
        Context context = EasyRentApplication.instance;
        // The authority must match a FileProvider the app declares under that name, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the application context starts the activity; the read grant
        // lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
