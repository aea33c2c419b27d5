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

import com.quexin.pickmedialib.e.b.a;
import com.uayi.cqii.taicai.R;

import java.util.ArrayList;

import tai.mengzhu.circle.storage.DownloadCallback;
import tai.mengzhu.circle.storage.ImageLoader;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.ImageDetailsAdapter;
import tai.mengzhu.circle.view.SlidingRecyclerView;

/**
 * Full-screen pager over a list of image URLs, with a download action for the current page.
 */
public class ImgDetailActivity extends AdActivity implements ImageDetailsAdapter.OnPageSelectedListener {

    private ArrayList<String> imageList  = new ArrayList<>();
    private ImageDetailsAdapter adapter;
    /**
     * Set only from the "position" extra; onPageSelected is empty, so after swiping this still
     * points at the starting image.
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
    protected int getLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    protected void initViews() {
        position = getIntent().getIntExtra("position", 0);
        getIntent().getBooleanExtra("ivTouxiang", false);
        adapter = new ImageDetailsAdapter(ImgDetailActivity.this, this);
        rvImage.setAdapter(adapter);
        // Copies the list into imageList, which downloadImage later indexes.
        imageList.addAll(getIntent().getStringArrayListExtra("imgList"));
        adapter.setData(imageList);
        // Jumps to the tapped image before any user scroll happens.
        rvImage.moveToPosition(position);

        loadBannerAds(bannerView, bannerView2);

    }

    @Override
    public void onPageSelected(int position) {

    }

    @OnClick({R.id.back
    ,R.id.ivDownload
    })
    public void onViewClick(View view) {
        view.getId();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivDownload:
                // The download starts only in the b() callback, after the storage write permission
                // is granted; the a() callback does nothing.
                a.a(activity, "用于下载壁纸", new a.a_2() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {
                        downloadImage();
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    /**
     * Shows a loader that both callbacks hide, so it never stays up whether the download succeeds
     * or fails.
     */
    private void downloadImage() {
        showLoading("");
        ImageLoader.Companion.loadImage(this, imageList.get(position), new DownloadCallback() {
            @Override
            public void onSuccess(String taskId) {
                Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            public void onFailure() {
                hideLoading();
            }
        });
    }
    /**
     * Builds the intent with the keys read in initViews: "position" for the start index and
     * "imgList" for the URLs.
     */
    public static void start(Context context, int pos, ArrayList<String> imgList) {
        context.startActivity(new Intent(context, ImgDetailActivity.class)
                .putExtra("position", pos)
                .putStringArrayListExtra("imgList", imgList));
    }
}
