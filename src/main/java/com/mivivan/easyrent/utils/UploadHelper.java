// Stands in for the cloud object storage that picked photos and videos are uploaded to (not
// available here): the file is stored under a new object key in the app's own upload folder and
// that copy's address is returned, so it shows wherever the returned URL is used.
package com.mivivan.easyrent.utils;

import android.net.Uri;

import com.mivivan.common.utils.MD5;
import com.mivivan.easyrent.EasyRentApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadHelper {

    /**
     * Uploads a local image and returns its URL, or null when the file cannot be read.
     * Blocks the calling thread until the upload ends.
     */
    public static String uploadImage(String path) {
        return upload(path, "image");
    }

    public static String uploadVideo(String path) {
        return upload(path, "video");
    }

    private static synchronized String upload(String path, String folder) {
        File source = new File(path);
        File dir = new File(new File(EasyRentApplication.instance.getFilesDir(), "upload"), folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = source.getName();
        String extension = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
        File target = new File(dir, MD5.getStringMD5(path + System.nanoTime()) + extension);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
            return null;
        }
        return Uri.fromFile(target).toString();
    }
}
