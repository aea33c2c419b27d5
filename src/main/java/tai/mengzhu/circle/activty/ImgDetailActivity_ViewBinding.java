/*
 * Binds ImgDetailActivity's four view fields to their layout ids and sends clicks on the back and
 * download views to onViewClick through debouncing listeners. The field-name strings label each
 * lookup. unbind clears the target reference and the fields.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uayi.cqii.taicai.R;

import tai.mengzhu.circle.view.SlidingRecyclerView;

public class ImgDetailActivity_ViewBinding implements Unbinder {
    private ImgDetailActivity target;


    @UiThread
    public ImgDetailActivity_ViewBinding(final ImgDetailActivity target, View source) {
        this.target = target;
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", SlidingRecyclerView.class);
        View view;
        // Found as a plain View first, so the same reference can be cast into the field and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.ivDownload, "field 'ivDownload' and method 'onViewClick'");
        target.ivDownload = Utils.castView(view, R.id.ivDownload, "field 'ivDownload'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
        // The back view has no field; it is looked up only to attach its click listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImgDetailActivity target = this.target;
        // The reference is cleared before the fields, so the binding no longer holds the activity.
        this.target = null;
        target.rvImage = null;
        target.ivDownload = null;
        target.bannerView = null;
        target.bannerView2 = null;
    }
}
