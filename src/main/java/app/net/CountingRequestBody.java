/*
 * Wraps a RequestBody to report upload progress. writeTo sends the delegate's bytes through a
 * CountingSink, which tells the ProgressListener the percentage written so far for the given file
 * name before it forwards and flushes each chunk. Length and media type come straight from the
 * delegate.
 */
package app.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class CountingRequestBody extends RequestBody {
    private static final String TAG = "CountingFileRequestBody";

    private final RequestBody delegate;
    public CountingSink countingSink;
    private final ProgressListener listener;

    private final String fileName;

    public CountingRequestBody(RequestBody delegate, String fileName, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
        this.fileName = fileName;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new sink is made on every write, so a repeated write starts counting again from zero.
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    public final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            bytesWritten += byteCount;
            // Example: after 50 of 200 bytes this reports 100 * 50 / 200 = 25; the float result is
            // cut down to an int. Progress is reported before the chunk is forwarded.
            listener.onProgress(fileName, (int) (100F * bytesWritten / contentLength()));

            super.write(source, byteCount);
            // Flushing after each chunk pushes it downstream at once, so the reported progress
            // follows the bytes handed to the underlying sink.
            delegate().flush();
        }
    }

    public interface ProgressListener {
        void onProgress(String fileName, int percent);
    }
}
