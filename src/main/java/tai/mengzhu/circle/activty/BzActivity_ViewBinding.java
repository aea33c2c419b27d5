package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uayi.cqii.taicai.R;

/**
 * Wires the two views of BzActivity to their layout ids; Utils.findRequiredViewAsType is called
 * with the field name as a label for each lookup.
 */
public class BzActivity_ViewBinding implements Unbinder {
    private BzActivity target;

    @UiThread
    public BzActivity_ViewBinding(BzActivity target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BzActivity target = this.target;
        this.target = null;
        target.topbar = null;
        target.rv = null;
    }
}
