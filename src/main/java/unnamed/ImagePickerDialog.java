/*
 * Shows a full-width bottom dialog offering album, camera and cancel. Album and camera first
 * request runtime permissions through PermissionHelper, with permission code 200 for storage and
 * 201 for camera. On a grant, the matching listener starts PhotoPicker with the result code given
 * to init and then closes the dialog; on a denial it shows a settings dialog or a toast. init must
 * be called before any button is used, since activity is otherwise null. Only the camera path
 * records a file path, read back through getImgPath.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;

import java.util.List;

public class ImagePickerDialog extends CenteredDialog implements View.OnClickListener {
    private BKBaseActivity    activity;
    private String[] cameraPermissions;
    private String[] storagePermissions;
    private String imagePath;
    /**
     * Result code for the picker or camera activity, set by init; separate from the permission
     * request codes 200 and 201.
     */
    private int            requestCode;
    private DialogEditHeadImgBinding binding;


    /**
     * Handles only permission code 200; other codes reaching this listener are ignored.
     */
    private PermissionListener storageListener = new PermissionListener() {
        @Override
        public void onGranted(int requestCode, @NonNull List<String> grantPermissions) {
            if (200 == requestCode) {
                // The picker is launched before the dialog is dismissed; showNow closes the dialog
                // rather than showing it.
                PhotoPicker.pickImage(activity, ImagePickerDialog.this.requestCode);
                ImagePickerDialog.this.showNow();

            }
        }

        @Override
        public void onDenied(int requestCode, @NonNull List<String> deniedPermissions) {
            if (200 == requestCode) {

                // A denial for good gets a dialog to the settings; otherwise only a message is
                // shown.
                if (PermissionHelper.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                    // Passes two strings into the formatted failure text: the permission's purpose
                    // and the feature that needs it.
                    String message = String.format(activity.getString(R.string.permission_message_permission_failed_insert), "数据读写", "用户信息保存");
                    // The settings dialog is created with the same code 200, and its negative
                    // button only closes it.
                    PermissionHelper.createDeniedDialog(activity, 200)
                            .setMessage(message)
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    activity.showShortToast("应用未获得存储权限，无法访问相册");
                }
            }
        }
    };
    private PermissionListener cameraListener  = new PermissionListener() {
        @Override
        public void onGranted(int requestCode, @NonNull List<String> grantPermissions) {
            // Handles only code 201; after a grant the camera is opened before the dialog is
            // dismissed.
            if (201 == requestCode) {
                // This is the only place imagePath is set; getImgPath() returns it.
                imagePath = PhotoPicker.takePhoto(activity, ImagePickerDialog.this.requestCode);
                ImagePickerDialog.this.showNow();
            }
        }

        @Override
        public void onDenied(int requestCode, @NonNull List<String> deniedPermissions) {
            if (201 == requestCode) {

                // Same split as the storage handler: a denial for good gets a settings dialog
                // built with code 201, otherwise a toast.
                if (PermissionHelper.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                    String message = String.format(activity.getString(R.string.permission_message_permission_failed_insert), "相机", "扫一扫");
                    PermissionHelper.createDeniedDialog(activity, 201)
                            .setMessage(message)
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    activity.showShortToast("应用未获得相机权限，无法拍照");
                }
            }
        }
    };

    public ImagePickerDialog(Context context) {
        this(context, R.style.BottomDialogStyle);
    }

    public ImagePickerDialog(Context context, int theme) {
        super(context, theme);
        // Builds the view and window layout at construction, so the dialog is ready before init
        // supplies the activity.
        setContext(context);
    }

    public void init(BKBaseActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    private void setContext(Context mContext) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout
                .dialog_edit_head_img, null, false);

        // All three buttons go to onClick in this class, which tells them apart by identity
        // against the binding's views.
        binding.btnChooseImgCancel.setOnClickListener(this);
        binding.btnChooseImgFromAlbum.setOnClickListener(this);
        binding.btnChooseImgFromCamera.setOnClickListener(this);

        setContentView(binding.getRoot());

        final Window window = getWindow();

        // Full-width dialog anchored to the bottom of the screen
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        Rect rect = new Rect();
        View view = window.getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // The permission arrays are filled here, at construction, so they are set before any click
        // can request them.
        cameraPermissions = new String[]{Manifest.permission.CAMERA};
        storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }


    @Override
    public void onClick(View v) {

        if (v == binding.btnChooseImgCancel) {
            // Cancel just dismisses through showNow; nothing is picked.
            this.showNow();
        } else if (v == binding.btnChooseImgFromAlbum) {
            this.chooseFromAlbum();
        } else if (v == binding.btnChooseImgFromCamera) {
            takePhoto();
        }
    }

    private void chooseFromAlbum() {
        try {
            // Asks for read and write storage together under code 200; the result goes to
            // storageListener.
            PermissionHelper.createRequester(activity)
                    .permission(storagePermissions)
                    .requestCode(200)
                    .callback(storageListener)
                    .rationale((requestCode, request) -> {
                        // When a rationale is due, a dialog explains the storage need; its cancel
                        // button ends the request with onCancel before closing.
                        PermissionHelper.createRationaleDialog(activity, request).setMessage(String.format(activity.getString(R.string.permission_message_permission_rationale_insert), "数据存储"))
                                .setNegativeButton(R.string.permission_cancel, (dialog, which) -> {
                                    request.onCancel();
                                    dialog.dismiss();
                                }).show();

                    })
                    .start();
        } catch (Exception e) {
            // Exceptions from building or starting the request are reported and swallowed; the
            // dialog stays open.
            ErrorLogger.report(e);
        }

    }


    private void takePhoto() {
        try {
            // Same flow as chooseFromAlbum but for the camera permission under code 201, handled
            // by cameraListener.
            PermissionHelper.createRequester(activity)
                    .permission(cameraPermissions)
                    .requestCode(201)
                    .callback(cameraListener)
                    .rationale((requestCode, request) -> {
                        PermissionHelper.createRationaleDialog(activity, request).setMessage(String.format
                                (activity.getString(R.string.permission_message_permission_rationale_insert), "相机"))
                                .setNegativeButton(R.string.permission_cancel, (dialog, which) -> {
                                    request.onCancel();
                                    dialog.dismiss();
                                }).show();

                    })
                    .start();
        } catch (Exception e) {
            // Also logs the message; String.valueOf turns a null message into the text "null".
            LogUtil.error("permission", String.valueOf(e.getMessage()));
            ErrorLogger.report(e);
        }

    }

    /**
     * Null until a camera grant has run PhotoPicker.takePhoto; the album path never sets it.
     */
    public String getImgPath() {
        return imagePath;
    }

    public void showNow() {
        // Only dismisses, and only when the dialog is showing; otherwise it does nothing.
        if (this.isShowing()) {
            this.dismiss();
        }

    }

}
