/*
 * Lays items out as a grid of horizontal LinearLayout rows appended to a container. Subclasses
 * supply each cell through createItemView(index). Cells fill left to right and row by row in item
 * order, and a short last row is padded with empty LinearLayouts of weight 1. Call layoutRows
 * after construction; a second call appends all the rows again, and an empty list adds none.
 */
package app.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public abstract class GridLayoutBuilder {
    public LinearLayout container;
    public ArrayList<?> items;
    public Context context;

    /**
     * Only 2 through 5 take effect. Every row gets two cells regardless, and the checks below add
     * a third, fourth and fifth, so values below 2 behave as 2 and values above 5 as 5.
     */
    public int columns = 2;

    public GridLayoutBuilder(LinearLayout container, ArrayList<?> items, Context context) {
        this.container = container;
        this.items = items;
        this.context = context;
    }

    public GridLayoutBuilder(LinearLayout container, ArrayList<?> items, Context context, int columns) {
        this.container = container;
        this.items = items;
        this.context = context;
        this.columns = columns;
    }

    public void layoutRows(){
        Log.d(LogTags.DEBUG_TAG, "Grid set Object ArrayList size " + items.size());
        // i advances inside the body as each cell is created. With 5 items and 3 columns, the
        // first row holds items 0 to 2 and the second holds items 3 and 4 plus one empty cell.
        for(int i=0; i<items.size() ;){
            LinearLayout layout=new LinearLayout(context);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(createItemView(i++));
            // empty weighted cells fill up the last row
            layout.addView(i<items.size()?createItemView(i++):new LinearLayout(context){{setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1));}});
            if (columns > 2) {
                layout.addView(i < items.size() ? createItemView(i++) : new LinearLayout(context){{setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1));}});
            }
            if (columns > 3) {
                layout.addView(i < items.size() ? createItemView(i++) : new LinearLayout(context){{setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1));}});
            }
            if (columns > 4) {
                layout.addView(i < items.size() ? createItemView(i++) : new LinearLayout(context){{setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1));}});
            }
            container.addView(layout);
        }
    }

    public abstract View createItemView(int i);

}
