/*
 * Offers every puzzle layout from PuzzleUtils as a thumbnail: each row draws its PuzzleLayout in a
 * non-touchable SquarePuzzleView inside a rounded QMUIFrameLayout. The row at checkPosition gets
 * the highlight background with black lines, while the others get another background with white
 * lines.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.uayi.cqii.taicai.R;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleUtils;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public class JigsawModelAdapter extends BaseCheckPositionAdapter<PuzzleLayout, BaseViewHolder> {

    public JigsawModelAdapter() {
        super(R.layout.item_jigsaw_model, PuzzleUtils.getAllPuzzleLayouts());
        // -1 matches no row, because getItemPosition gives a real index for items in the list, so
        // no layout is marked until checkPosition is set.
        checkPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, PuzzleLayout item) {
        QMUIFrameLayout qfl_item = helper.findView(R.id.qfl_item);
        qfl_item.setRadius(QMUIDisplayHelper.dp2px(getContext(),5));
        SquarePuzzleView itemPuzzle = helper.getView(R.id.item_puzzle);
        itemPuzzle.setNeedDrawLine(true);
        itemPuzzle.setNeedDrawOuterLine(true);
        itemPuzzle.setTouchEnable(false);
        itemPuzzle.setPuzzleLayout(item);

        int lineColor;
        if (getItemPosition(item) == checkPosition) {
            qfl_item.setBackgroundColor(Color.parseColor("#FFEC44"));
            lineColor = Color.BLACK;
        } else {
            qfl_item.setBackgroundColor(Color.parseColor("#412B5F"));
            lineColor = Color.WHITE;
        }
        itemPuzzle.setLineColor(lineColor);
    }

}
