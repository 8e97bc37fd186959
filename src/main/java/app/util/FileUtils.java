/*
 * Small static helpers: one resolves the app's external files directory, the other writes a whole
 * string to a file and reports success as a boolean instead of throwing.
 */
package app.util;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {
    /**
     * 返回app 专有的外部存储目录, 不需要申请相应的权限
     *
     * @param context 上下文
     * @param type    类型，指定其目录（例如Environment.DIRECTORY_PICTURES，不指定为null）
     */
    public static File getExternalDir(Context context, String type) {
        // A null context yields null rather than an exception, so callers must null-check the
        // result.
        if (context == null) {
            return null;
        }
        return context.getExternalFilesDir(type);
    }

    /**
     * 向文件中写入内容
     *
     * @param filePath 文件路径
     * @param str      字符串
     * @return true成功,false失败
     */
    public static boolean writeText(File filePath, String str) {
        // Declared outside the try so finally can close it; it stays null if the FileWriter
        // constructor throws, such as when the parent directory does not exist.
        BufferedWriter bufferedWriter = null;
        boolean isOk = false;
        try {
            //使用缓冲写入
            bufferedWriter = new BufferedWriter(new FileWriter(filePath), 1024);
            bufferedWriter.write(str);
            // Set only after write returns; the finally block can still turn it back to false.
            isOk = true;
        } catch (Exception e) {
            // 写入失败，返回 false
        } finally {
            //刷新并关闭文件，关闭失败也视为写入失败
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.flush();
                    bufferedWriter.close();
                }
            } catch (IOException e) {
                isOk = false;
            }
        }
        return isOk;
    }
}
