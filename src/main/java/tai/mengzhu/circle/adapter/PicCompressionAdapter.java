/*
 * Lists picked media items, each with a Glide thumbnail from its path, its name, and a line with
 * its size and pixel dimensions.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.model.MediaModel;
import com.uayi.cqii.taicai.R;

public class PicCompressionAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public PicCompressionAdapter() {
        super(R.layout.item_pic_compression);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        ImageView ivItem1 = helper.getView(R.id.iv_item1);
        Glide.with(getContext()).load(item.getPath()).into(ivItem1);

        helper.setText(R.id.tv_item1, item.getName());
        // For example size 2048, width 1080 and height 1920 give "2048，1080*1920", joined with a
        // full-width comma.
        helper.setText(R.id.tv_item2, item.getSize() + "，" + item.getWidth() + "*" + item.getHeight());
    }

}
