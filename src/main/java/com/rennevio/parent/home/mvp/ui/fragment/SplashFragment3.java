/*
 * Last page of the start-up pages, with one button that decides where the user goes next. If a
 * token, a user name and a password are all stored, it opens the chat conversation list; otherwise
 * it opens LoginActivity. In both cases the host activity is finished.
 */
package com.rennevio.parent.home.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennevio.parent.AppConst;
import com.rennevio.parent.R;
import com.rennevio.parent.login.activity.LoginActivity;

import io.rong.imkit.RongIM;

public class SplashFragment3 extends Fragment implements View.OnClickListener {

    private View mRootView;
    private TextView btgoto;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached and reused when the fragment's view is recreated.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_splash3, container, false);
        }
        // A view can have only one parent. Detaching the cached root from its old parent avoids an
        // IllegalStateException when it is added again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        btgoto= mRootView.findViewById(R.id.bt_goto);
        btgoto.setOnClickListener(this);


        return mRootView;
    }
    private void gotoHomeActivity() {
        String userName = AppConst.getInstance().getString("userName", "");
        String pwd = AppConst.getInstance().getString("pwd", "");

        // Missing keys default to "", so any absent value sends the user to login.
        if (!AppConst.getInstance().getString("token", "").isEmpty() && !userName.isEmpty() && !pwd.isEmpty()) {
            // 已有登录信息，直接进入融云会话列表
            RongIM.getInstance().startConversationList(getActivity());
            getActivity().finish();
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        // Runs after either branch, so Back from the next screen does not return to these pages.
        getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        gotoHomeActivity();
    }
}
