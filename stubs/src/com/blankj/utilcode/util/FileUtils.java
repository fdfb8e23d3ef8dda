// Stand-in for utilcode's FileUtils.
package com.blankj.utilcode.util;

import android.media.MediaScannerConnection;

import java.io.File;

public class FileUtils {
    public static File getFileByPath(String path) {
        // A blank path still gives a File here, while utilcode returns null for it.
        return path == null ? null : new File(path);
    }

    public static void notifySystemToScan(File file) {
        MediaScannerConnection.scanFile(Utils.getApp(), new String[] {file.getPath()}, null, null);
    }
}
