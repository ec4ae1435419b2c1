/*
 * Screen where a user writes feedback, optionally attaches up to four pictures, and submits.
 * Submitting uploads the selected pictures one at a time through the presenter; each success
 * callback adds a URL and starts the next upload, and only after the last picture are the text,
 * contact and collected URLs sent as one entity. The index pos and the picUrls list are the state
 * this loop shares, and both are reset on every submit. A progress dialog shows while submitting,
 * any message shown hides it again, and success opens the main screen after a delay.
 */
package com.brinorix.wirstband.mine.feedback;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.module.beans.UploadFeedbackInfoEntity;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.DialogUtil;
import com.brinorix.wirstband.widgets.FullyGridLayoutManager;
import com.brinorix.wirstband.widgets.adapters.GridImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/account/feedback_activity")
public class FeedbackActivity extends BaseActicity implements IFeedbackPage{

    @Autowired
    protected IFeedbackPresenter presenter;
    @Autowired
    protected UserBean mUserBean;

    private EditText editFeedback;
    private EditText editContact;
    /**
     * Pictures chosen in the gallery; replaced in full by each picker result and handed to the
     * grid adapter, the preview and the upload loop.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    private DialogUtil.ProgressDialog dialog;
    private Handler handler = new Handler();
    private UploadFeedbackInfoEntity mUploadFeedbackInfoEntity;
    /**
     * URLs of the pictures uploaded so far, in selection order; cleared at each submit and sent
     * with the text.
     */
    private List<String> picUrls = new ArrayList<>();
    private String contact = "", description;
    /**
     * Index of the next picture to upload; reset to 0 on submit and advanced by uploadPicSuccess.
     */
    private int pos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mUploadFeedbackInfoEntity = new UploadFeedbackInfoEntity();
        setContentView(R.layout.activity_feedback);
        // Replaces any injected user with the one stored in shared preferences; its access token
        // and user id are read during the upload, so it must be non-null by the time the user
        // submits.
        mUserBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        dialog = new DialogUtil.ProgressDialog(this);
        dialog.setCancelable(false);
        // The presenter reports every result through this page, so this must be set before any
        // upload starts.
        presenter.setPage(this);
        initView();
    }

    private void initView(){
        View viewParentTitle = findViewById(R.id.goal_include);
        viewParentTitle.setBackground(getResources().getDrawable(R.drawable.bg_title));
        ((Button)viewParentTitle.findViewById(R.id.at_btn_left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)viewParentTitle.findViewById(R.id.at_tv_title)).setText(R.string.feedback);
        ((TextView)viewParentTitle.findViewById(R.id.at_tv_title)).setTextColor(Color.WHITE);
        viewParentTitle.findViewById(R.id.at_btn_right).setVisibility(View.GONE);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Four columns, matching the four-picture limit set on the adapter and on the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, new GridImageAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                addFeedbackPicture();
            }
        });
        adapter.setSelectMax(4);
        // Binds the current, still empty list before the adapter is attached to the view.
        refreshPictureSelect();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                switch (mediaType) {
                    // only images are previewed
                    case 1:
                        PictureSelector.create(FeedbackActivity.this).externalPicturePreview(position, selectList);
                        break;
                    default:
                        break;
                }
            }
        });
        ((Button)findViewById(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
        editFeedback = (EditText) findViewById(R.id.feedback_editText);
        editContact = (EditText) findViewById(R.id.feedback_phone_nuber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the delayed navigation posted by gotoMainActivity so it cannot run after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        if(dialog != null){
            dialog.cancel();
        }
    }

    @Override
    public void showDialog() {}

    @Override
    public void hideDialog() {
        dismissDialog();
    }

    /**
     * Every message also hides the progress dialog, so a failure message ends the submitting state
     * that showProgressDialog started.
     */
    @Override
    public void showMessage(String message) {
        showToast(message);
        hideDialog();
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void gotoMainActivity() {
        // Opens the main screen and finishes this one 1000 ms later; onDestroy removes this
        // runnable if the screen goes away first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build("/ui/account/main").navigation();
                finish();
            }
        }, 1000);

    }

    /**
     * Storing the URL before advancing pos keeps the URLs in selection order, and calling
     * uploadPic then starts the next picture or, after the last one, the text upload.
     */
    @Override
    public void uploadPicSuccess(String picUrl) {
        picUrls.add(picUrl);
        pos++;
        uploadPic();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled pick leaves the previous selection in place.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    refreshPictureSelect();
                    break;
            }
        }
    }

    /**
     * 添加图片
     */
    private void addFeedbackPicture(){
        // Opens the image picker for one to four images with the camera allowed and compression
        // on; uploadPic depends on that compression because it reads each item's compressed path.
        // The current list is preselected, so the result replaces it in full.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(4)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE )
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .glideOverride(160, 160)
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .openClickSound(true)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void refreshPictureSelect(){
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 提交反馈，检测反馈内容
     */
    private void submitFeedback() {
        // Text made only of spaces is not empty and passes this check.
        description = editFeedback.getText().toString();
        if(description == null || description.isEmpty()){
            showMessage(getString(R.string.yf_feedback_null));
        }else{
            showProgressDialog(getString(R.string.submitting));
            contact = editContact.getText().toString();
            // Reset before each run so that submitting again after a failed upload starts from the
            // first picture with no URLs left over.
            pos = 0;
            picUrls.clear();
            uploadPic();
        }
    }

    /**
     * 上传反馈照片
     */
    private void uploadPic(){
        // Example: with 2 pictures, pos 0 and 1 upload files, and at pos 2 the test 2 > 1 sends
        // the text. With no pictures, 0 > -1 sends the text at once.
        if(pos > selectList.size()-1){
            uploadFeedbackInfo();
        }else{
            // Uses the compressed copy's path, which the picker fills because it runs with
            // compress(true).
            final File file = new File(selectList.get(pos).getCompressPath());
            presenter.uploadFeedbackPicture(mUserBean.getAccessToken(), file);
        }
    }

    /**
     * 上传反馈内容
     */
    private void uploadFeedbackInfo(){
        mUploadFeedbackInfoEntity.setUserId(mUserBean.getUserId());
        mUploadFeedbackInfoEntity.setDeviceId(getDeviceID());
        mUploadFeedbackInfoEntity.setFirmwareVersion(getLocalFirmwareVersion());
        mUploadFeedbackInfoEntity.setModelString(getModelString());
        mUploadFeedbackInfoEntity.setLogType(1);
        mUploadFeedbackInfoEntity.setDescription(description);
        mUploadFeedbackInfoEntity.setContacts(contact);
        // Sends the URLs gathered during this submit; no file is attached to the text upload.
        mUploadFeedbackInfoEntity.setImgUrls(picUrls);
        mUploadFeedbackInfoEntity.setFile(null);
        presenter.uploadFeedbackInfo(mUploadFeedbackInfoEntity);
    }

    /**
     * 取消进度条
     */
    private void dismissDialog() {
        // Skips cancelling once the activity is finishing or destroyed, since onDestroy cancels
        // the dialog itself.
        if((!isFinishing())&&(!isDestroyed())) {
            dialog.cancel();
        }
    }

    /**
     * 显示进度条
     */
    private void showProgressDialog(final String msg) {
        // Posted to the UI thread so the dialog can be shown whichever thread calls this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show(msg);
            }
        });
    }

    private String getLocalFirmwareVersion(){ return "";}

    private String getDeviceID(){ return "fad";}

    private String getModelString(){ return "fda";}
}
