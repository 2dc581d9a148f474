/*
 * Saves bitmaps as PNG into a zenrolia folder on external storage, downsizes image files into that
 * folder, and deletes from it by name; every file name is relative to that folder.
 */
package com.zenrolia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件读写，临时文件放在外部存储的zenrolia目录下
 */
public class ImageUtils {

    /** 压缩后最长边的像素 */
    private static final int MAX_SIDE = 1280;

    /**
     * mkdirs runs on each call and its result is ignored; if the folder cannot be made, opening
     * the stream later throws.
     */
    private static File dir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "zenrolia");
        dir.mkdirs();
        return dir;
    }

    public static File saveBitmap(Bitmap bitmap, String fileName, boolean compress) throws IOException {
        File file = new File(dir(), fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, compress ? 80 : 100, out);
        } finally {
            out.close();
        }
        return file;
    }

    /** 按比例缩小到最长边不超过MAX_SIDE并存为fileName */
    public static File compressImageFile(String path, String fileName) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longest side fits: 4000 by 3000 tries 4000, 2000, then
        // 1000, so sample 4 gives about 1000 by 750. An unreadable file leaves the bounds at -1,
        // so the loop stops at 1 and the decode below fails.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        return saveBitmap(bitmap, fileName, true);
    }

    /**
     * A missing file is not an error; the delete result is ignored.
     */
    public static void deleteImage(String fileName) {
        new File(dir(), fileName).delete();
    }
}
