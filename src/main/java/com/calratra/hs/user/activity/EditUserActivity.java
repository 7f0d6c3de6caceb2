/*
 * Lets a logged-in user change their avatar, gender and nickname, sending each one to the server
 * on its own through updateProfile. Gender is sent as soon as a choice is made in GenderDialog.
 * The nickname is sent when the field loses focus after gaining it, or when the page is finished
 * while an edit is pending; in that case finish waits for the save. An avatar change runs through
 * onActivityResult: a gallery pick (request 1) or a camera shot (request 2) goes to
 * PhotoPicker.cropImage, and a result with request 3 is uploaded. The camera file path is kept
 * across recreation through onSaveInstanceState.
 */
package com.calratra.hs.user.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.receive.user.userinfo.LoginInfoGetter;

import java.io.File;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.LoginManager;
import unnamed.ResultSubscriber;
import unnamed.PortraitUploader;
import unnamed.PhotoPicker;
import unnamed.EditUserBinding;
import unnamed.ResponseObservable;
import unnamed.ImagePickerDialog;
import unnamed.GenderDialog;
import unnamed.Messenger;
import unnamed.ImageLoader;
import android.databinding.DataBindingUtil;

public class EditUserActivity extends BKBaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    private EditUserBinding binding;
    private LoginInfoGetter loginInfo;
    private ImagePickerDialog photoDialog;
    /**
     * Camera image path restored from saved state. onActivityResult uses it when photoDialog is
     * null, as it is after the activity has been recreated.
     */
    private String savedImgPath;
    /**
     * Last nickname known to be saved. The field is reset to it when an edit is empty or
     * unchanged, or when the server rejects an update.
     */
    private String originalNickname;
    /**
     * Set when the nickname field gains focus and cleared when a save is skipped or succeeds.
     * finish() checks it to decide whether to save before closing.
     */
    private boolean nicknameChanged = false;

    /**
     * Never changed in this class. It is passed to photoDialog.init, and onActivityResult only
     * crops when it is still 3.
     */
    private int pickMode = 3;

    /**
     * Opens the editor only for a logged-in user. Otherwise it shows a toast and hands an empty
     * intent to the login jump manager.
     */
    public static void start(Context context){
        if (LoginManager.getInstance(context).isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(context, ActivityRouter.resolveAlias(EditUserActivity.class));
            context.startActivity(intent);
        } else {
            // 未登录
            Messenger.getInstance(context).showToast("请先登录");
            Intent jumpIntent = new Intent();
            MainApplication.getActivityJumpManager().jumpToLogin(context, jumpIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path must be restored here because after recreation onActivityResult can arrive
        // before any new photoDialog exists.
        if (savedInstanceState != null) {
            savedImgPath = savedInstanceState.getString("imgPath");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user);
        binding.genderLayout.setOnClickListener(this);
        binding.avatarLayout.setOnClickListener(this);

        loginInfo = LoginManager.getInstance(this).getLoginInfo();
        // If the login info reports no login, the avatar, mobile, nickname and gender views keep
        // their layout defaults.
        if (loginInfo.isLogined()) {
            ImageLoader.load(loginInfo.getPortraitPath(), binding.avatarImage, R.drawable.ic_default_head);
            binding.mobileText.setText(loginInfo.getMobile());
            binding.nicknameEdit.setText(loginInfo.getNickName());
            // Only the exact values 男 and 女 are shown. Any other value, including null, shows an
            // empty gender.
            if ("男".equals(loginInfo.getGender())) {
                binding.genderText.setText("男");
            } else if ("女".equals(loginInfo.getGender())) {
                binding.genderText.setText("女");
            } else {
                binding.genderText.setText("");
            }
        }
        // Taken after setText, so the baseline equals whatever the field shows at start.
        originalNickname = binding.nicknameEdit.getText().toString();
        binding.nicknameEdit.setOnFocusChangeListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Prefers the live dialog's path and falls back to the restored one, so the path survives
        // being recreated more than once.
        outState.putString("imgPath", photoDialog != null ? photoDialog.getImgPath() : savedImgPath);
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing avoids a leaked-window error when the activity
        // is destroyed.
        if (photoDialog != null) {
            if (photoDialog.isShowing()) {
                photoDialog.dismiss();
            }
            photoDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (binding.avatarLayout == v) {
            // A new dialog is created on each tap and replaces the field, so onActivityResult
            // reads the path from the most recent one.
            photoDialog = new ImagePickerDialog(this);
            photoDialog.init(this, 3);
            // Showing a dialog on a finishing activity can fail with a bad window token, so the
            // show is skipped then.
            if (!isFinishing()) {
                photoDialog.show();
            }
        } else if (binding.genderLayout == v) {
            GenderDialog genderDialog = new GenderDialog(this);
            genderDialog.setOnGenderSelectedListener(new GenderDialog.OnGenderSelectedListener() {
                @Override
                public void onGenderSelected(final String showText, final String gender) {
                    // showText is the label put in the view, while gender is the value sent to the
                    // server and stored in the login info.
                    updateProfile("gender", gender, new OnSuccessCallback() {
                        @Override
                        public void onSuccess() {
                            LoginManager.getInstance(EditUserActivity.this).getLoginInfo().setGender(gender);
                            LoginManager.getInstance(EditUserActivity.this).refreshUserInfo();
                            binding.genderText.setText(showText);
                            showToast("性别更新成功！");
                        }
                    });
                }
            });
            if (!isFinishing()) {
                genderDialog.show();
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus marks a possible edit. Losing focus saves only if focus had been gained
        // since the last reset. saveNickname itself skips the network call when the text is
        // unchanged.
        if (v == binding.nicknameEdit) {
            if (hasFocus) {
                nicknameChanged = true;
                return;
            }
            if (nicknameChanged) {
                saveNickname(false);
            }
            nicknameChanged = false;
        }
    }

    private void saveNickname(final boolean finishAfter) {
        final String nickname = binding.nicknameEdit.getText().toString();
        // Empty or unchanged text is never sent. When closing, the flag is cleared before
        // finish(), so the override falls through to super.finish instead of calling saveNickname
        // again.
        if (originalNickname.equals(nickname) || TextUtils.isEmpty(nickname)) {
            binding.nicknameEdit.setText(originalNickname);
            if (finishAfter) {
                nicknameChanged = false;
                finish();
            }
        } else {
            updateProfile("nickname", nickname, new OnSuccessCallback() {
                @Override
                public void onSuccess() {
                    if (finishAfter) {
                        showShortToast("更新昵称成功！");
                    } else {
                        showToast("更新昵称成功！");
                    }
                    binding.nicknameEdit.setText(nickname);
                    LoginManager.getInstance(EditUserActivity.this).getLoginInfo().setNickName(nickname);
                    LoginManager.getInstance(EditUserActivity.this).refreshUserInfo();
                    // Becomes the new baseline, so repeating the same text later is skipped.
                    originalNickname = nickname;
                    // Cleared before the delayed finish, so the overridden finish closes the page
                    // instead of saving again.
                    nicknameChanged = false;
                    if (finishAfter) {
                        // 延时100毫秒后关闭页面
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EditUserActivity.this.finish();
                            }
                        }, 100);
                    }
                }
            });
        }
    }

    /**
     * Turns loading on, sends one field ("gender" or "nickname") with its value, and handles the
     * reply on the UI executor. On a success result it hides loading and runs the callback. On a
     * failure result the nickname field is reset to originalNickname for either type, and the
     * server message is shown.
     */
    private void updateProfile(final String type, String content, final OnSuccessCallback callback) {
        this.setLoading(true);
        ApiClient.getInstance(this).updateUser(type, content).subscribe(new ResultSubscriber<SimpleResult, Object>() {
            @Override
            public Object onSuccess(SimpleResult object) {
                setLoading(false);
                if (object.isSucceed()) {
                    if (null != callback) {
                        callback.onSuccess();
                    }
                } else {
                    binding.nicknameEdit.setText(originalNickname);
                    showShortToast(object.getMessage());
                }
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    /**
     * Catches closing while a nickname edit is pending so the edit is saved first. saveNickname
     * then calls finish again after the flag is cleared, either at once or 100 ms after a
     * successful save.
     */
    @Override
    public void finish() {
        if (nicknameChanged) {
            saveNickname(true);
        } else {
            super.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled picks, shots and crops are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // 相册选图后裁剪
                if (data != null && this.pickMode == 3) {
                    PhotoPicker.cropImage(this, data.getData(), 1, 800, 800);
                }
            } else if (requestCode == 2) {
                // 拍照后裁剪
                String imgPath = photoDialog != null ? photoDialog.getImgPath() : savedImgPath;
                // The path comes from the dialog that launched the camera, or from saved state if
                // the activity was recreated in between. A missing path shows an error toast
                // instead of cropping.
                if (this.pickMode == 3 && imgPath != null) {
                    PhotoPicker.cropImage(this, Uri.fromFile(new File(imgPath)), 2, 800, 800);
                } else {
                    showShortToast("获取图片数据出错");
                }
            } else {
                if (requestCode == 3) {
                    // 裁剪完成后上传头像
                    File file = PortraitUploader.getInstance(this).getSaveFileFromIntent(data);
                    // The file recovered from the crop result is uploaded with binding.avatarImage
                    // passed in and no callback.
                    PortraitUploader.getInstance(this).uploadAvatar(file.getPath(), binding.avatarImage, null);
                }
            }
        }
    }

    /**
     * Run by updateProfile only after the server reports success.
     */
    interface OnSuccessCallback {
        void onSuccess();
    }
}
