/*
 * Fetches one byte range of a file over HTTP and writes it at the same offset of a local file, so
 * several threads can fill one file side by side. run works out the range from threadId and
 * blockSize, streams the body into the file and counts bytes in a volatile field that another
 * thread can read while run goes on.
 */
package com.belnovex.boxmanager.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads block threadId (1-based) of blockSize bytes into its place in the file. ApkUpdateUtil
 * polls getDownloadLength and isCompleted while it runs; a failed download also ends as completed.
 */
public class FileDownloadThread extends Thread {

    private final URL url;
    private final File file;
    private final int blockSize;
    private final int threadId;
    private volatile int downloadLength;
    private volatile boolean completed;

    public FileDownloadThread(URL url, File file, int blockSize, int threadId) {
        this.url = url;
        this.file = file;
        this.blockSize = blockSize;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        // Example: blockSize 1000 and threadId 3 give start 2000 and end 2999, since the end of a
        // Range header is inclusive.
        int start = blockSize * (threadId - 1);
        int end = start + blockSize - 1;
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
            // Mode rwd writes each buffer's content through to the device before write returns,
            // and the file is not truncated, so blocks that other threads already wrote stay in
            // place.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            raf.seek(start);
            InputStream in = conn.getInputStream();
            byte[] buffer = new byte[8192];
            int len;
            // Stops after the read that brings the count to blockSize or more, or at the end of
            // the stream.
            while (downloadLength < blockSize && (len = in.read(buffer)) != -1) {
                raf.write(buffer, 0, len);
                downloadLength += len;
            }
            in.close();
            raf.close();
            conn.disconnect();
        } catch (IOException e) {
            LogUtil.e("FileDownloadThread", e.toString());
        } finally {
            // Set in finally, so it is also true after an IOException; a poller has to compare
            // downloadLength with the expected size to tell a full block from a failed one.
            completed = true;
        }
    }

    public int getDownloadLength() {
        return downloadLength;
    }

    public boolean isCompleted() {
        return completed;
    }
}
