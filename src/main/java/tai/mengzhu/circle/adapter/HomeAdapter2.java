/*
 * Shows a list of titles and marks the row at checkedPosition: that row shows the zs view and the
 * selected background, while every other row hides zs and uses the normal background.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uayi.cqii.taicai.R;

public class HomeAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is the marked one; nothing in this class changes it.
     */
    private int checkedPosition;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String str) {
        holder.setText(R.id.title, str);
        ImageView zs = holder.findView(R.id.zs);
        ImageView bg = holder.findView(R.id.bg);
        if (getItemPosition(str) == checkedPosition) {
            zs.setVisibility(View.VISIBLE);
            bg.setImageResource(R.mipmap.home_item2_sel);
        } else {
            zs.setVisibility(View.GONE);
            bg.setImageResource(R.mipmap.home_item2_nor);
        }
    }

    /**
     * Layout id 0 here too; the item layout must hold zs, bg and title.
     */
    protected HomeAdapter2() {
        super(0);
    }
}
