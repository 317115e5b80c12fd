/*
 * Horizontal LinearLayout that, on each addImages call, replaces its children with one
 * CircleImageView per URL, loaded through ImageUtil and sized from a dimension resource.
 */
package com.vellevia.cg.app.lib.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vellevia.cg.app.lib.R;
import com.vellevia.cg.app.lib.util.ImageUtil;

import java.util.List;

public class ImageVerticalContainer extends LinearLayout {

	protected LayoutInflater mInflater;

	public ImageVerticalContainer(Context context) {
		super(context);
		init(context);
	}
	
	public ImageVerticalContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public ImageVerticalContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	protected void init(Context context){
		// Set after the superclass has read XML attributes, so any XML orientation is overridden.
		setOrientation(HORIZONTAL);
		mInflater = LayoutInflater.from(context);
	}

	public void addImages(List<String> imgs) {
		addImages(imgs, 0);
	}

	public void addImages(List<String> imgs,int imgSize) {
		// imgSize is a dimension resource id; 0 falls back to the default size
		if(imgSize == 0){
			imgSize = R.dimen.y38;
		}

		// Clearing first makes repeated calls replace the images instead of appending.
		removeAllViews();
		CircleImageView circleImageView;
		Context context = getContext();
		// One LayoutParams object is shared by every image, so all children get the same square
		// size.
		LayoutParams layoutParams = new LayoutParams(getResources().getDimensionPixelSize(imgSize), getResources().getDimensionPixelSize(imgSize));
		// The margin is 15 raw pixels, not scaled by density.
		layoutParams.rightMargin = 15;
		layoutParams.weight = 1;

		// An empty list leaves the container empty; a null list throws NullPointerException.
		for(String url : imgs){
			circleImageView = new CircleImageView(context);
			circleImageView.setLayoutParams(layoutParams);
			circleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageUtil.loadAsBitmap(url, circleImageView);
			addView(circleImageView);
		}
		requestLayout();
	}

}
