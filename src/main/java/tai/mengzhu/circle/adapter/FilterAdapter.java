/*
 * Lists every filter in FilterTypes.TYPES, each drawn with the icon and name that FilterTypeHelper
 * maps it to, and gives the row at checkPosition (from BaseCheckPositionAdapter) a different
 * background from the rest.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uayi.cqii.taicai.R;
import com.zero.magicshow.common.filter.FilterTypeHelper;
import com.zero.magicshow.common.filter.FilterTypes;
import com.zero.magicshow.core.filter.model.FilterType;

import java.util.Arrays;

public class FilterAdapter extends BaseCheckPositionAdapter<FilterType, BaseViewHolder> {

    public FilterAdapter() {
        super(R.layout.item_filter, Arrays.asList(FilterTypes.TYPES));
        // Starts with the first filter marked, so index 0 gets the highlighted background on the
        // first bind.
        checkPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterType item) {
        helper.setImageResource(R.id.iv_item, FilterTypeHelper.getIconRes(item));
        helper.setText(R.id.tv_item, FilterTypeHelper.getNameRes(item));

        helper.setBackgroundResource(R.id.fl_item, getItemPosition(item) == checkPosition ? R.mipmap.ic_filter_item_bg1 : R.mipmap.ic_filter_item_bg);
    }

}
