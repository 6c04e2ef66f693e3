/*
 * Unpacks a versioned template archive from assets into an app-specific external folder named
 * after the version, and reads the matching bundled JSON index that maps category names to
 * TemplateEntity lists. initTemplateFile must run before the cover and PDF paths built here point
 * at real files. These paths follow the layout root/category/PDF or 封面/name.suffix.
 * generateTemplateJson scans the unpacked tree to build a map of the same shape and logs it as
 * JSON.
 */
package com.nornelin.shouzhangsucaizhi.util;

import com.android.common.GlobalConfig;
import com.android.common.LogHelper;
import com.nornelin.shouzhangsucaizhi.entity.TemplateEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TemplateHelper {

    // 当前素材版本
    private static final String CURRENT_TEMPLATE_VERSION = "1.0.1";
    /**
     * These subfolders inside each category folder hold the covers and PDFs. The path getters and
     * generateTemplateJson all depend on this layout.
     */
    private static final String COVER_DIR_NAME = "封面";
    private static final String PDF_DIR_NAME = "PDF";

    public static void initTemplateFile() throws Exception {
        File templateRootDir = getTemplateRootDir();
        File[] templateFiles = templateRootDir.listFiles();
        // Extraction runs only when the version folder is missing, is not a folder or has no
        // entries. listFiles returns null in the first two cases, so the null test already covers
        // them.
        if (!templateRootDir.exists() || !templateRootDir.isDirectory() || templateFiles == null || templateFiles.length == 0) {
            LogHelper.INSTANCE.logDebug("需要重新复制和解压模板文件,先删除以前的模板");
            // Clearing the whole external files root removes files left by other template versions
            // and any earlier zip copy, but keeps their folders.
            FileUtil.clearDirFile(GlobalConfig.INSTANCE.getApplicationContext().getExternalFilesDir(null).getAbsolutePath());
            // Assets must contain an archive named after the version, e.g. 1.0.1.zip. It is copied
            // out first because unZip reads from a file path.
            FileUtil.copyAssetsFile(CURRENT_TEMPLATE_VERSION + ".zip", CURRENT_TEMPLATE_VERSION + ".zip");
            // The archive's top-level folders become the category folders under the version
            // folder.
            FileUtil.unZip(new File(GlobalConfig.INSTANCE.getApplicationContext().getExternalFilesDir(null), CURRENT_TEMPLATE_VERSION + ".zip").getAbsolutePath(), getTemplateRootDir().getAbsolutePath());
        }
    }

    /**
     * Returns the category map from the bundled JSON named after the version, whatever has been
     * extracted. readLine drops line breaks, which JSON treats as whitespace outside strings.
     */
    public static Map<String, List<TemplateEntity>> getTemplateData() throws Exception {
        InputStream is = GlobalConfig.INSTANCE.getApplicationContext().getAssets().open(CURRENT_TEMPLATE_VERSION + ".json");
        InputStreamReader inputStreamReader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            stringBuilder.append(line);
        }
        bufferedReader.close();
        is.close();

        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
        // TemplateEntity objects rather than plain maps.
        return new Gson().fromJson(stringBuilder.toString(), new TypeToken<Map<String, List<TemplateEntity>>>() {
        }.getType());
    }

    // 每个素材版本使用独立的目录
    public static File getTemplateRootDir() {
        // getExternalFilesDir uses the argument as a subfolder name. Changing the version constant
        // therefore points to a new, empty folder, and initTemplateFile then extracts again.
        return GlobalConfig.INSTANCE.getApplicationContext().getExternalFilesDir(CURRENT_TEMPLATE_VERSION);
    }

    public static File getTemplatePdfFile(TemplateEntity templateEntity) {
        // Example: source category 01.Stickers with PDF name a and suffix pdf resolves to
        // root/01.Stickers/PDF/a.pdf. The folder uses the source category name, not the display
        // name.
        return new File(TemplateHelper.getTemplateRootDir(), templateEntity.getSourceCategoryName() + File.separator + PDF_DIR_NAME + File.separator + templateEntity.getPdfName() + "." + templateEntity.getPdfSuffix());
    }

    public static File getTemplateCoverFile(TemplateEntity templateEntity) {
        return new File(TemplateHelper.getTemplateRootDir(), templateEntity.getSourceCategoryName() + File.separator + COVER_DIR_NAME + File.separator + templateEntity.getCoverName() + "." + templateEntity.getCoverSuffix());
    }

    private static void generateTemplateJson() {
        List<String> allCategory = getAllCategory();
        Map<String, List<TemplateEntity>> templateData = new HashMap<>();
        for (String sourceCategoryName : allCategory) {
            // 生成jsonList
            String realCategoryName = getRealCategoryName(sourceCategoryName);
            File[] pdfFiles = new File(getChildPath(sourceCategoryName, PDF_DIR_NAME)).listFiles();
            File[] coverFiles = new File(getChildPath(sourceCategoryName, COVER_DIR_NAME)).listFiles();
            // A category is skipped when either folder is missing or their file counts differ.
            // Otherwise the i-th PDF is paired with the i-th cover in listFiles order.
            if (pdfFiles == null || coverFiles == null || pdfFiles.length != coverFiles.length) {
                continue;
            }
            List<TemplateEntity> templateEntityList = new ArrayList<>();
            for (int i = 0; i < pdfFiles.length; ++i) {
                File pdfFile = pdfFiles[i];
                File coverFile = coverFiles[i];
                // The cover's base name fills both the third and fifth arguments, and all four
                // flags start false.
                TemplateEntity templateEntity = new TemplateEntity(sourceCategoryName, realCategoryName, getFileName(coverFile.getName()), getFileName(pdfFile.getName()), getFileName(coverFile.getName()),
                        false, false, false, false, getFileSuffix(coverFile.getName()), getFileSuffix(pdfFile.getName()));
                templateEntityList.add(templateEntity);
            }
            // 生成map
            templateData.put(realCategoryName, templateEntityList);
        }
        // 展示数据结构
        LogHelper.INSTANCE.logError("模板数据结构:", new Gson().toJson(templateData));
    }

    private static List<String> getAllCategory() {
        List<String> categoryList = new ArrayList<>();
        // Every entry in the root, plain files included, is taken as a category. A missing or
        // empty root gives an empty list.
        File[] categoryFiles = getTemplateRootDir().listFiles();
        if (categoryFiles == null || categoryFiles.length <= 0) {
            return categoryList;
        }
        for (File categoryFile : categoryFiles) {
            categoryList.add(categoryFile.getName());
        }
        return categoryList;
    }

    private static String getRealCategoryName(String sourceCategoryName) {
        // Drops everything up to the first dot, e.g. 01.Stickers gives Stickers. With no dot,
        // indexOf returns -1 and the whole name is kept.
        return sourceCategoryName.subSequence(sourceCategoryName.indexOf(".") + 1, sourceCategoryName.length()).toString();
    }

    private static String getChildPath(String categoryName, String childDirPath) {
        return new File(getTemplateRootDir(), categoryName + File.separator + childDirPath).getAbsolutePath();
    }

    private static String getFileName(String sourceFileName) {
        // Keeps the text before the first dot, e.g. a.b.pdf gives a. A name with no dot makes
        // substring(0, -1) throw.
        return sourceFileName.substring(0, sourceFileName.indexOf("."));
    }

    private static String getFileSuffix(String sourceFileName) {
        // Keeps the text after the first dot, e.g. a.b.pdf gives b.pdf. With no dot the whole name
        // is returned.
        return sourceFileName.subSequence(sourceFileName.indexOf(".") + 1, sourceFileName.length()).toString();
    }
}
