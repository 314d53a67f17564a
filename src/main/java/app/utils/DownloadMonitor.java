/*
 * Background thread that polls Android's DownloadManager every 200 ms for one download id and
 * reports percent progress as strings to a DownloadListener. When the downloaded byte count
 * reaches the total, it moves the file from its DownloadManager location into destinationDir,
 * calls onComplete with the moved file and stops. A failed or vanished download ends the thread
 * through onError. Every listener call happens on this thread, not the UI thread, so a listener
 * that touches views must switch threads itself. Start it with start() once the download has been
 * enqueued.
 */
package app.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class DownloadMonitor extends Thread {

    public AppCompatActivity activity;
    public DownloadManager downloadManager;
    private final long downloadId;
    private final DownloadManager.Query query;
    private Cursor cursor;
    public File destinationDir;
    public DownloadListener listener;
    /**
     * Taken from the first poll that reports a positive size; zero or less means the size is still
     * unknown, and it is read again on the next poll.
     */
    private int totalBytes;


    public DownloadMonitor(long downloadId, DownloadManager dm, AppCompatActivity activity, DownloadListener listener, File destinationDir) {
        this.downloadManager = dm;
        this.activity = activity;
        this.destinationDir = destinationDir;
        this.downloadId = downloadId;
        this.listener = listener;
        query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Log.e("Constructor", "CALL A");
    }

    /**
     * Copies by channel transfer into a same-named file under the destination directory, replacing
     * any existing file there, then deletes the source, so only the copy remains.
     */
    private void copyFile(File sourceFile, File destinationFileDir) throws IOException {
        File destinationFile = new File(destinationFileDir, sourceFile.getName());

        FileChannel source = null;
        FileChannel destination = null;
        try {
            destination = new FileOutputStream(destinationFile).getChannel();
            source = new FileInputStream(sourceFile).getChannel();
            source.transferTo(0, source.size(), destination);
            source.close();
            sourceFile.delete();
        } finally {
            if (source != null) {
                source.close();

            }
            if (destination != null) {
                destination.close();

            }

        }
    }

    @SuppressLint("Range")
    @Override
    public void run() {
        Log.e("Constructor", "CALL id  " + downloadId);
        // The loop exits when the download is finished, or through the catch after any exception,
        // a failed or removed download included.
        while (downloadId > 0) {
            try {
                // The sleep comes before the first query too, so the earliest report arrives about
                // 200 ms after start. An interrupt lands in the catch and ends the thread through
                // onError.
                sleep(200);
                cursor = downloadManager.query(query);
                if (cursor.moveToFirst()) {
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                        throw new IOException("Download " + downloadId + " failed, reason " + cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)));
                    }
                    if (totalBytes <= 0) {
                        totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    }
                    int downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    Log.e("Constructor", "CALL A " + downloaded + " TOTAL BYTE " + totalBytes);
                    if (downloaded == totalBytes) {
                        String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        if (uri != null) {
                            File oldFile = new File(Uri.parse(uri).getPath());
                            copyFile(oldFile, destinationDir);
                            // Rebuilds the path that copyFile wrote to: the destination directory
                            // plus the original file name.
                            File renameFile = new File(destinationDir.getAbsoluteFile(), oldFile.getName());
                            listener.onComplete(renameFile);
                        }
                    }

                    if (downloaded == totalBytes && totalBytes > 0) {
                        // Finished: leaves the loop without reporting an error.
                        cursor.close();
                        break;
                    } else if (totalBytes > 0) {
                        // Multiplying by 100L widens to long before dividing; 30,000,000 bytes
                        // times 100 would overflow int. With 512 of 2,048 bytes downloaded this
                        // gives 25.
                        int progress = (int) (downloaded * 100L / totalBytes);
                        listener.onProgress(String.valueOf(progress));
                    } else {
                        listener.onProgress("0");
                    }
                } else {
                    throw new IOException("Download " + downloadId + " was removed");
                }
                cursor.close();
            } catch (Exception e) {
                if (cursor != null) cursor.close();
                listener.onError(e.getMessage());
                break;
            }
        }

    }
}
