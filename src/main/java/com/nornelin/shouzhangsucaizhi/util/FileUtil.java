/*
 * Helpers for app file storage: saving a bitmap as a JPEG into the shared picture collection,
 * emptying a directory tree, copying a bundled asset into the app's external files directory, and
 * extracting a zip archive into a folder. Every method is static and gets the Android context
 * through GlobalConfig.INSTANCE, which must hold an application context before any call.
 * copyAssetsFile and unZip both copy data in 1 KB chunks until the stream ends.
 */
package com.nornelin.shouzhangsucaizhi.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.android.common.GlobalConfig;
import com.android.common.LogHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class FileUtil {

    /**
     * 将图片以JPEG格式保存到系统相册
     */
    public static void savePicToGallery(Bitmap bitmap) throws Exception {

        // Before Android Q the picture is written as a plain file in the public Pictures folder;
        // from Q on it goes through MediaStore instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Android Q以下直接保存到公共Pictures目录
            File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The file name is the current time in epoch milliseconds, so each save normally gets
            // a new file.
            File file = new File(picDir, System.currentTimeMillis() + ".jpg");

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);

            bufferedOutputStream.flush();
            bufferedOutputStream.close();

            // 通知媒体库扫描新文件
            GlobalConfig.INSTANCE.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

            return;
        }

        // 适配Android Q及以上
        ContentResolver resolver = GlobalConfig.INSTANCE.getApplicationContext().getContentResolver();

        // 调用ContentResolver的insert方法向内部数据库插入一条空值,并返回该条记录的URI
        Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        LogHelper.INSTANCE.logDebug("Android Q及上保存到相册uri --> ", insertUri);
        // insert returns null when the row cannot be created; in that case nothing is written and
        // the method returns without an error.
        if (insertUri != null) {
            // 通过URI获取文件的输出流  将bitmap写入到流中
            OutputStream outputStream = resolver.openOutputStream(insertUri);

            // The JPEG bytes go into the storage behind the MediaStore URI, not into a path this
            // code chooses.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            LogHelper.INSTANCE.logDebug("Android Q 及以上保存到相册成功");

            outputStream.flush();
            outputStream.close();
        }
    }

    /**
     * 递归删除文件夹中的所有文件（保留文件夹本身）
     */
    public static void clearDirFile(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            return;
        }

        File[] files = file.listFiles();
        // A missing path, a plain file (for which listFiles returns null) or an empty folder ends
        // the call with nothing deleted.
        if (files == null || files.length <= 0) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File childFile = files[i];
            if (childFile.isDirectory()) {
                // Recursion empties each subdirectory but does not delete it, so the folder tree
                // remains. Delete results are ignored, so a file that cannot be removed is
                // silently kept.
                clearDirFile(childFile.getAbsolutePath());
            } else {
                childFile.delete();
            }
        }
    }

    /**
     * 复制Assets文件到应用的外部私有文件目录
     */
    public static void copyAssetsFile(String displayName, String targetName) throws Exception {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = GlobalConfig.INSTANCE.getApplicationContext().getAssets().open(displayName);
            // The copy goes to the root of the app's external files directory; FileOutputStream
            // truncates and overwrites any existing file of the same name.
            File materialFile = new File(GlobalConfig.INSTANCE.getApplicationContext().getExternalFilesDir(null), targetName);
            outputStream = new FileOutputStream(materialFile);
            copyFile(inputStream, outputStream);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Writes only the byte count returned by each read, so a short final chunk does not repeat old
     * buffer bytes. It neither flushes nor closes the streams; the caller does that.
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * 将srcZipFile所表示的Zip包中的文件解压缩到targetFile所指定的文件夹中
     */
    public static void unZip(String srcZipFile, String targetFile) throws Exception {
        String entryName;
        OutputStream os;
        InputStream is;
        ZipFile zipFile;
        ZipEntry entry;
        File srcFile = new File(srcZipFile);
        File f = new File(targetFile);
        // The target folder is created first so that getCanonicalPath below resolves a real
        // directory.
        if (!f.exists() || !f.isDirectory()) {
            f.mkdirs();
        }
        String canonicalTarget = f.getCanonicalPath();
        int readBytes;
        byte[] buf = new byte[1024];
        zipFile = new ZipFile(srcFile);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            entry = entries.nextElement();
            entryName = targetFile + File.separator + entry.getName();
            // 跳过解压后会落到目标目录之外的条目
            if (!new File(entryName).getCanonicalPath().startsWith(canonicalTarget + File.separator)) {
                continue;
            }
            // The parent folder is the text before the last separator, e.g. /data/t/a/b.png gives
            // /data/t/a. It is created so files in nested paths can be opened.
            int index = entryName.lastIndexOf(File.separator);
            String newDir;
            if (index != -1) {
                newDir = entryName.substring(0, index);
            } else {
                newDir = "";
            }
            f = new File(newDir);
            if (!f.exists() || !f.isDirectory()) {
                // mkdir can not create multipath directory, such as a/b/c
                f.mkdirs();
            }
            // A directory entry is done once its folder exists.
            if (entry.isDirectory()) {
                continue;
            }
            f = new File(entryName);
            // An existing file at the same path is deleted before writing, so the archive content
            // replaces it.
            if (f.exists()) {
                SecurityManager securityManager = new SecurityManager();
                securityManager.checkDelete(entryName);
                f.delete();
            }
            os = new BufferedOutputStream(new FileOutputStream(f));
            is = zipFile.getInputStream(entry);
            BufferedInputStream bis = new BufferedInputStream(is);
            // Each entry is copied in 1 KB chunks through its own streams, which are closed before
            // the next entry.
            while ((readBytes = bis.read(buf, 0, 1024)) != -1) {
                os.write(buf, 0, readBytes);
            }
            os.flush();
            os.close();
            bis.close();
        }
        zipFile.close();
    }
}
