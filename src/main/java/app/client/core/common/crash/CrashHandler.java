/*
 * On an uncaught exception, logs the message and writes the stack trace and cause chain to a
 * timestamped file in the app's external "log" directory. It then waits one second and exits the
 * app through ActivityStack. stackTraceToString renders the trace text.
 */
package app.client.core.common.crash;

import android.os.Looper;
import android.os.SystemClock;

import app.log2.LogUtil;
import app.manager.ActivityStack;
import app.manager.AppInitializer;
import app.util.FileUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final String stackTraceToString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        // Walks getCause until null, printing each cause's trace into the same writer after the
        // top-level trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        return stringWriter.toString();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LogUtil.logDebug(String.format("uncaughtException:%1s", e.getMessage()));
        // 启动带消息循环的后台线程
        new Thread(() -> {
            // prepare must run before loop on the same thread; loop then blocks that new thread.
            Looper.prepare();
            Looper.loop();
        }).start();
        File crashDirFile = FileUtils.getExternalDir(AppInitializer.getApplication(), "log");
        // The file name is the current millisecond count plus "_crash.log", for example
        // log/1234_crash.log, so separate crashes normally write separate files.
        String crashLogPath = String.format("%1s/%2s_crash.log", crashDirFile.getPath(), System.currentTimeMillis());
        FileUtils.writeText(new File(crashLogPath), stackTraceToString(e));

        SystemClock.sleep(1000);

        ActivityStack.getInstance().exitApp();
    }
}
