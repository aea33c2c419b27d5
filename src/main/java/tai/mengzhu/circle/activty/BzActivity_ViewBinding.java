package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uayi.cqii.taicai.R;

/**
 * Wires the two views of BzActivity to their layout ids; c.d is called with the field name as a
 * label for each lookup.
 */
public class BzActivity_ViewBinding implements Unbinder {
    @UiThread
    public BzActivity_ViewBinding(BzActivity target, View source) {
        target.topbar = c.d(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.rv = c.d(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }
}
