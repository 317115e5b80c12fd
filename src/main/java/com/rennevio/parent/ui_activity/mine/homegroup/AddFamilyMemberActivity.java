/*
 * Shows one of two QR codes in a single image view, switched by one button. One code encodes a
 * join link carrying the current user's userId from AppConst; the other encodes a fixed web page
 * for downloading the app. Both bitmaps are built once in onCreate at the same size with the same
 * center icon. The showJoinCodeNext flag decides which code, caption and button label the next
 * press shows.
 */
package com.rennevio.parent.ui_activity.mine.homegroup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevio.parent.AppConst;
import com.rennevio.parent.R;
import com.github.yoojia.qrcode.qrcode.QRCodeEncoder;

public class AddFamilyMemberActivity extends AppCompatActivity {

    @BindView(R.id.codeImageView)
    ImageView codeImageView;
    /**
     * Holds the join link code; it is built once in onCreate and reused on every toggle.
     */
    Bitmap joinQrCode;
    Bitmap downloadQrCode;
    Bitmap centerImage;
    @BindView(R.id.mTv)
    TextView mTv;
    @BindView(R.id.mBtn)
    Button mBtn;
    boolean showJoinCodeNext = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_member);
        ButterKnife.bind(this);

        // 444 dp in pixels, used for both width and height of each code; at density 2.0 this is
        // (int)(888 + 0.5) = 888 px.
        int codeSize = dip2px(this, 444);
        // 生成二维码
        centerImage = BitmapFactory.decodeResource(getResources(),R.drawable.icon_about);
        // The userId is read from AppConst once at creation time, so the join code reflects the
        // user logged in when the screen opened.
        joinQrCode = new QRCodeEncoder.Builder()
                .width(codeSize)
                .height(codeSize)
                .paddingPx(0)
                .marginPt(3)
                .centerImage(centerImage)
                .build()
                .encode("familyapp://qrcode/family?userid="+ AppConst.getInstance().getString("userId"));
        downloadQrCode = new QRCodeEncoder.Builder()
                .width(codeSize)
                .height(codeSize)
                .paddingPx(0)
                .marginPt(3)
                .centerImage(centerImage)
                .build().encode("http://m.familyapp.example/h5/parent_download.html");
        codeImageView.setImageBitmap(downloadQrCode);
        // showJoinCodeNext starts true, so this first click swaps in joinQrCode and its text. The screen
        // therefore opens on the join code, not on the download code set just above.
        mBtn.performClick();
    }

    @OnClick({R.id.finishLinearLayout, R.id.mBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finishLinearLayout:
                this.finish();
                break;
            case R.id.mBtn:
                // showJoinCodeNext true means the next press shows the join code; false means it shows the
                // download code.
                if (showJoinCodeNext){
                    mTv.setText("新家庭成员下载并安装app后,扫描此二维码便可加入到家庭组中");
                    mBtn.setText("下载APP客户端");
                    codeImageView.setImageBitmap(joinQrCode);
                    showJoinCodeNext = false;
                }else{
                    mTv.setText("扫码下载APP");
                    mBtn.setText("加入家庭组");
                    codeImageView.setImageBitmap(downloadQrCode);
                    showJoinCodeNext = true;
                }
                break;
        }
    }

    /**
     * Adding 0.5 before the int cast rounds a positive result to the nearest pixel: 333 dp at
     * density 1.5 gives 499.5 + 0.5 = 500.
     */
    public static int dip2px(Context context, double dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }
}
