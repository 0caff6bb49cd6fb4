/*
 * Encodes images as JPEG files within a size limit in kilobytes and adds the written size to a
 * running total in AppSettings. compressBytesToFile decodes the bounds, picks a sample size with
 * calculateInSampleSize, and decodes a smaller bitmap. compressBitmapToFile encodes the bitmap it
 * is given. Both lower the JPEG quality until the buffer fits or quality reaches zero, then write
 * the last buffer to destPath.
 */
package com.melrovo.cameras;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melrovo.camera.manager.AppSettings;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageCompressor {

    // 计算采样率
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Returns 1 when the image already fits both bounds. Otherwise it returns the smaller of
        // the rounded ratios, so the tighter side is not shrunk below the request. Example:
        // 1920x1080 against 640x640 gives round(1080/640)=2 and round(1920/640)=3, so 2.
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    // 核心压缩方法，支持指定宽、高和最大体积
    public static void compressBytesToFile(byte[] imgBytes, String destPath, int width, int height, int maxSizeInKb) {
        File destFile = new File(destPath);
        // 解码数据
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, and
        // calculateInSampleSize reads those values.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length, options);
        // 计算缩放比例
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        Bitmap thumbnail = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length, options);

        // 进行压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;//默认最高图片质量
        thumbnail.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        Logger2.i("before compress size is " + baos.toByteArray().length / 1024);
        // The loop breaks before baos is reset, so picSize always holds the KB size of the buffer
        // that is finally written.
        double picSize = 0;
        // At 200 KB or more quality is lowered to 50, above 100 KB it is lowered to 20, otherwise it
        // drops by 10 per pass. Reaching 0 ends the loop, so the file can still exceed maxSizeInKb.
        while ((picSize = baos.toByteArray().length / 1024.0) > maxSizeInKb) {

            // Example with a 30 KB limit: 250 KB at quality 100 drops to 50. A 120 KB result then
            // drops to 20. A 40 KB result then drops to 10, and the next step reaches 0 and stops.
            if (picSize >= 200 && quality > 50) {
                quality = 50;
            } else if (picSize > 100 && quality > 20) {
                quality = 20;
            } else {
                quality -= 10;//每次压缩质量10%
            }
            if (quality <= 0) {
                break;
            }
            baos.reset();
            thumbnail.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        Logger2.i("after compress size is " + picSize);


        // 保存到文件
        try (FileOutputStream fos = new FileOutputStream(destFile)) {
            fos.write(baos.toByteArray());
            fos.flush();
            baos.close();
            // Dividing KB by 1024 twice gives GB, the same unit that StorageUtils subtracts when
            // it deletes files.
            AppSettings.getInstance().addSignCount(picSize / 1024.0 / 1024.0);
            Logger2.i("add file size is " + (picSize / 1024.0 / 1024.0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the bitmap at its own dimensions without resampling, and lowers quality in fixed
     * steps instead of size-based jumps.
     */
    public static void compressBitmapToFile(Bitmap imgBitmap, String destPath, int width, int height, int maxSizeInKb) {
        File destFile = new File(destPath);
        // 进行压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();


        int quality = 100;
        imgBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        double picSize = 0;
        while ((picSize = baos.toByteArray().length / 1024.0) > maxSizeInKb) {
            // Quality goes 100, 80, 60, 40, 20, then 15, 10, 5, and the next step to 0 ends the
            // loop.
            if (quality > 30) {
                quality -= 20;
            } else {
                quality -= 5;
            }
            if (quality <= 0) {
                break;
            }
            baos.reset();
            imgBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // 保存到文件
        try (FileOutputStream fos = new FileOutputStream(destFile)) {
            fos.write(baos.toByteArray());
            fos.flush();
            baos.close();
            AppSettings.getInstance().addSignCount(picSize / 1024.0 / 1024.0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
