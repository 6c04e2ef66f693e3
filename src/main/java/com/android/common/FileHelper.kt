/*
 * Builds File paths in the app's internal cache and files directories and in its external cache
 * and files directories, creating the folder when it is missing. Each call returns only a path,
 * and the file itself is not created.
 */
package com.android.common

import android.content.Context
import java.io.File

object FileHelper {

    /**
     * Resolved on first use, so GlobalConfig.init must already have run.
     */
    private val context: Context by lazy { GlobalConfig.applicationContext }

    /**
     * 创建应用内部缓存空间中的文件
     * @param fileName：文件名
     * @param dirName：文件夹名
     */
    fun createInternalCacheFile(fileName: String, dirName: String = "") : File {
        val dir = if (dirName.isEmpty()) {
            context.cacheDir
        } else {
            File(context.cacheDir, dirName)
        }
        // mkdir makes only the last path level and its result is not checked, so a nested dirName
        // needs its parent folders to exist.
        if (!dir.exists()) {
            dir.mkdir()
        }
        return File(dir, fileName)
    }

    /**
     * 创建应用内部储存空间中的文件
     * @param fileName：文件名
     * @param dirName：文件夹名
     */
    fun createInternalFile(fileName: String, dirName: String = "") : File {
        val dir = if (dirName.isEmpty()) {
            context.filesDir
        } else {
            File(context.filesDir, dirName)
        }
        if (!dir.exists()) {
            dir.mkdir()
        }
        return File(dir, fileName)
    }

    /**
     * 创建App私有外部缓存空间中的文件
     * @param fileName：文件名
     * @param dirName：文件夹名
     */
    fun createAppExternalCacheFile(fileName: String, dirName: String) : File {
        // dirName has no default here, so pass an empty string for the root directory.
        val dir = if (dirName.isEmpty()) {
            context.externalCacheDir
        } else {
            File(context.externalCacheDir, dirName)
        }
        // True only when dir is non-null and does not exist.
        if (dir?.exists() == false) {
            dir.mkdir()
        }
        return File(dir, fileName)
    }

    /**
     * 创建App私有外部存储空间中的文件
     * @param fileName：文件名
     * @param dirName：文件夹名
     */
    fun createAppExternalFile(fileName: String, dirName: String) : File {
        val dir = if (dirName.isEmpty()) {
            context.getExternalFilesDir(null)
        } else {
            // dirName is passed to the platform as the type subdirectory under the external files
            // root.
            context.getExternalFilesDir(dirName)
        }
        if (dir?.exists() == false) {
            dir.mkdir()
        }
        return File(dir, fileName)
    }

}
