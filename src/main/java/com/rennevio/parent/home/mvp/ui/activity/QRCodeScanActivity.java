/*
 * Runs a live camera preview, decodes any QR code in the captured frames off the main thread and
 * acts on the decoded text. Once the preview reports that the camera has started, auto capture
 * begins and each captured bitmap goes to mCaptureCallback. The callback shows the frame, decodes
 * it on the computation scheduler and handles the text on the main thread. A family-invitation
 * code stops capture and posts a join request, whose reply is shown as a toast before the screen
 * closes. Any other text stops capture and is opened in a web view.
 */
package com.rennevio.parent.home.mvp.ui.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.R;
import com.rennevio.parent.home.model.AddSgin;
import com.rennevio.parent.home.mvp.model.Code;
import com.rennevio.parent.home.net.HomeApiService;
import com.rennevio.parent.message.mvp.ui.activity.WebViewActivity;
import com.rennevio.parent.model.HttpRequest;
import com.rennevio.parent.util.ToastUtil;
import com.github.yoojia.qrcode.camera.CameraPreviewView;
import com.github.yoojia.qrcode.camera.CaptureCallback;
import com.github.yoojia.qrcode.camera.LiveCameraView;
import com.github.yoojia.qrcode.qrcode.QRCodeDecoder;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//扫码
public class QRCodeScanActivity extends AppCompatActivity {
    public static final String TAG = QRCodeScanActivity.class.getSimpleName();
    private LiveCameraView mLiveCameraView;
    private ImageView mCaptureImage;
    private TextView mContentView;
    private ImageView back;
    private ImageView scanLine;
    private LinearLayout finishImageBtn;
    private String studentId;
    private String arrangingCoursesId;
    /**
     * Holds the most recent network subscription. requestData cancels any earlier one before
     * storing its own.
     */
    private Subscription subscription;

    /**
     * 显示扫描结果的回调
     */
    private final CaptureCallback mCaptureCallback = new CaptureCallback() {
        @Override
        public void onCaptured(Bitmap bitmap) {
            Log.i(TAG, "-> Got bitmap, show to capture view");
            mCaptureImage.setImageBitmap(bitmap);
            // 识别二维码
            Observable.just(bitmap)
                    .map(new Func1<Bitmap, String>() {
                        // A new decoder is built for every captured frame, because this Func1 is
                        // created inside onCaptured.
                        private final QRCodeDecoder decoder = new QRCodeDecoder.Builder().build();

                        @Override
                        public String call(Bitmap bmp) {
                            return decoder.decode(bmp);
                        }
                    }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(String text) {
                            try {
                                // Text holding the family-invitation path counts as an invite.
                                // Capture stops so no further frames are decoded, and the user id
                                // is whatever remains after removing the full link prefix; for
                                // example, that prefix followed by 42 yields "42".
                                if (text.contains("qrcode/family?userid")) {
                                    mLiveCameraView.stopAutoCapture();
                                    requestfamilyApply(text.replace("familyapp://qrcode/family?userid=", ""));
                                } else if (text.contains("qrcode/family?userid")) {
                                    requestfamilyApply(text.replace("yizhiniao://qrcode/family?userid=", ""));
                                } else {
                                    mLiveCameraView.stopAutoCapture();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "易知鸟");
                                    bundle.putString("url", text);
                                    IntentUtil.gotoActivity(QRCodeScanActivity.this, WebViewActivity.class, bundle);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });

        }

    };

    /**
     * Sends a sign-in record carrying the given longitude and latitude through postAddSign. The
     * record is turned into JSON only for the log line.
     */
    void requestData(String longitude, String latitude) {
        AddSgin addSgin = new AddSgin();
        addSgin.setStudentId("2");
        addSgin.setArrangingCoursesId("15");
        addSgin.setLongitude(longitude);
        addSgin.setLatitude(latitude);
        Gson gson = new Gson();
        Log.i("yizhiniao", gson.toJson(addSgin));
        Observable<Code> call = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).postAddSign(addSgin);
        // 避免重复订阅
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        subscription = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Code>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message contains "500" reach the user, as a
                        // server-busy toast; other failures show nothing.
                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(QRCodeScanActivity.this, "服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(Code jsonObject) {

                    }
                });

    }

    /**
     * Posts a family-join request for the decoded user id. The reply decides which toast appears,
     * and the screen closes in both cases.
     */
    void requestfamilyApply(String familyUserId) {
        AddSgin addSgin = new AddSgin();
        addSgin.setFamilyUserId(familyUserId);
        Observable<Code> call = HttpRequest.getHttpRequest().getApiService(HomeApiService.class).postfamilyApply(addSgin);
        subscription = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Code>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e.getMessage() != null && e.getMessage().contains("500")) {
                            ToastUtil.showToast(QRCodeScanActivity.this, "服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(Code jsonObject) {
                        // Status is compared as the string "200". A match shows a
                        // waiting-for-approval toast; anything else shows the server's own
                        // message.
                        if (jsonObject.getStatus().equals("200")) {
                            ToastUtil.showToast(QRCodeScanActivity.this, "申请成功，等待家庭组成员同意");
                            finish();
                        } else {
                            ToastUtil.showToast(QRCodeScanActivity.this, jsonObject.getMessage());
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while the camera preview is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_scan);
        finishImageBtn = findViewById(R.id.finishImageBtn);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        finishImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        scanLine = findViewById(R.id.capture_scan_line);
        // Moves the scan line down from the top of its parent to 90% of the parent's height over
        // 4.5 seconds. Repeat count -1 is INFINITE, and RESTART jumps it back to the top each
        // time.
        Animation mAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
                0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        mAnimation.setDuration(4500);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        studentId = getIntent().getStringExtra("studentId");
        arrangingCoursesId = getIntent().getStringExtra("arrangingCoursesId");
        scanLine.startAnimation(mAnimation);
        mCaptureImage = findViewById(R.id.capture_image);
        mContentView = findViewById(R.id.content);
        mLiveCameraView = findViewById(R.id.capture_preview_view);
        // Capture follows the camera's lifecycle: it starts only after the preview reports that
        // the camera is open, and it stops when the camera stops.
        mLiveCameraView.setPreviewReadyCallback(new CameraPreviewView.PreviewReadyCallback() {

            @Override
            public void onStarted(Camera camera) {
                Log.i(TAG, "-> Camera started, start to auto capture");
                mLiveCameraView.startAutoCapture(1000, mCaptureCallback);
            }

            @Override
            public void onStopped() {
                Log.i(TAG, "-> Camera stopped");
                mLiveCameraView.stopAutoCapture();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
