/*
 * Binds a list of image locations to rows of the bz_item layout, one image per String, loaded by
 * Glide into the row's img view.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uayi.cqii.taicai.R;

import java.util.ArrayList;

public class BzAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BzAdapter(@Nullable ArrayList<String> list) {
        super(R.layout.bz_item,list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String str) {
        // Glide shows the launcher icon until the image at str has loaded, including while a
        // recycled row waits for its new image.
        Glide.with(getContext()).load(str).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img));
    }
}
