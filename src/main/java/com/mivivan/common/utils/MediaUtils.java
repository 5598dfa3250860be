/*
 * Queries the device's external media store for images and videos, each cursor holding only the
 * row id and file path columns, sorted by id in descending order. Callers move the cursor to a row
 * themselves, read it with the id and path getters, and release it with closeCursor.
 */
package com.mivivan.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * 描述:媒体库工具类
 *
 */
public class MediaUtils {

    public static Cursor getAllImageCursor(Context context) {
        Cursor cursor;
        // Only these two columns are fetched, so the getters below can read nothing else from this
        // cursor.
        String[] IMAGE_PROJECTION = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        // Each excluded MIME type fills one "!=?" placeholder in order, so adding a type needs
        // both a new entry here and another placeholder in the selection.
        final String[] selectImageArgs = {
                "image/vnd.wap.wbmp",
                "image/gif",
                "image/webp"
        };
        cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                MediaStore.Images.Media.MIME_TYPE + "!=? and "
                        + MediaStore.Images.Media.MIME_TYPE + "!=? and "
                        + MediaStore.Images.Media.MIME_TYPE + "!=?", selectImageArgs, MediaStore.Images.Media._ID + " DESC");
        return cursor;
    }

    public static Cursor getAllVideoCursor(Context context) {
        Cursor cursor;
        String[] VIDEO_PROJECTION = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};
        String[] selectVideoArgs = {};
        // An empty selection with no arguments applies no filter, so every video row is returned.
        cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, "",
                selectVideoArgs, MediaStore.Video.Media._ID + " DESC");
        return cursor;
    }

    /**
     * getColumnIndexOrThrow throws if the column is absent, while the path getters use
     * getColumnIndex, which returns -1 instead.
     */
    public static int getImageId(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
    }

    public static int getVideoId(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
    }

    public static String getImagePath(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
    }

    public static String getVideoPath(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
    }

    public static void closeCursor(Cursor cursor) {
        cursor.close();
    }

}
