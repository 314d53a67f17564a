/*
 * Feeds a list of LineItem objects to an AdapterView: each row is inflated from R.layout.r0 only
 * when no recycled view is given, shows the item's name and keeps the item as its view tag.
 * setItems must run before the view asks for the count, which reads the list directly.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dj.mixer.djmixer.CNX_Help;
import dj.mixer.djmixer.R;

import java.util.List;

public class LineListAdapter extends BaseAdapter {

    /**
     * Set only by setItems and kept by reference; setItems does not call notifyDataSetChanged.
     */
    private List<LineItem> items;
    private final Context context;

    public LineListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LineItem getItem(int i) { return items.get(i); }
    public void setItems(List<LineItem> list)
    {
        items = list;
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.r0, null);
        }
        LineItem o=getItem(position);
        ((TextView)view.findViewById(R.id.Im)).setText(o.name);
        // Sizes the sd view to 168 by 168 through CNX_Help on every bind, recycled rows included.
        CNX_Help.setViewSize(view.findViewById(R.id.sd), 168,168, true);


        ((TextView)view.findViewById(R.id.Im)).setSelected(true);
        // Code holding only the row view can read its LineItem back from the tag.
        view.setTag(o);
        return view;
    }

}
