/*
 * Shows the fixed sticker set from StickerModel.getStickerModel1 as icons, one per row, with no
 * selected state.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uayi.cqii.taicai.R;

import tai.mengzhu.circle.entity.StickerModel;

public class StickerAdapter extends BaseQuickAdapter<StickerModel, BaseViewHolder> {

    public StickerAdapter() {
        super(R.layout.item_sticker, StickerModel.getStickerModel1());
    }

    @Override
    protected void convert(BaseViewHolder helper, StickerModel item) {
        // getIcon is used as a drawable resource id.
        helper.setImageResource(R.id.iv_item, item.getIcon());
    }

}
