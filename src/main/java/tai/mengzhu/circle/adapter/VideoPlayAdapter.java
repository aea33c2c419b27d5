/*
 * Base RecyclerView adapter that also takes on OnItemClickListener, leaving its methods to
 * subclasses such as ImageDetailsAdapter.
 */
package tai.mengzhu.circle.adapter;

import androidx.recyclerview.widget.RecyclerView;

import tai.mengzhu.circle.storage.OnItemClickListener;

public abstract class VideoPlayAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements OnItemClickListener {
}
