/*
 * Login screen: it requests storage and camera permissions if any is missing, restores the saved
 * user name and, when remembered, the password, and highlights whichever input has focus. Logging
 * in takes two requests in a row: login with the MD5 hash of the password returns the user, then
 * accessToken for that user's id returns a token. Only after both succeed are the token, login
 * state, credentials and user saved through ShareUtils and HomeActivity started; the loading
 * dialog from BaseActivity stays up across both calls and is dismissed at the end of either path.
 */
package com.cyrevel.fxmd.evaluation.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.utils.ConstantUtils;
import com.lornevik.utils.MD5Utils;
import com.lornevik.utils.PermissionUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.dialog.LoadingDialog;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import org.jetbrains.annotations.NotNull;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.et_login_user_name)
    EditText etLoginUserName;
    @BindView(R.id.lin_login_user_name)
    RelativeLayout linLoginUserName;
    @BindView(R.id.view_user_name_line)
    View viewUserNameLine;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.lin_login_password)
    RelativeLayout linLoginPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.view_pwd_line)
    View viewPwdLine;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        checkPermission();
        initView();
    }

    private void checkPermission() {
        getPackageManager();
        // Each check returns a PackageManager status; one missing permission of the three is
        // enough to request all three.
        int readPermission = PermissionUtils.checkPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int writePermission = PermissionUtils.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int cameraPermission = PermissionUtils.checkPermission(this, "android.permission.CAMERA");
        boolean readGranted = readPermission == PackageManager.PERMISSION_GRANTED;
        boolean writeGranted = writePermission == PackageManager.PERMISSION_GRANTED;
        boolean cameraGranted = cameraPermission == PackageManager.PERMISSION_GRANTED;

        if (!readGranted || !writeGranted || !cameraGranted) {
            initPermission();
        }

    }

    private void initPermission() {
        // The listener only warns: a toast when write or camera permission is denied, nothing for
        // read, and login goes on either way.
        PermissionUtils.setRequestPermissionListListener(new PermissionUtils.OnRequestPermissionListListener() {
            @Override
            public void onRequestPermission(String permission, int grantResult) {
                if (TextUtils.equals("android.permission.WRITE_EXTERNAL_STORAGE", permission)) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.show("关闭读写权限会导致图片上传失败，如有需要请在权限设置中打开");
                    }
                }

                if (TextUtils.equals("android.permission.CAMERA", permission)) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.show("关闭摄像头权限会导致人脸识别不能使用，如有需要请在权限设置中打开");
                    }
                }
            }
        });
        // The answers arrive in onRequestPermissionsResult, tied to this call by
        // ConstantUtils.REQUEST_PERMISSION.
        PermissionUtils.requestPermissionList(this, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, ConstantUtils.REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to PermissionUtils, the same class the listener from initPermission
        // was registered with.
        PermissionUtils.onRequestPermissionListResult(requestCode, permissions, grantResults);
    }

    private void initView() {
        // Opening this screen marks the user as logged out until getToken succeeds.
        ShareUtils.saveLoginState(false);
        // Binding happens here, after setContentView in onCreate and before setEditTextViewChoice,
        // which uses the bound fields.
        ButterKnife.bind(this);
        setEditTextViewChoice();

        boolean statePW = ShareUtils.getSavePWState();
        String userName = ShareUtils.getUserName();
        etLoginUserName.setText(userName);
        // The password is filled in only when the remember flag is on and a user name was saved;
        // with the flag on and no saved name the field stays blank, while the checkbox still
        // mirrors the flag.
        if (statePW) {
            if (!TextUtils.isEmpty(userName)) {
                etLoginPassword.setText(ShareUtils.getPassWord());
            }
        }
        checkBox.setChecked(statePW);

    }

    private void setEditTextViewChoice() {
        etLoginUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus restyles: the focused field's line and icon switch to the
                // theme color and selected icon, the other field's to the plain ones; losing focus
                // changes nothing.
                if (hasFocus) {
                    viewUserNameLine.setBackgroundColor(getResources().getColor(R.color.themeColor));
                    viewPwdLine.setBackgroundColor(getResources().getColor(R.color.LineColor));
                    ivAccount.setImageResource(R.drawable.icon_account_selected);
                    ivPassword.setImageResource(R.drawable.icon_pwd_unselect);

                }
            }
        });
        etLoginPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewUserNameLine.setBackgroundColor(getResources().getColor(R.color.LineColor));
                    viewPwdLine.setBackgroundColor(getResources().getColor(R.color.themeColor));
                    ivAccount.setImageResource(R.drawable.icon_account_unselect);
                    ivPassword.setImageResource(R.drawable.icon_pwd_selectedd);
                }
            }
        });
    }


    @OnClick(R.id.bt_login)
    public void onViewClicked() {
        login();
    }

    private void login() {
        String userCode = etLoginUserName.getText().toString();
        String password = etLoginPassword.getText().toString();
        // An empty account or password stops here with a toast, before any dialog or request.
        if (TextUtils.isEmpty(userCode)) {
            ToastUtils.show("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return;
        }

        LoadingDialog loadingDialog = showLoading();
        // The dialog ignores outside taps and back, so it stays up until a callback below
        // dismisses it.
        loadingDialog.setCanClickBGDismiss(false);
        loadingDialog.setCancelable(false);
        // The password is sent as its MD5 hash; the plain text is kept for saving once the token
        // arrives.
        RetrofitRequest.getInstance().getNormalRetrofit().login(userCode, MD5Utils.getMD5Code(password)).enqueue(new BaseCallback<BaseResponseNew<UserBean>>(this
                .toString(), false) {
            @Override
            public void onSuccess(@NotNull BaseResponseNew<UserBean> response) {
                // The loading dialog is left open here; getToken dismisses it.
                getToken(response.getData(), userCode, password);
            }

            @Override
            public void onFailed(int code, @NotNull String message) {
                dismissLoading();
                // Code 20012 gets a fixed wrong-account-or-password toast; any other code shows
                // the server's message.
                if (code == 20012) {
                    ToastUtils.show("账号或密码错误");
                } else {
                    ToastUtils.show(message);
                }
            }
        });
    }

    private void getToken(final UserBean userBean, final String userCode, final String password) {
        // Asks for an access token for the returned user id, a fixed client string and this
        // device's id.
        RetrofitRequest.getInstance().getNormalRetrofit().accessToken(userBean.getUserId(), "mfl-client-mobile",
                ShareUtils.getDeviceId()).enqueue(new BaseCallback<BaseResponseNew<String>>(LoginActivity.this.toString()) {
            @Override
            public void onSuccess(@NotNull BaseResponseNew<String> response) {
                dismissLoading();
                ShareUtils.saveToken(userBean.getUserId(), response.getData());
                ShareUtils.saveLoginState(true);
                // An unchecked box saves an empty password, so the next visit to this screen fills
                // nothing in.
                ShareUtils.savePassword(checkBox.isChecked() ? password : "");
                ShareUtils.saveUserName(userCode);
                ShareUtils.saveUserBean(userBean);
                ShareUtils.saveSavePWState(checkBox.isChecked());
                // HomeActivity reads the user from ShareUtils in onCreate, so all saving comes
                // before this start.
                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                // finishWithNoAnim keeps the slide set by startActivity instead of replacing it
                // with finish's animation, and removes this screen so back from home does not
                // return here.
                finishWithNoAnim();
            }

            @Override
            public void onFailed(int code, @NotNull String message) {
                // A token failure only closes the dialog: nothing is saved and the user stays on
                // this screen.
                dismissLoading();
            }
        });
    }

}
