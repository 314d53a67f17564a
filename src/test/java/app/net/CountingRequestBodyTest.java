/*
 * Wraps a 40000-byte WAV body in CountingRequestBody and checks that it keeps the wrapped length
 * and type, writes every byte, and reports strictly rising percentages that end at 100, each under
 * the file name it was given.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;

public class CountingRequestBodyTest {

    @Test
    public void progressRisesToHundredAndRestartsOnEachWrite() throws IOException {
        byte[] bytes = new byte[40000];
        List<Integer> percents = new ArrayList<>();
        CountingRequestBody body = new CountingRequestBody(
                RequestBody.create(MediaType.parse("audio/wav"), bytes), "song.wav",
                (fileName, percent) -> {
                    assertEquals("song.wav", fileName);
                    percents.add(percent);
                });
        assertEquals(40000, body.contentLength());
        assertEquals("audio/wav", body.contentType().toString());

        Buffer sent = new Buffer();
        body.writeTo(sent);
        assertEquals(40000, sent.size());
        // More than one report shows that progress arrives during the write, not only at its end.
        assertTrue(percents.size() > 1);
        for (int i = 1; i < percents.size(); i++) {
            assertTrue(percents.get(i) > percents.get(i - 1));
        }
        assertEquals(100, (int) percents.get(percents.size() - 1));

        // A second write counts again from zero, so its first report is below 100.
        int first = percents.size();
        body.writeTo(new Buffer());
        assertTrue(percents.get(first) < 100);
        assertEquals(100, (int) percents.get(percents.size() - 1));
    }
}
