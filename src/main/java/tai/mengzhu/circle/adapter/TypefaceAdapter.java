/*
 * Shows sample text in each Typeface of its list, giving the row at checkPosition the selected
 * background and the rest the normal one.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uayi.cqii.taicai.R;

public class TypefaceAdapter extends BaseCheckPositionAdapter<Typeface, BaseViewHolder> {

    public TypefaceAdapter() {
        // No initial data is given, so typefaces are added later; the first one starts selected.
        super(R.layout.item_typeface);
        checkPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Typeface item) {
        TextView tvItem = helper.getView(R.id.tv_item);
        tvItem.setTypeface(item);
        tvItem.setBackgroundResource(getItemPosition(item) == checkPosition ? R.mipmap.ic_txt_typeface_sel : R.mipmap.ic_txt_typeface_nor);
    }

}
