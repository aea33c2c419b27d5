/*
 * Launcher screen: fills a vertical list with fourteen titles and maps the position of a tap to
 * the screen it starts, passing the extras that screen reads, all derived from that position.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uayi.cqii.taicai.R;

import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.HomeAdapter2;

/**
 * Launcher: one entry per screen. The first nine open BzActivity with "pos" 0 to 8, the next four
 * MoreActivity with "type" 0 to 3, the last picture compression.
 */
public class MainActivity extends AdActivity {
    /**
     * Order matters: onItemClick picks the target screen and extras from the index, so inserting a
     * title shifts every later mapping.
     */
    private static final List<String> TITLES = Arrays.asList("动漫", "美女", "日系", "风景", "jk少女", "风景", "可爱",
            "头像", "炫酷", "旅行", "创意", "头像", "随机", "图片压缩");

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getContentViewId() {
        // The launcher reuses the activity_more layout, which supplies the topbar and list ids
        // bound above.
        return R.layout.activity_more;
    }

    @Override
    protected void init() {
        topbar.setTitle(getString(R.string.app_name));
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // An anonymous subclass is used so each row inflates item_main instead of the adapter's
        // default layout.
        HomeAdapter2 adapter = new HomeAdapter2() {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return createBaseViewHolder(parent, R.layout.item_main);
            }
        };
        list.setAdapter(adapter);
        adapter.setList(TITLES);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        Intent intent;
        // Example: position 11 falls in the second range and starts MoreActivity with type 2,
        // startPos 0 and the title at index 11. Position 13 is the last and opens compression.
        if (pos < 9) {
            intent = new Intent(mContext, BzActivity.class).putExtra("pos", pos);
        } else if (pos < 13) {
            intent = new Intent(mContext, MoreActivity.class).putExtra("title", TITLES.get(pos))
                    .putExtra("type", pos - 9).putExtra("startPos", 0);
        } else {
            intent = new Intent(mContext, PicCompressionActivity.class);
        }
        startActivity(intent);
    }
}
