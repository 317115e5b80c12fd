package com.vellevia.cg.app.lib.net;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 返回基类
 */
public class BaseResponse extends BaseObservable implements Serializable {


}
