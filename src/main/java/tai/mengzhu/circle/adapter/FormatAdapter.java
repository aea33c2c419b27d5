/*
 * ListView adapter over a list of format names. The position doubles as the item id, and each row
 * is a single framework text row.
 */
package tai.mengzhu.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the output format popup, one format name each.
 */
public class FormatAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> formats;

    /**
     * The list is kept by reference, so later changes to it show on the next getView, though
     * nothing here notifies the ListView.
     */
    public FormatAdapter(Context context, List<String> formats) {
        this.context = context;
        this.formats = formats;
    }

    @Override
    public int getCount() {
        return formats.size();
    }

    @Override
    public String getItem(int position) {
        return formats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is. The cast holds because the root of
        // simple_list_item_1 is a TextView, so any other recycled view would fail here.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getItem(position));
        return view;
    }
}
