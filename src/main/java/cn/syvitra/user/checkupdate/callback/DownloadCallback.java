/*
 * Receives the outcome of a file download: progress reports followed by one success or one
 * failure.
 */
package cn.syvitra.user.checkupdate.callback;

import java.io.File;

/**
 * 文件下载回调,均在主线程调用
 */
public interface DownloadCallback {
    /**
     * Called only when the server gives the file length, so total is above zero.
     */
    void onProgress(long current, long total);

    void onDownloadSuccess(File file);

    void onDownloadFailure(String message);
}
