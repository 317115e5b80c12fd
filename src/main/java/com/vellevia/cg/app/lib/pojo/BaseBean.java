package com.vellevia.cg.app.lib.pojo;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 基本POJO类
 */
public class BaseBean extends BaseObservable implements Serializable {
}
