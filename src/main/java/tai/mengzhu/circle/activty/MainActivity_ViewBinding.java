/*
 * Looks up the launcher's two views in the inflated layout and assigns them to the activity's
 * fields. unbind clears them again.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uayi.cqii.taicai.R;

/**
 * Binds the launcher's top bar and list by view id, as MoreActivity_ViewBinding does.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    // The lookup fails when the id is absent or the view is not of the given class, so the layout
    // and the field types must match.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its views can still be
    // nulled afterwards.
    MainActivity target = this.target;
    this.target = null;
    target.topbar = null;
    target.list = null;
  }
}
