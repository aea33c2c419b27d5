package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds its views, then calls init(). Holds the loader and
 * tip dialogs and the banner slots.
 */
public abstract class AdActivity extends AppCompatActivity {
    protected Context mContext;
    protected AppCompatActivity mActivity;
    private QMUITipDialog loading;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The layout is set before binding so the views exist, and binding happens before init so
        // the bound fields are non-null inside init.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init();
    }

    protected void showLoading(String msg) {
        // Any earlier loader is dismissed first, so only one shows at a time.
        hideLoading();
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(msg).create();
        loading.show();
    }

    protected void hideLoading() {
        // The dismissed dialog stays referenced, so repeated calls only dismiss it again.
        if (loading != null) loading.dismiss();
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showNormalTip(QMUITopBarLayout view, String msg) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(msg).create();
        tip.show();
        // The tip closes itself after 1500 ms, using a task posted on the given view.
        view.postDelayed(tip::dismiss, 1500);
    }

    /**
     * Stand-in for the ad service's banner: no ads are loaded, so both containers stay empty.
     */
    protected void showBanner(FrameLayout bannerView, FrameLayout bannerView2) {
    }
}
