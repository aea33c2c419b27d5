/*
 * Shows a list of image URLs one page at a time, with a download button and two banner views.
 * start puts the start index and URL list into the intent. init reads them, fills the adapter,
 * scrolls to the index and passes the banner containers to showBanner. The adapter reports each
 * settled page through onPageSelected, which updates position. The download button first requests
 * storage write permission, then downloads imageList.get(position) through ImageLoader, with a
 * loading indicator until a callback arrives.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quexin.pickmedialib.utils.permission.PermissionHelper;
import com.uayi.cqii.taicai.R;

import java.util.ArrayList;

import tai.mengzhu.circle.storage.DownloadCallback;
import tai.mengzhu.circle.storage.ImageLoader;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.ImageDetailsAdapter;
import tai.mengzhu.circle.view.SlidingRecyclerView;

public class ImgDetailActivity extends AdActivity implements ImageDetailsAdapter.OnPageSelectedListener {

    private ArrayList<String> imageList  = new ArrayList<>();
    private ImageDetailsAdapter adapter;
    /**
     * Starts at the "position" extra; onPageSelected moves it to the page that settles after a
     * swipe, so the download takes the image shown.
     */
    private int position;

    @BindView(R.id.rvImage)
    SlidingRecyclerView rvImage;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.ivDownload)
    TextView ivDownload;



    @Override
    protected int getContentViewId() {
        return R.layout.activity_img;
    }

    @Override
    protected void init() {
        position = getIntent().getIntExtra("position", 0);
        // The second argument is this activity as the OnPageSelectedListener, which keeps position
        // in step with the visible page.
        adapter = new ImageDetailsAdapter(ImgDetailActivity.this, this);
        rvImage.setAdapter(adapter);
        // Needs the "imgList" extra that start always supplies.
        imageList.addAll(getIntent().getStringArrayListExtra("imgList"));
        adapter.setData(imageList);
        // Runs after setData so the target index exists in the adapter.
        rvImage.moveToPosition(position);

        showBanner(bannerView, bannerView2);

    }

    @Override
    public void onPageSelected(int position) {
        // Page indexes come from the same imageList, so downloadImage can use this value directly
        // as a list index.
        this.position = position;
    }

    @OnClick({R.id.back
    ,R.id.ivDownload
    })
    public void onViewClick(View view) {
        // The back and download views share this handler, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivDownload:
                // The download starts only in the onGranted() callback, after the storage write permission
                // is granted; the onDenied() callback does nothing.
                PermissionHelper.request(mActivity, "用于下载壁纸", new PermissionHelper.Callback() {
                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onGranted() {
                        downloadImage();
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    /**
     * Only success shows a toast; both callbacks hide the loading indicator, and taskId is not
     * used.
     */
    private void downloadImage() {
        showLoading("");
        ImageLoader.Companion.loadImage(this, imageList.get(position), new DownloadCallback() {
            @Override
            public void onDownloadSuccess(String taskId) {
                Toast.makeText(mActivity, "下载成功", Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            public void onDownloadFailed() {
                hideLoading();
            }
        });
    }
    /**
     * Builds the intent with the keys read in init: "position" for the start index and
     * "imgList" for the URLs.
     */
    public static void start(Context context, int pos, ArrayList<String> imgList) {
        context.startActivity(new Intent(context, ImgDetailActivity.class)
                .putExtra("position", pos)
                .putStringArrayListExtra("imgList", imgList));
    }
}
