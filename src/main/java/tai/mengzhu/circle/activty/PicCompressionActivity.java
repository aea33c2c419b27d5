/*
 * Lets the user pick images, choose one of three compression modes and an output format, and
 * writes one compressed copy per image into the app's save folder. The horizontal list held by
 * PicCompressionAdapter is the only source of images, both for the count label and for
 * compression. The save button validates input and asks for write-storage permission. It then runs
 * compressPictures on a new thread behind a loading dialog, and that thread posts onCompressDone
 * back to the UI thread, which closes the screen. The radio group decides both which settings
 * panel is visible and which branch compressPictures takes.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.quexin.pickmedialib.ImageCompressor;
import com.quexin.pickmedialib.PickerUtils;
import com.quexin.pickmedialib.entity.MediaPickerResult;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.quexin.pickmedialib.utils.MediaFileUtils;
import com.quexin.pickmedialib.utils.permission.PermissionHelper;
import com.uayi.cqii.taicai.R;

import java.util.ArrayList;
import java.util.Arrays;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.FormatAdapter;
import tai.mengzhu.circle.adapter.PicCompressionAdapter;

@SuppressLint("NonConstantResourceId")
public class PicCompressionActivity extends AdActivity {

    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_type1)
    RadioButton rbType1;
    @BindView(R.id.rb_type2)
    RadioButton rbType2;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.recycler_picture)
    RecyclerView recyclerPicture;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.cl_type1)
    ConstraintLayout clType1;
    @BindView(R.id.sb_quality)
    SeekBar sbQuality;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.cl_type2)
    ConstraintLayout clType2;
    @BindView(R.id.sb_proportion)
    SeekBar sbProportion;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.tv_format)
    TextView tvFormat;
    @BindView(R.id.tv_picker_size)
    TextView tvPickerSize;
    @BindView(R.id.cl_type3)
    ConstraintLayout clType3;

    /**
     * Built on the first tap of the format row and reused afterwards; onFormatSelected dismisses
     * it only if it exists.
     */
    private QMUIPopup formatPopup = null;
    private PicCompressionAdapter adapter;
    /**
     * Encoding used for every output file; it starts as JPEG and changes only in onFormatSelected,
     * separately from the extension text held in tvFormat.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pic_compression;
    }

    @Override
    protected void init() {
        topBar.setTitle("图片压缩");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        showBanner(bannerView,bannerView2);
        initPicker();
        initSeekBars();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a PicCompressionActivity_ViewBinding for this activity, which fills the @BindView
        // fields and wires the three click targets to onViewClick.
        ButterKnife.bind(this);
    }

    private void startCompress() {
        // The loading dialog stays up until compressPictures finishes and posts onCompressDone,
        // which hides it.
        showLoading("正在压缩...");
        new Thread(this::compressPictures).start();
    }

    @SuppressLint("SetTextI18n")
    private void initSeekBars() {
        rgType.setOnCheckedChangeListener(this::onTypeChanged);
        sbQuality.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Labels are offset by 10 to match the values compressPictures derives: progress 0
                // shows 10, and progress 80 shows 90.
                tvQuality.setText((progress + 10) + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sbProportion.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same offset shown as a percentage: progress 40 shows 50%, which compressPictures
                // turns into a scale of 0.5.
                tvProportion.setText((progress + 10) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initPicker() {
        adapter = new PicCompressionAdapter();
        // Only taps on the iv_item2 child reach onPickerItemClick, which removes that image.
        adapter.addChildClickViewIds(R.id.iv_item2);
        adapter.setOnItemChildClickListener(this::onPickerItemClick);
        recyclerPicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerPicture.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerPicture.getItemAnimator()).setSupportsChangeAnimations(false);
        // AndroidX requires registerForActivityResult to run before the activity is started, so
        // this call must stay in the setup path and not move into a click handler.
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), this::onPicked);
    }

    /**
     * Builds the list popup for choosing the output format.
     */
    private void initFormatPopup() {
        // Entry order matters: onFormatSelected maps position 2 to WEBP and positions 0 and 1 to
        // JPEG.
        FormatAdapter formats = new FormatAdapter(this, Arrays.asList("jpg", "jpeg", "webp"));
        AdapterView.OnItemClickListener formatClickListener = (parent, view, pos, id) -> onFormatSelected(formats, parent, view, pos, id);

        QMUIPopup popup = QMUIPopups.listPopup(this,
                QMUIDisplayHelper.dpToPx(97),
                QMUIDisplayHelper.dpToPx(100),
                formats,
                formatClickListener
        );
        popup.bgColor(Color.WHITE);
        popup.radius(QMUIDisplayHelper.dpToPx(8));
        popup.arrow(true);
        popup.offsetX(QMUIDisplayHelper.dpToPx(15));
        popup.offsetYIfBottom(QMUIDisplayHelper.dpToPx(15));
        popup.edgeProtection(QMUIDisplayHelper.dpToPx(16));
        formatPopup = popup;
    }

    private void onCompressDone() {
        hideLoading();
        showToast("压缩完成~");
        // Closing the screen means the selection and settings are not kept after a finished run.
        finish();
    }

    /**
     * Runs on the worker thread started by startCompress and reads the radio buttons, seek bars
     * and text fields from there. Each image gets a random file name in the save folder, with the
     * extension taken from tvFormat's text, so jpg and jpeg both produce JPEG data under different
     * extensions.
     */
    private void compressPictures() {
        // These defaults apply when a mode does not set them: full scale in the quality mode, and
        // quality 90 in the scale mode.
        float proportionF = 1f;
        int quality = 90;
        if (rbType2.isChecked()) {
            for (MediaModel picture : adapter.getData()) {
                String filePath = App.getContext().getSavePath() + "/" + PickerUtils.getRandomFileName() + "." + tvFormat.getText().toString();
                // Size mode passes the typed width and height as floats; the text must parse with
                // Float.valueOf, and onViewClick only makes sure it is not empty.
                ImageCompressor.compressToSize(
                        picture.getPath(),
                        Float.valueOf(etWidth.getText().toString()),
                        Float.valueOf(etHeight.getText().toString()),
                        compressFormat,
                        filePath
                );
                // Each file is registered with the gallery as soon as it is written, one call per
                // image.
                MediaFileUtils.refreshGallery(this, filePath);
            }

        } else {
            // Quality mode: progress 70 gives quality 80 at full scale. Any other checked button,
            // the third included, takes the scale path: progress 40 gives proportionF 0.5 at
            // quality 90.
            if (rbType1.isChecked()) quality = sbQuality.getProgress() + 10;
            else proportionF = (sbProportion.getProgress() + 10)/100f;
            for (MediaModel picture : adapter.getData()) {
                String filePath = App.getContext().getSavePath() + "/" + PickerUtils.getRandomFileName() + "." + tvFormat.getText().toString();
                ImageCompressor.compress(picture.getPath(), proportionF, compressFormat, quality, filePath);
                MediaFileUtils.refreshGallery(this, filePath);
            }
        }

        // Dialog and toast calls belong on the main thread, so completion is posted back instead
        // of called directly.
        runOnUiThread(this::onCompressDone);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onTypeChanged(RadioGroup rg, int checkedId) {
        // The first two cases fall through to hide clType3 after the switch. The third returns
        // early so that clType3 stays visible, and an unknown id leaves every panel as it is.
        switch (checkedId) {
            case R.id.rb_type1:
                clType1.setVisibility(View.VISIBLE);
                clType2.setVisibility(View.GONE);
                break;
            case R.id.rb_type2:
                clType1.setVisibility(View.GONE);
                clType2.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_type3:
                clType1.setVisibility(View.GONE);
                clType2.setVisibility(View.GONE);
                clType3.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        clType3.setVisibility(View.GONE);
    }

    private void onPickerItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The lambda's adapter parameter shadows the field, hence this.adapter. When the last
        // image is removed, the count label is cleared instead of showing zero.
        this.adapter.removeAt(position);
        int dataSize = this.adapter.getItemCount();
        tvPickerSize.setText(dataSize > 0 ? ("已选择" + dataSize + "张图片") : "");
    }

    private void onPicked(MediaPickerResult pickerResult) {
        // A cancelled picker leaves the current list untouched. On success the list is replaced
        // rather than appended to; the picker was launched with the current list as its
        // preselection.
        if (pickerResult.isPicked()) {
            adapter.setList(pickerResult.getResultData());
            int dataSize = adapter.getItemCount();
            tvPickerSize.setText(dataSize > 0 ? ("已选择" + dataSize + "张图片") : "");
        }
    }

    private void onFormatSelected(FormatAdapter formats, AdapterView<?> parent, View view, int pos, long id) {
        tvFormat.setText(formats.getItem(pos));
        // Example: choosing jpeg at position 1 sets the label text to jpeg and keeps JPEG
        // encoding.
        compressFormat = (pos == 2 ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG);
        if (formatPopup != null) formatPopup.dismiss();
    }

    /**
     * One handler serves three views, told apart by id. ll_format opens the format popup,
     * ll_picker launches the picker after permission, and tv_save validates and then compresses;
     * any other id is ignored.
     */
    @OnClick(value = {R.id.ll_picker, R.id.ll_format, R.id.tv_save})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id != R.id.ll_format)
            if (id != R.id.ll_picker) {
                if (id != R.id.tv_save) return;
                QMUITopBarLayout tipView;
                String msg;
                // Save checks run in order: at least one image, then in size mode a width and then
                // a height. The first failed check shows its tip on the top bar and stops.
                if (adapter.getItemCount() > 0) {
                    if (rbType2.isChecked()) {
                        if (etWidth.getText().toString().isEmpty()) {
                            tipView = topBar;
                            msg = "请输入压缩宽";
                        } else {
                            if (!etHeight.getText().toString().isEmpty()) {
                                // Compression starts only from onGranted; a denial does nothing,
                                // and the user can tap save again.
                                PermissionHelper.request(mActivity, "", new PermissionHelper.Callback() {
                                    @Override
                                    public void onDenied() {

                                    }

                                    @Override
                                    public void onGranted() {
                                        startCompress();
                                    }
                                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                return;
                            }
                            tipView = topBar;
                            msg = "请输入压缩高";
                        }
                    } else {
                        // The quality and scale modes need no typed input, so they go straight to
                        // the permission request.
                        PermissionHelper.request(mActivity, "", new PermissionHelper.Callback() {
                            @Override
                            public void onDenied() {

                            }

                            @Override
                            public void onGranted() {
                                startCompress();
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        return;
                    }
                } else {
                    tipView = topBar;
                    msg = "请选择图片";
                }
                showNormalTip(tipView, msg);
            } else {
                PermissionHelper.request(mActivity, "图片压缩功能", new PermissionHelper.Callback() {
                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onGranted() {
                        // The picker allows at most 100 images. The cast requires the adapter's
                        // data to be an ArrayList, and passing it preselects the images already
                        // listed.
                        MediaPickerParameter config = new MediaPickerParameter();
                        config.pickPicture();
                        config.setMaxCount(100);
                        config.setSelectedList((ArrayList<MediaModel>) adapter.getData());
                        pickerLauncher.launch(config);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        else {
            if (formatPopup == null) {
                initFormatPopup();
            }
            formatPopup.show(tvFormat);
        }
    }
}
