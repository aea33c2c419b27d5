/*
 * Shows a three-column grid of image URLs for one category, picked by the "pos" intent extra, and
 * opens the full-screen viewer when an item is tapped. init reads the extra and builds the grid.
 * loadImages then runs a background thread that sets the toolbar title through runOnUiThread and
 * fills either models (cases 0 to 4, parsed from a JSON asset with Gson) or imageUrls (cases 5 to
 * 8, from ModelDatabase queries). A last step on the UI thread hides the loading indicator, adds
 * each model's URL to imageUrls and hands that list to the adapter.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uayi.cqii.taicai.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.storage.AssetReader;
import tai.mengzhu.circle.storage.ModelDatabase;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.BzAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.BzModel;

public class BzActivity extends AdActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    private BzAdapter adapter;
    /**
     * Stays -1 when the extra is absent; no case matches -1, so the grid receives the empty
     * imageUrls.
     */
    private int category = -1;
    /**
     * Cases 7 and 8 append to this list, while cases 5 and 6 replace it with the query result.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bz;
    }

    @Override
    protected void init() {
        topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        // Must be read before setupRecyclerView, because that calls loadImages, whose thread
        // switches on category.
        category = getIntent().getIntExtra("pos", -1);
        setupRecyclerView();

    }

    private void setupRecyclerView() {
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The span count of 3 repeats the layout manager's; both spacings are converted from dp to
        // pixels for the screen density.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 12), QMUIDisplayHelper.dp2px(mContext, 22)));
        // Starts with no data; setList in loadImages fills it once loading ends.
        adapter = new BzAdapter(null);
        rv.setAdapter(adapter);
        loadImages();
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Written on the worker thread and read in the UI-thread step posted after it; stays null for
     * cases 5 to 8 and for an unmatched category, so the model loop is skipped.
     */
    List<BzModel> models;
    private void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // Uses the activity's adapter field, not the parameter; pos indexes the same list the
        // viewer receives, so it opens on the tapped image.
        ImgDetailActivity.start(mContext, pos, (ArrayList<String>) this.adapter.getData());

    }

    private void loadImages() {
        // Matched by hideLoading in the final UI-thread step, which runs for every category.
        showLoading("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Views may only be touched on the UI thread, so each case posts its title change
                // instead of setting it here.
                switch (category) {
                    case 0:
                        runOnUiThread(() -> topbar.setTitle("动漫"));
                        // The anonymous TypeToken keeps the generic type List<BzModel>, so Gson
                        // builds BzModel elements.
                        models = new Gson().fromJson(AssetReader.readAssetText("动漫.json"), new TypeToken<List<BzModel>>() {
                        }.getType());
                        break;
                    case 1:
                        runOnUiThread(() -> topbar.setTitle("美女"));
                        models = new Gson().fromJson(AssetReader.readAssetText("美女.json"), new TypeToken<List<BzModel>>() {
                        }.getType());
                        break;
                    case 2:
                        runOnUiThread(() -> topbar.setTitle("日系"));
                        models = new Gson().fromJson(AssetReader.readAssetText("日系.json"), new TypeToken<List<BzModel>>() {
                        }.getType());
                        break;
                    case 3:
                        runOnUiThread(() -> topbar.setTitle("风景"));
                        models = new Gson().fromJson(AssetReader.readAssetText("风景.json"), new TypeToken<List<BzModel>>() {
                        }.getType());
                        break;
                    case 4:
                        runOnUiThread(() -> topbar.setTitle("jk少女"));
                        models = new Gson().fromJson(AssetReader.readAssetText("jk少女.json"), new TypeToken<List<BzModel>>() {
                        }.getType());
                        break;
                    case 5:
                        runOnUiThread(() -> topbar.setTitle("风景"));
                        imageUrls = ModelDatabase.queryImagesByTypeAndPage("风景", 60, 60);
                        break;
                    case 6:
                        runOnUiThread(() -> topbar.setTitle("可爱"));
                        imageUrls = ModelDatabase.queryImagesByTypeAndPage("萌宠", 60, 60);
                        break;
                    case 7:
                        runOnUiThread(() -> topbar.setTitle("头像"));
                        // subList(0, 20) takes the first 20 results and needs the query to return
                        // at least 20.
                        imageUrls.addAll(ModelDatabase.queryTxImages(0).subList(0, 20));
                        break;
                    case 8:
                        runOnUiThread(() -> topbar.setTitle("炫酷"));
                        imageUrls.addAll(ModelDatabase.queryImagesByTags("创意", 0, 20));
                        break;
                }

                // Posted after the title updates, so it runs after them. Example: three models,
                // two with img and one with only smallUrl, add two img URLs and one smallUrl; a
                // model with neither is skipped.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (models != null) {
                            for (BzModel model : models) {
                                if (model.img != null) {
                                    imageUrls.add(model.img);
                                } else if (model.smallUrl != null) {
                                    imageUrls.add(model.smallUrl);
                                }
                            }
                        }
                        adapter.setList(imageUrls);

                    }
                });

            }
        }).start();

    }

}
