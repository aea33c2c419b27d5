/*
 * A single shared builder whose settings persist between uses; start sends a copy of the list, the
 * index and both flags as intent extras.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the BigImageViewPager preview builder, which no registry serves: collects the
 * settings and opens ImagePreviewActivity on them.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();
    private boolean showCloseButton;
    private boolean showDownButton;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public void start() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra("imageList", new ArrayList<>(imageList))
                .putExtra("index", index)
                .putExtra("showCloseButton", showCloseButton)
                .putExtra("showDownButton", showDownButton));
    }
}
