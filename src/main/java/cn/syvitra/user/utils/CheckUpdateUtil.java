/*
 * Drives an in-app update in three steps: a dialog describing the new version, a progress dialog
 * while HttpRequest downloads the APK, and an installer Intent on success. The force flag runs
 * through all three. It removes the cancel button and makes the dialog non-cancelable, and it
 * brings the dialog back when a forced download fails.
 */
package cn.syvitra.user.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import cn.syvitra.user.checkupdate.callback.DownloadCallback;
import cn.syvitra.user.checkupdate.http.HttpRequest;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.entity.AppVersionInfo;

import java.io.File;

/**
 * 版本更新: shows the new version, downloads its APK to AppConstants.FILE_PATH and opens the
 * installer. A forced update (isForceUpdate == AppConstants.FORCE_UPDATE) cannot be dismissed.
 */
public class CheckUpdateUtil {
    private static final String TAG = CheckUpdateUtil.class.getSimpleName();

    public static void showUpdateDialog(final Context context, final AppVersionInfo versionInfo) {
        final boolean isForce = versionInfo.getIsForceUpdate() == AppConstants.FORCE_UPDATE;
        // Example: name "2.1.0", size 12.5 and no description give "版本：V2.1.0", "大小：12.5M", a
        // blank line, and "更新内容：" with nothing after it; a null description becomes "" so "null"
        // never shows.
        String message = "版本：V" + versionInfo.getAppVersionName()
                + "\n大小：" + versionInfo.getAppSize() + "M"
                + "\n\n更新内容：\n" + (versionInfo.getAppUpdateDesc() == null ? "" : versionInfo.getAppUpdateDesc());
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(message)
                .setCancelable(!isForce)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        downloadApk(context, versionInfo, isForce);
                    }
                });
        if (!isForce) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.show();
    }

    private static void downloadApk(final Context context, final AppVersionInfo versionInfo, final boolean isForce) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        // The download dialog cannot be dismissed by the user; it closes only from the success or
        // failure callback.
        progressDialog.setCancelable(false);
        progressDialog.show();
        HttpRequest.download(versionInfo.getAppUrl(), AppConstants.FILE_PATH, AppConstants.FILE_NAME, new DownloadCallback() {
            @Override
            public void onProgress(long current, long total) {
                // The multiplication is done in long before dividing, so 524288 of 2097152 bytes
                // gives 524288*100/2097152 = 25 rather than rounding to 0 first.
                progressDialog.setProgress((int) (current * 100 / total));
            }

            @Override
            public void onDownloadSuccess(File file) {
                progressDialog.dismiss();
                installApk(context, file);
            }

            @Override
            public void onDownloadFailure(String message) {
                Log.v(TAG, "onDownloadFailure=" + message);
                progressDialog.dismiss();
                Toast.makeText(context, "下载失败,请检查网络", Toast.LENGTH_SHORT).show();
                // A forced update offers the dialog again, as the old version may not be used.
                if (isForce) {
                    showUpdateDialog(context, versionInfo);
                }
            }
        });
    }

    private static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start from any Context, including one that is not an
        // Activity. If the start throws, the user gets a toast instead of a crash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.v(TAG, "installApk " + e);
            Toast.makeText(context, "无法打开安装程序", Toast.LENGTH_SHORT).show();
        }
    }
}
