/*
 * Tag strings for android.util.Log calls, as used in DownloadTask.
 */
package app.utils;

public interface LogTags {
    String DEBUG_TAG = "DEBUG Code";
    String LOG_EXCEPTION_TAG = "Log Exception";
    String API_EXCEPTION_TAG  = "Api Exception";
    String TEMP_LOG_TAG = "Temp Log check";
}
