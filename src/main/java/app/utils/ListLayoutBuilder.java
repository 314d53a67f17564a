/*
 * Adds one view per list item, in list order, to a LinearLayout container; subclasses decide each
 * view by implementing createItemView with the item's index.
 */
package app.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public abstract class ListLayoutBuilder {
    public LinearLayout container;
    public List<?> items;
    public Context context;

    public ListLayoutBuilder(LinearLayout container, List<?> items, Context context) {
        this.container = container;
        this.items = items;
        this.context = context;
    }

    public void layoutItems(){

        // Nothing clears the container first, so a second call appends every view again.
        for(int i=0;i<items.size();i++){
            container.addView(createItemView(i));
        }
    }

    public  abstract View createItemView(int i);

    public Object getItem(int i){return items.get(i);}
}
