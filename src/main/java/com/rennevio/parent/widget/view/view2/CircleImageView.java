package com.rennevio.parent.widget.view.view2;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ImageView that shows its picture in a circle. The background (a coloured circle) stays
 * visible as a ring of about 2dp around it.
 */
public class CircleImageView extends com.vellevia.cg.app.lib.view.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float inset() {
        return 2 * getResources().getDisplayMetrics().density;
    }
}
