package com.vellevia.cg.app.lib.net;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 请求基类
 */
public class BaseRequest extends BaseObservable implements Serializable {


}
