/*
 * Feeds a RecyclerView with pages of images from a list of image locations: setData replaces the
 * list and refreshes, onCreateViewHolder inflates item_image_details, and onBindViewHolder loads
 * each position's image with Glide. A click reported through onItemClick, which the
 * OnItemClickListener contract taken on via VideoPlayAdapter requires, is passed with its position
 * to the optional OnPageSelectedListener.
 */
package tai.mengzhu.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.uayi.cqii.taicai.R;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailsAdapter extends VideoPlayAdapter<ImageDetailsAdapter.ImageViewHolder> {

    public List<String> images;
    private Context context;
    /**
     * May be null; onItemClick then does nothing.
     */
    private OnPageSelectedListener pageListener;

   public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public ImageDetailsAdapter(Context context, OnPageSelectedListener pageListener) {
        this.context = context;
        this.pageListener = pageListener;
        // Starts empty so getItemCount returns 0 before the first setData.
        images=new ArrayList<>();
    }

    @Override
    public void onItemClick(int position, View view) {
        if (pageListener != null)
            pageListener.onPageSelected(position);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // DATA caches the downloaded source on disk, so revisiting a page reuses it instead of
        // fetching again.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context)
                .load(images.get(position))
                .placeholder(R.mipmap.img_default)
                .apply(options)
                .into(holder.imageView);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_image_details,
                parent, false);
        return new ImageViewHolder(itemView);
    }

    public void setData(List<String> images){
        // Clears the old entries before adding, so after the call the list holds just the new
        // images in their given order.
        if(this.images!=null&&this.images.size()>0){
            this.images.clear();
        }
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
        }
    }
}
