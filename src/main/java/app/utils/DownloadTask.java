/*
 * AsyncTask that downloads each given URL in turn into destinationPath, naming each file after the
 * last path segment of its URL. Progress goes as a percent string both to an optional horizontal
 * ProgressDialog and to the DownloadListener. onPostExecute passes one File per URL, in URL order,
 * to onComplete. A failing URL is reported through onError, and the loop moves on to the next URL.
 * Start it with execute(urls...) from the main thread, as AsyncTask requires.
 */
package app.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

public class DownloadTask extends AsyncTask<String, String, String[]> {

    public ProgressDialog progressDialog;
    /**
     * Counts only files that finished; the dialog shows it against totalFiles, so it reads 0/N
     * while the first file is still downloading.
     */
    public int downloadedCount = 0;
    public String destinationPath;
    private String destinationDir, fileName;
    public int totalFiles;
    public DownloadListener listener;
    public Context context;
    private boolean showProgress;

    public DownloadTask(Context context, String destinationPath, boolean showProgress,  DownloadListener listener) {
        this.context = context;
        this.destinationPath = destinationPath;
        this.listener = listener;
        this.showProgress = showProgress;
        // The dialog is built even when showProgress is false; it is simply never shown or
        // dismissed then.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("In progress...");
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);

    }
    

    @Override
    public String[] doInBackground(String... f_url) {
        totalFiles = f_url.length;
        String[] filePaths = new String[f_url.length];
        Log.e(LogTags.DEBUG_TAG, "File Downloads " + Arrays.toString(f_url));
        for (int i = 0; i < f_url.length; i++) {
            try {
                URL url = new URL(f_url[i]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = conection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream());
                destinationDir = destinationPath + File.separator;

                File fileDirectory = new File(destinationDir);
                if (!fileDirectory.exists())
                    fileDirectory.mkdirs();
                // Takes everything after the last slash, so a URL ending in /media/clip.mp4 is
                // saved as clip.mp4. A query string stays part of the name, and two URLs with the
                // same last segment write to the same file, the later replacing the earlier.
                fileName = f_url[i].substring(f_url[i].lastIndexOf('/') + 1, f_url[i].length());
                filePaths[i] = destinationDir + fileName;
                // Output stream
                OutputStream output = new FileOutputStream(filePaths[i]);

                byte[] data = new byte[1024];

                long total = 0;

                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress, where the server told the length
                    if (lenghtOfFile > 0) publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                downloadedCount++;
            } catch (Exception e) {
                Log.e(LogTags.LOG_EXCEPTION_TAG, "Download Fail Exception", e);
                // Runs on the background thread, unlike the onProgress and onComplete calls made
                // from onProgressUpdate and onPostExecute on the main thread.
                listener.onError(e.getMessage());
            }
        }

        return filePaths;
    }

    /**
     * After completing background task Dismiss the progress dialog
     **/
    @Override
    public void onPostExecute(String... values) {
        super.onPostExecute(values);
        // dismiss the dialog after the file was downloaded
        if (showProgress)
            progressDialog.dismiss();
        File[] files = new File[values.length];
        for (int i = 0; i < values.length; i++) {
            // A failed download left its slot null; it stays null here too.
            files[i] = values[i] == null ? null : new File(values[i]);
        }
        listener.onComplete(files);
    }

    /**
     * Updating progress bar
     **/
    @Override
    public void onProgressUpdate(String... progress) {
        // setting progress percentage
        if (showProgress) {
            progressDialog.setMessage("Downloading " + " " + downloadedCount + "/" + totalFiles);
            // progress[0] must be an integer string, which every value published from
            // doInBackground is.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }
        listener.onProgress(progress);
        super.onProgressUpdate(progress);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Showing progress dialog before starting the download
        if (showProgress)
            progressDialog.show();
    }

}
