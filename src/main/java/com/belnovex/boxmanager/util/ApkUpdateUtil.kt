/*
 * Offers an in-app update when the server's version code is higher than the installed one, then
 * downloads the APK in the background and hands it to the system installer. checkVersion opens the
 * dialog. The confirm button starts a DownloadTask thread once storage permission is held. That
 * thread reports progress and failures to the main thread only through handler messages 1 and 2,
 * which update the same dialog views. The downloaded File is stored in the shared `file` field,
 * which installApk later reads.
 */
package com.belnovex.boxmanager.util

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.support.v4.app.ActivityCompat
import android.support.v4.content.FileProvider
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar
import com.belnovex.boxmanager.R
import com.belnovex.boxmanager.activity.BaseActivity

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

/**
 * `code` is the remote version code compared with the installed one, `force` decides whether
 * declining quits the app, and `apkurl` is the download source.
 */
class ApkUpdateUtil(val mContext: BaseActivity, val version: String, val code: Int, val force: Boolean, val apkurl: String) {
    internal lateinit var dialog_confirmBt: Button
    internal lateinit var dialog_title_text: TextView
    internal lateinit var dialog_title_update: TextView
    internal lateinit var dialog_progressBar_update: CircleProgressBar
    internal lateinit var progressBar: ProgressBar
    private var stop = false
    /**
     * Written by the download thread's first probe: the response's content length on HTTP 200,
     * otherwise -1.
     */
    internal var filesize: Int = 0
    internal lateinit var file: File

    private val REQUEST_EXTERNAL_STORAGE = 1
    private val PERMISSIONS_STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * The dialog appears only when the remote code is strictly greater, so a getAppVersionCode
     * failure (0) still shows it for any positive code.
     */
    fun checkVersion() {
        if (code > getAppVersionCode(mContext)) {
            showChoseDialogUpdate()
        }
    }

    //选择对话框
    fun showChoseDialogUpdate(): Dialog {
        val updateDialog = Dialog(mContext, R.style.MyProgressDialog)
        // a failed download closes it (handler, message 2)
        downLoadDialog = updateDialog
        updateDialog.setContentView(R.layout.chose_dialog_update)
        updateDialog.setCanceledOnTouchOutside(false)
        dialog_confirmBt = updateDialog.findViewById(R.id.left_bt) as Button
        var denyBt = updateDialog.findViewById(R.id.right_bt) as Button

        // A forced update gets a deny label instead of an ignore label, matching the deny handler
        // below, which exits the process in the forced case.
        if (!force) {
            denyBt.text = "忽略"
        } else {
            denyBt.text = "拒绝"
        }
        dialog_confirmBt.text = "更新版本"
        dialog_title_text = updateDialog.findViewById(R.id.title_text) as TextView
        dialog_progressBar_update = updateDialog.findViewById(R.id.progressBar_update) as CircleProgressBar
        dialog_title_update = updateDialog.findViewById(R.id.title_update) as TextView
        dialog_title_text.text = "发现新版本，是否更新？"
        // Not forced: the dialog is just closed. Forced: the activity is finished and
        // System.exit(0) ends the process, so the app cannot run the old version.
        denyBt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                updateDialog.dismiss()
                if (!force) {
                    stop = true
                    updateDialog.dismiss()
                } else {
                    mContext.finish()
                    System.exit(0)
                }
            }
        })
        dialog_confirmBt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The same button serves both phases. Its label is the state, switched to the
                // install label by handler message 1 once progress reaches 100.
                var tag = dialog_confirmBt.text.toString()
                if ("更新版本" == tag) {
                    // When permission is missing the request is only started and this tap does
                    // nothing, so the user has to tap again after granting.
                    if (!verifyStoragePermissions(mContext))
                        return
                    downFile(apkurl)
                    dialog_confirmBt.setEnabled(false)
                    dialog_progressBar_update.setColorSchemeResources(R.color.colorTheme)
                    dialog_title_text.setVisibility(View.GONE)
                    dialog_title_update.setVisibility(View.VISIBLE)
                    dialog_progressBar_update.setVisibility(View.VISIBLE)
                } else if ("安装" == tag) {
                    installApk()
                }
            }
        })
        updateDialog.show()
        return updateDialog
    }

    // Checks if the app has permission to write to device storage
    // If the app does not has permission then the user will be prompted to grant permissions
    fun verifyStoragePermissions(activity: Activity): Boolean {
        var permission = false
        // Check if we have write permission
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE)
        } else
            permission = true
        // False means a permission prompt was just requested, not that it was refused.
        return permission
    }

    private fun downFile(httpUrl: String) {
        // Always writes to the same fixed name under the external "download" folder, so each
        // update overwrites the previous APK.
        val filePath=Environment.getExternalStorageDirectory().toString() + "/download/"
        val fileFullPath=filePath+"BoxManager3.apk"
        // One worker thread: blockSize then equals the whole file size.
        DownloadTask(httpUrl,1,fileFullPath).start()

    }

    /**
     * Needs `file` to be set by DownloadTask first; the install label that leads here only appears
     * after that assignment.
     */
    private fun installApk() {
        val intent = Intent(Intent.ACTION_VIEW)
       if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
           val uri = FileProvider.getUriForFile(mContext, "com.belnovex.boxmanager.fileprovider", file)
           intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
           intent.setDataAndType(uri, "application/vnd.android.package-archive")
           mContext.startActivity(intent)
       }else{
           intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")  //"application/vnd.android.package-archive" 安装程序过程里面包含其属性
           mContext.startActivity(intent)
       }
    }

    internal lateinit var downLoadDialog: Dialog
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object. Its
     * messages therefore run on that thread, which is where the dialog views are touched.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    dialog_confirmBt.setClickable(false)
                    val downLoadFilesize = msg.data.getInt("size")
                    // Progress is downloaded bytes over the progress bar max (the file size) as a
                    // percentage, e.g. 500000 / 2000000 * 100 = 25.
                    val downloadRate = (downLoadFilesize / dialog_progressBar_update.max.toFloat() * 100).toInt()
                    dialog_progressBar_update.setProgress(downloadRate)
                    // Only an exact 100 (all bytes counted) switches the button to install and
                    // re-enables it.
                    if (downloadRate == 100) {
                        dialog_confirmBt.text = "安装"
                        dialog_title_update.text = "下载完成是否安装"
                        dialog_progressBar_update.visibility = View.GONE
                        dialog_confirmBt.setEnabled(true)
                        dialog_confirmBt.setClickable(true)
                    }
                }
                // Sent for a non-positive content length, a malformed URL or an IOException in
                // DownloadTask.
                2 ->{
                    if (downLoadDialog != null)
                        downLoadDialog.dismiss()
                    mContext.showToast(mContext.getString(R.string.server_error))
                }
            }
        }
    }

    companion object {
        /**
         * return current app version code,0 if fail
         */
        fun getAppVersionCode(context: Context?): Int {
            // 0 is the failure value for a null context, a missing package name or an unknown
            // package.
            if (context == null) {
                return 0
            }

            val packageName = context.packageName ?: return 0

            try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                return packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return 0
        }
    }

    /**
     * Splits the download across threadNum FileDownloadThread workers and polls them until every
     * one reports completion.
     */
    inner class DownloadTask(private val downloadUrl: String, private val threadNum: Int, private val filePath: String) : Thread() {
        private var blockSize: Int = 0

        override fun run() {
            var conn: HttpURLConnection? = null

            // A first GET probe records filesize; the size actually used for progress comes from
            // the second connection below.
            try {
                conn = URL(downloadUrl).openConnection() as HttpURLConnection
                conn.setConnectTimeout(1000 * 5)
                conn.setReadTimeout(1000 * 5)
                conn.requestMethod = "GET"
                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    filesize = conn.contentLength
                    LogUtil.v("读取文件大小", "成功" + filesize)
                } else {
                    filesize = -1
                    LogUtil.v("读取文件大小", "失败")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.v("读取文件大小", "失败异常")
                filesize = -1
            } finally {
                conn?.disconnect()
            }


            val threads = arrayOfNulls<FileDownloadThread>(threadNum)
            try {
                val url = URL(downloadUrl)
                Log.d("", "download file http path:" + downloadUrl)

                val urlConnection = url.openConnection()
                val fileSize = urlConnection.contentLength
                (urlConnection as? HttpURLConnection)?.disconnect()

                // A missing (-1) or zero length aborts with message 2, so the dialog closes with a
                // server-error toast.
                if (fileSize <= 0) {
                    println("读取文件失败")
                    handler.sendEmptyMessage(2)
                    return
                }
                // Sets the progress maximum to the byte count, which the handler divides by.
                dialog_progressBar_update.max = fileSize
                //每条线程下载大小
                blockSize = if (fileSize % threadNum == 0) fileSize / threadNum else fileSize / threadNum + 1
                Log.d("123", "fileSize:" + fileSize + " " + "\u00a0blockSize:")

                // An old APK at the path is deleted first; the short sleep gives the delete time
                // before a fresh File is created.
                file = File(filePath)
                if (file.exists()) {
                    file.delete()
                    SystemClock.sleep(20)
                }
                file = File(filePath)
                //开始分配线程下载
                for (i in threads.indices) {
                    val threadId = i + 1
                    threads[i] = FileDownloadThread(url, file, blockSize, threadId)
                    threads[i]!!.name = "Thread:" + i
                    threads[i]!!.start()
                }
                var finished = false
                var downloadedAllSize = 0
                // Each pass re-sums all workers from zero and ends only when none is incomplete.
                // The final pass still sends a message, which delivers the full total.
                while (!finished) {
                    downloadedAllSize = 0
                    finished = true
                    for (i in threads.indices) {
                        downloadedAllSize += threads[i]!!.getDownloadLength()
                        if (!threads[i]!!.isCompleted()) {
                            finished = false
                        }
                    }
                    //通知handler去更新视图组件
                    val message = Message()
                    message.data.putInt("size", downloadedAllSize)
                    message.what = 1
                    handler.sendMessage(message)
                    // Progress is reported once per second.
                    Thread.sleep(1000)
                }
                Log.d("1", " all of downloadSize:" + downloadedAllSize)


            } catch (e: MalformedURLException) {
                e.printStackTrace()
                handler.sendEmptyMessage(2)
            } catch (e: IOException) {
                e.printStackTrace()
                handler.sendEmptyMessage(2)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }
}
