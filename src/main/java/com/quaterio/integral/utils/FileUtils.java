/*
 * Helpers for a file browser: ordering and counting directory entries, mapping a file's extension
 * to a FileType, formatting byte counts for display, and turning a FileProvider content Uri back
 * into a filesystem path. Each method stands alone; fileComparator is a single static instance
 * that holds no state.
 */
package com.quaterio.integral.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.quaterio.integral.entity.FileType;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class FileUtils {


    /**
     * Puts directories before files and otherwise orders by name ignoring case; two directories,
     * two files, or entries that are neither are compared by name alone.
     */
    public static Comparator fileComparator = new Comparator<File>() {
        @Override
        public int compare(File file1, File file2) {
            if (file1.isDirectory() && file2.isFile())
                return -1;
            if (file1.isFile() && file2.isDirectory())
                return 1;
            return file1.getName().compareToIgnoreCase(file2.getName());
        }
    };

    /**
     * Counts the non-hidden direct entries of a directory; a plain file or a missing path gives 0.
     * The directory is listed twice, once for the null check and once for the loop.
     */
    public static int countVisibleFiles(File file) {
        int count = 0;
        // listFiles() returns null when the directory cannot be read; it then counts as empty.
        if (file.isDirectory() && file.listFiles() != null) {
            for (File file1 : file.listFiles())
                if (!file1.isHidden())
                    count++;
        }
        return count;
    }

    /**
     * Directories are checked first; otherwise the lower-cased name is matched against extensions
     * in order and the first match wins, so "Clip.MKV" is video and a name with no known extension
     * is other.
     */
    public static FileType getFileType(File file) {
        if (file.isDirectory()) {
            return FileType.directory;
        }
        String fileName = file.getName().toLowerCase();

        if (fileName.endsWith(".mp3"))
            return FileType.music;
        if (
                fileName.endsWith(".mp4") ||
                        fileName.endsWith(".avi") ||
                        fileName.endsWith(".3gp") ||
                        fileName.endsWith(".mov") ||
                        fileName.endsWith(".rmvb") ||
                        fileName.endsWith(".mkv") ||
                        fileName.endsWith(".flv") ||
                        fileName.endsWith(".rm"))
            return FileType.video;
        if (fileName.endsWith(".txt") ||
                fileName.endsWith(".log") ||
                fileName.endsWith(".xml"))
            return FileType.txt;
        if (fileName.endsWith(".zip") ||
                fileName.endsWith(".rar"))
            return FileType.zip;
        if (fileName.endsWith(".png") ||
                fileName.endsWith(".gif") ||
                fileName.endsWith(".jpeg") ||
                fileName.endsWith(".jpg") )
            return FileType.image;
        if (fileName.endsWith(".apk"))
            return FileType.apk;
        if (fileName.endsWith(".doc"))
            return FileType.doc;
        if (fileName.endsWith(".docx"))
            return FileType.docx;
        return FileType.other;
    }

    /**
     * Picks the largest unit whose value is at least 1 and prints two decimals: 1536 bytes is 1.5
     * KB, shown as "1.50 KB", while 1023 bytes stays "1023 B". Decimal separators follow the
     * default locale.
     */
    public static String formatFileSize(long fileSize) {
        String size ="";
        DecimalFormat df = new DecimalFormat("#.00");
        double fileKb = fileSize * 1.0/1024;
        double fileMb = fileKb / 1024;
        double fileGb = fileMb / 1024;
        if (fileGb >=1) {
            size = df.format(fileGb) + " GB";
        } else if (fileMb >= 1) {
            size = df.format(fileMb) + " MB";
        }  else if (fileKb >= 1) {
            size = df.format(fileKb) + " KB";
        } else {
            size = fileSize + " B";
        }
        return size;
    }

    /**
     * Scans every installed package's content providers for one whose authority equals the Uri's;
     * if that provider is the androidx FileProvider, its private getPathStrategy and
     * PathStrategy.getFileForUri are called by reflection to map the Uri to a file, whose absolute
     * path is returned. Returns null when nothing maps.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        try {
            List<PackageInfo> packInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
            if (packInfos == null) {
                return null;
            }
            String findClassName = FileProvider.class.getName();
            for (PackageInfo packInfo : packInfos) {
                ProviderInfo[] providerInfos = packInfo.providers;
                if (providerInfos == null) {
                    continue;
                }
                for (ProviderInfo info : providerInfos) {
                    if (!Objects.equals(uri.getAuthority(), info.authority)) {
                        continue;
                    }
                    if (info.name.equalsIgnoreCase(findClassName)) {
                        try {
                            Method method = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
                            method.setAccessible(true);
                            // getPathStrategy is static, so it is invoked with a null receiver.
                            Object strategy = method.invoke(null, context, uri.getAuthority());
                            if (strategy != null) {
                                Class<?> strategyClazz = Class.forName(FileProvider.class.getName() + "$PathStrategy");
                                Method getFileForUri = strategyClazz.getDeclaredMethod("getFileForUri", Uri.class);
                                getFileForUri.setAccessible(true);
                                Object fileObject = getFileForUri.invoke(strategy, uri);
                                if (fileObject instanceof File) {
                                    return ((File) fileObject).getAbsolutePath();
                                }
                            }
                        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // Only the first provider in a package with a matching authority is tried;
                    // later packages are still scanned.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
