/*
 * Operations-center message screen that shows an unread-count badge and starts QR code scanning
 * once camera permission is granted. The badge starts from the count passed in the launch bundle
 * and later follows event-bus events with flag 8007: a nonzero count shows it and zero hides it.
 * Scanning begins when the presenter calls OnSao, which asks PermissionUtil for the camera.
 * PermissionUtil then routes the result to the methods annotated with request code 0, which open
 * the scanner on success or show a toast on refusal.
 */
package com.rennevio.parent.home.mvp.ui.activity;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.vellevia.cg.app.lib.activity.BaseActivity;
import com.vellevia.cg.app.lib.mvp.presenter.BasePresenter;
import com.vellevia.cg.app.lib.pojo.EventBusBean;
import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityOperationBinding;
import com.rennevio.parent.home.mvp.persenter.OperationPersenter;
import com.rennevio.parent.home.mvp.view.OperationView;
import com.rennevio.parent.permission.PermissionFail;
import com.rennevio.parent.permission.PermissionSuccess;
import com.rennevio.parent.permission.PermissionUtil;

//运营中心(消息)
public class OperationActivity extends BaseActivity implements OperationView {
    private OperationPersenter mPresenter;//初始化p层
    private ActivityOperationBinding mBinding;//初始化v层
    /**
     * Initial badge count from the launch bundle. It is 0 when the key is absent, which hides the
     * badge.
     */
    private int n = 0;

    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new OperationPersenter(this);//使用构造方法绑定
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_operation;
    }

    @Override
    protected ViewDataBinding initDataBinding() {
        if (mBinding == null) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutResID());
        }
        return mBinding;
    }

    @Override
    protected void doAction() {
        mBinding.setPresenter(mPresenter);//绑定
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // For example, n = 3 shows the badge with the text "3", while n = 0 hides it with GONE so
        // it takes no layout space.
        if (n != 0) {
            mBinding.tvNotice.setVisibility(View.VISIBLE);
            mBinding.tvNotice.setText(n + "");
        } else {
            mBinding.tvNotice.setVisibility(View.GONE);
        }
        mBinding.finishLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void getExtras(Bundle bundle) {
        super.getExtras(bundle);
        n = bundle.getInt("n", 0);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards the system result so PermissionUtil can call the annotated success or fail
        // method for the matching request code.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @Override
    public void OnSao() {
        // Request code 0 must match the codes on the success and fail annotations below, or
        // neither of them is reached.
        PermissionUtil.needPermission(this, 0, Manifest.permission.CAMERA);
    }


    //获取相机权限
    @PermissionSuccess(requestCode = 0)
    private void grantPermissionSuccess() {
        IntentUtil.gotoActivity(OperationActivity.this, QRCodeScanActivity.class, new Bundle());
    }

    @PermissionFail(requestCode = 0)
    private void grantPermissionFail() {
        Toast.makeText(this, "照相机权限被拒绝", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEventBus(EventBusBean eventBusBean) {
        super.onEventBus(eventBusBean);
        // The same show or hide rule as in doAction, applied to the count carried by the event.
        // For example, a count of 5 shows "5".
        if (eventBusBean.getFlag() == 8007) {
            if (eventBusBean.getNumber() != 0) {
                mBinding.tvNotice.setVisibility(View.VISIBLE);
                mBinding.tvNotice.setText(eventBusBean.getNumber() + "");
            } else {
                mBinding.tvNotice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
