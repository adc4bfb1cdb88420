/*
 * Measures and deletes files and directory trees recursively.
 */
package cn.com.milalix.prpen.distribute;

import java.io.File;

/**
 * 文件实用类
 *
 */
public class FileUtil {

    /**
     * 取得文件大小（MB）
     */
    public static double getFileSizeMb(File f) {
        // Directories sum the sizes of their children recursively, and a missing path prints a
        // message and counts as 0; for example, a 1572864-byte file gives 1.5.
        double size = 0.0;
        //判断文件是否存在
        if (f.exists()) {
            //如果是目录则递归计算其内容的总大小
            if (f.isDirectory()) {
                File[] children = f.listFiles();
                if (children != null) {
                    for (File child : children) {
                        size += getFileSizeMb(child);
                    }
                }
            } else {
                //计算文件大小（MB）
                size = f.length() / 1024.0 / 1024.0;
            }
        } else {
            System.out.println("文件或者文件夹不存在，请检查路径是否正确！");
        }

        return size;
    }

    /**
     * Empties a directory first so that the final delete can succeed; for a plain file,
     * clearDirectory does nothing and the file itself is deleted.
     */
    public static void deleteFile(String filePath) {
        try {
            clearDirectory(filePath);
            File myFilePath = new File(filePath);
            myFilePath.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean clearDirectory(String filepath) {
        // Returns false for a missing path or a non-directory. It returns true only once a
        // subdirectory has been cleared and removed, so a directory holding only files returns
        // false.
        boolean flag = false;
        File file = new File(filepath);

        if (!file.exists()) {
            return flag;
        }

        if (!file.isDirectory()) {
            return flag;
        }

        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            // Avoids a doubled separator when the path already ends with one.
            if (filepath.endsWith(File.separator)) {
                temp = new File(filepath + tempList[i]);
            } else {
                temp = new File(filepath + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                clearDirectory(filepath + "/" + tempList[i]);
                deleteFile(filepath + "/" + tempList[i]);
                flag = true;
            }
        }
        return flag;
    }

}
