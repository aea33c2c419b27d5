/*
 * Lists sticker categories from StickerModel.getStickerTypeModel, showing each one's check icon
 * when its row is at checkPosition and its plain icon otherwise.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uayi.cqii.taicai.R;

import tai.mengzhu.circle.entity.StickerModel;

public class StickerTypeAdapter extends BaseCheckPositionAdapter<StickerModel, BaseViewHolder> {

    public StickerTypeAdapter() {
        super(R.layout.item_sticker_type, StickerModel.getStickerTypeModel());
        // With -1 no category shows its check icon at first.
        checkPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, StickerModel item) {
        helper.setImageResource(R.id.iv_item, getItemPosition(item) == checkPosition ? item.getCheckIcon() : item.getIcon());
    }

}
