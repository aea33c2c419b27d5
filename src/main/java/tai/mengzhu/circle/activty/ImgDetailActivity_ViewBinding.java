package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.uayi.cqii.taicai.R;

import tai.mengzhu.circle.view.SlidingRecyclerView;

public class ImgDetailActivity_ViewBinding implements Unbinder {

    @UiThread
    public ImgDetailActivity_ViewBinding(final ImgDetailActivity target, View source) {
        target.rvImage = c.d(source, R.id.rvImage, "field 'rvImage'", SlidingRecyclerView.class);
        View view;
        // ivDownload is both a bound field and a click target, so it is looked up once and then
        // cast to TextView.
        view = c.c(source, R.id.ivDownload, "field 'ivDownload' and method 'onViewClick'");
        target.ivDownload = c.b(view, R.id.ivDownload, "field 'ivDownload'", TextView.class);
        // Both ivDownload and back route to onViewClick, which tells them apart by view id.
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        target.bannerView = c.d(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.bannerView2 = c.d(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
        // The back view is not stored in a field; it is looked up here only to attach the click
        // handler.
        view = c.c(source, R.id.back, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
    }
}
