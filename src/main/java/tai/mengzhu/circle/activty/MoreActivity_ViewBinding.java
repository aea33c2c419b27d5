package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uayi.cqii.taicai.R;

/**
 * Binds the top bar and the list by view id. Each id must exist in the layout with the matching
 * type.
 */
public class MoreActivity_ViewBinding implements Unbinder {
  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    target.topbar = c.d(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = c.d(source, R.id.list, "field 'list'", RecyclerView.class);
  }
}
