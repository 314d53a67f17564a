/*
 * Checks that LineListAdapter builds a row from a LineItem with the name in the Im text, the item
 * as the row's tag and the sd view sized from CNX_Help.screenWidth, and that it hands back a row
 * passed in for reuse.
 */
package app.list;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import dj.mixer.djmixer.CNX_Help;
import dj.mixer.djmixer.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LineListAdapterTest {
    @Test public void rowShowsTheLineSizedToTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        LineItem line = new LineItem();
        line.name = "Line one";
        LineListAdapter adapter = new LineListAdapter(context);
        adapter.setItems(Arrays.asList(line));
        // Set before getView; with a 540-pixel width the sd view comes out 84 by 84.
        CNX_Help.screenWidth = 540;
        View row = adapter.getView(0, null, new LinearLayout(context));
        assertEquals("Line one", ((TextView) row.findViewById(R.id.Im)).getText().toString());
        assertSame(line, row.getTag());
        assertEquals(84, row.findViewById(R.id.sd).getLayoutParams().width);
        assertEquals(84, row.findViewById(R.id.sd).getLayoutParams().height);
        // A non-null convertView is returned as it is rather than inflated again, even with a null
        // parent.
        assertSame(row, adapter.getView(0, row, null));
    }
}
