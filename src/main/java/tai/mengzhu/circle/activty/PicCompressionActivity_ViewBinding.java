/*
 * Connects PicCompressionActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the picker row, the format row and the save button to its onViewClick. The
 * constructor fails at once through Utils.findRequired* when a view is missing or of the wrong
 * type, and unbind reverses the field assignments.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uayi.cqii.taicai.R;

public class PicCompressionActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null before clearing the fields
   * through a local copy.
   */
  private PicCompressionActivity target;

  @UiThread
  public PicCompressionActivity_ViewBinding(PicCompressionActivity target, View source) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // No field is bound for rb_type3; the activity only compares its id in onTypeChanged.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rbType1 = Utils.findRequiredViewAsType(source, R.id.rb_type1, "field 'rbType1'", RadioButton.class);
    target.rbType2 = Utils.findRequiredViewAsType(source, R.id.rb_type2, "field 'rbType2'", RadioButton.class);
    target.clType1 = Utils.findRequiredViewAsType(source, R.id.cl_type1, "field 'clType1'", ConstraintLayout.class);
    target.clType2 = Utils.findRequiredViewAsType(source, R.id.cl_type2, "field 'clType2'", ConstraintLayout.class);
    target.clType3 = Utils.findRequiredViewAsType(source, R.id.cl_type3, "field 'clType3'", ConstraintLayout.class);
    target.sbQuality = Utils.findRequiredViewAsType(source, R.id.sb_quality, "field 'sbQuality'", SeekBar.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.sbProportion = Utils.findRequiredViewAsType(source, R.id.sb_proportion, "field 'sbProportion'", SeekBar.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    target.tvFormat = Utils.findRequiredViewAsType(source, R.id.tv_format, "field 'tvFormat'", TextView.class);
    target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.tvPickerSize = Utils.findRequiredViewAsType(source, R.id.tv_picker_size, "field 'tvPickerSize'", TextView.class);
    target.recyclerPicture = Utils.findRequiredViewAsType(source, R.id.recycler_picture, "field 'recyclerPicture'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    // The three click targets are looked up without a type check because only a click listener is
    // attached. Each gets its own listener calling the same onViewClick, which tells them apart by
    // view id.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_picker, "method 'onViewClick'");
    // DebouncingOnClickListener ignores clicks that arrive before a reset it posts to the main
    // thread has run, which filters out near-simultaneous repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_format, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing each field drops the activity's references into the view hierarchy.
    PicCompressionActivity target = this.target;
    this.target = null;
    target.topBar = null;
    target.rgType = null;
    target.rbType1 = null;
    target.rbType2 = null;
    target.clType1 = null;
    target.clType2 = null;
    target.clType3 = null;
    target.sbQuality = null;
    target.tvQuality = null;
    target.sbProportion = null;
    target.tvProportion = null;
    target.tvFormat = null;
    target.etWidth = null;
    target.etHeight = null;
    target.tvPickerSize = null;
    target.recyclerPicture = null;
    target.bannerView = null;
    target.bannerView2 = null;
  }
}
