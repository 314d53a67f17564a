/*
 * Callback contract for download results: finished files, progress text, errors.
 */
package app.utils;

import java.io.File;

public interface DownloadListener {
    void onComplete(File... f);
    void onProgress(String... values);
    void onError(String msg);
}
