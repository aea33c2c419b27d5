/*
 * Binds a list of image locations to rows of the item_touxiang layout, one Glide-loaded image per
 * String in the row's img view.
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

public class TxAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TxAdapter(@Nullable ArrayList<String> list) {
        super(R.layout.item_touxiang,list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String str) {
        // The launcher icon is shown until the image arrives.
        Glide.with(getContext()).load(str).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img));
    }
}
