/*
 * Check-in screen that sets itself up only after coarse location permission is granted. doAction
 * asks PermissionUtil for that permission with request code 2. On success the annotated method
 * gives the binding, the student id and the scheduled-course id to the presenter, and it wires
 * three controls that each close the screen. If the permission is refused, the screen closes with
 * a toast. onRequestPermissionsResult forwards the system answer so PermissionUtil can reach the
 * annotated methods.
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
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityQiandaoBinding;
import com.rennevio.parent.home.mvp.persenter.QiandaoPersenter;
import com.rennevio.parent.home.mvp.view.QiandaoView;
import com.rennevio.parent.permission.PermissionFail;
import com.rennevio.parent.permission.PermissionSuccess;
import com.rennevio.parent.permission.PermissionUtil;

//签到
public class QiandaoActivity extends BaseActivity implements QiandaoView {
    private QiandaoPersenter mPresenter;
    private ActivityQiandaoBinding mBinding;
    private String studentId;
    private String arrangingCoursesId;

    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new QiandaoPersenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_qiandao;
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
        //适配6.0权限问题,如果已经申请并授权则执行grantLocationPermissionSuccess
        PermissionUtil.needPermission(this, 2, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @PermissionSuccess(requestCode = 2)
    private void grantLocationPermissionSuccess() {
        mBinding.setPersenter(mPresenter);//绑定监听
        // Unlike the other screens' presenters, this one also receives the activity itself,
        // alongside the binding and both ids.
        mPresenter.init(this, mBinding, arrangingCoursesId, studentId);
        mBinding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.finishImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @PermissionFail(requestCode = 2)
    private void grantLocationPermissionFail() {
        // finish does not end the method, so the toast below still runs after the close has been
        // requested.
        finish();
        Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void getExtras(Bundle bundle) {
        // Both ids are only stored here and used once the permission is granted.
        super.getExtras(bundle);
        studentId = bundle.getString("studentId");
        arrangingCoursesId = bundle.getString("arrangingCoursesId");

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Request code 2 from doAction comes back here, and PermissionUtil picks the success or
        // fail method whose annotation carries that code.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
