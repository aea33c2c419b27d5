/*
 * Shows a three-column grid of image addresses loaded from ModelDatabase, choosing the query by
 * the intent's type extra. Tapping a cell opens a full-screen preview with a download button. init
 * reads the extras and sets the bar title before setupList triggers loadData, so title, type and
 * startPos must be set first. Each tap first asks for write-storage permission, and nothing
 * happens if it is denied.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.utils.permission.PermissionHelper;
import com.uayi.cqii.taicai.R;

import java.util.ArrayList;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.BzAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.storage.ModelDatabase;

public class MoreActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private String title;
    private BzAdapter adapter;
    private int type,startPos;
    private ArrayList<String> dataList;



    @Override
    protected int getContentViewId() {
        return R.layout.activity_more;
    }

    @Override
    protected void init() {
        topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        // title is dereferenced by equals below, so the launching intent must supply the title
        // extra; type and startPos default to 0 when absent.
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type",0);
        startPos = getIntent().getIntExtra("startPos",0);
        topbar.setTitle(title.equals("随机") ? "随机" : title);
        // The bar already shows the original title; from here on only the database queries see the
        // replacement value.
        if (title.equals("旅行")){
            title = "风景";
        }
        setupList();
    }

    private void setupList(){
        list.setLayoutManager(new GridLayoutManager(mContext, 3));
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 16), QMUIDisplayHelper.dp2px(mContext, 22)));
        // Starts empty; loadData fills it with setList once the grid has its layout manager and
        // decoration.
        adapter = new BzAdapter(null);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        loadData();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PermissionHelper.request(mActivity, "保存下载壁纸，头像", new PermissionHelper.Callback() {
            @Override
            public void onDenied() {

            }

            @Override
            public void onGranted() {
                // full-screen preview of all images, starting at the clicked one
                ImagePreview preview = ImagePreview.getInstance();
                preview.setContext(mActivity);
                preview.setIndex(position);
                // The preview gets the adapter's whole current list, so the index passed above
                // points into this same list.
                preview.setImageList(MoreActivity.this.adapter.getData());
                preview.setShowCloseButton(true);
                preview.setShowDownButton(true);
                preview.start();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void loadData(){
        dataList = new ArrayList<>();
        // Type 0 passes startPos and 60 to the page query, type 1 always starts the tag query at 0
        // with 60, type 2 passes only startPos, and type 3 asks for 50 random entries. Any other
        // type keeps the fresh empty list, so the grid shows nothing.
        switch (type) {
            case 0:
                dataList = ModelDatabase.queryImagesByTypeAndPage(title,startPos,60);
                break;
            case 1:
                dataList = ModelDatabase.queryImagesByTags(title, 0, 60);
                break;
            case 2:
                dataList = ModelDatabase.queryTxImages(startPos);
                break;
            case 3:
                dataList = ModelDatabase.queryRandomImages(50);
                break;
        }
        adapter.setList(dataList);
    }

}
