/*
 * Reads the extras that ImagePreview.start writes and shows each image full screen in a horizontal
 * RecyclerView that snaps one page at a time. The close and download buttons appear only when
 * their flags are set. Download takes the snapped page's image, or the starting index when no page
 * is snapped, saves it as a PNG named by the current time on a worker thread, and shows the toast
 * on the UI thread.
 */
package cc.shinichi.library;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Stand-in for the BigImageViewPager preview screen, which no registry serves: pages the images
 * from the chosen index, with a close button and a download button that saves the shown image to
 * the pictures folder and adds it to the gallery.
 */
public class ImagePreviewActivity extends AppCompatActivity {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView pager;
    private List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra("imageList");
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new RecyclerView(this);
        pager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Glide.with(ImagePreviewActivity.this).load(images.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        pager.scrollToPosition(getIntent().getIntExtra("index", 0));
        root.addView(pager, -1, -1);
        if (getIntent().getBooleanExtra("showCloseButton", false)) addButton(root, "关闭", Gravity.TOP | Gravity.END, v -> finish());
        if (getIntent().getBooleanExtra("showDownButton", false)) addButton(root, "下载", Gravity.BOTTOM | Gravity.END, v -> download());
        setContentView(root);
    }

    private void addButton(FrameLayout root, String text, int gravity, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        root.addView(button, new FrameLayout.LayoutParams(-2, -2, gravity));
    }

    private void download() {
        View page = snapHelper.findSnapView(pager.getLayoutManager());
        String url = images.get(page != null ? pager.getChildAdapterPosition(page) : getIntent().getIntExtra("index", 0));
        new Thread(() -> {
            boolean saved;
            try {
                Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap().load(url).submit().get();
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                File file = new File(dir, System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                saved = false;
            }
            boolean result = saved;
            runOnUiThread(() -> Toast.makeText(this, result ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
