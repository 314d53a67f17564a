/*
 * Builds a BaseAdapter without writing an adapter subclass. The adapter reports the items list's
 * size and elements, inflates the given layout when no recycled view exists, and hands the view to
 * a ViewProvider to fill. It reads the factory's list directly, so changes to that list appear
 * after notifyDataSetChanged.
 */
package app.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class ListAdapterFactory {

    private int layoutResId;
    private Context context;
    private List items;
    private ViewProvider viewProvider;

    public ListAdapterFactory(int layoutResId, Context context,List items,ViewProvider viewProvider) {
        this.layoutResId = layoutResId;
        this.context = context;
        this.items=items;
        this.viewProvider=viewProvider;
    }

    public BaseAdapter createAdapter(){
        return new ListAdapter();
    }

    public class ListAdapter extends BaseAdapter {
        public LayoutInflater inflater = LayoutInflater.from(context);
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change when items are inserted or removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is passed through unchanged, so the ViewProvider must reset
            // every field it sets rather than assume a fresh layout.
            if(convertView==null){
                convertView=inflater.inflate(layoutResId,parent,false);
            }
            return viewProvider.getView(position,convertView,parent);
        }
    }

}
