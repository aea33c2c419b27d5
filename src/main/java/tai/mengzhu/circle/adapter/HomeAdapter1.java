/*
 * Binds BzModel entries to rows that show the model's img picture, loaded by Glide, and its title
 * text.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uayi.cqii.taicai.R;

import tai.mengzhu.circle.entity.BzModel;

public class HomeAdapter1 extends BaseQuickAdapter<BzModel, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BzModel model) {
        // The launcher icon stands in while the picture loads.
        Glide.with(getContext()).load(model.img).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title,model.title);

    }

    /**
     * The constructor is protected, so the adapter is made from this package or a subclass; 0 is
     * the layout id handed to BaseQuickAdapter.
     */
    protected HomeAdapter1() {
        super(0);
    }
}
