package com.mivivan.easyrent.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class QRCodeUtil {

    /**
     * Encodes content as a black-on-white QR code of width x height pixels; null if it cannot be
     * encoded.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        return BitmapUtil.createQRCodeBitmap(content, width, height, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
    }
}
