/*
 * Test screen for three flows: picking a file through a system chooser, recording audio and
 * converting it to MP3 with AudioRecorder2Mp3Util, and uploading either file to Qiniu storage. A
 * successful pick is stored in uploadFilePath by onActivityResult. uploadFile and uploadRecorder
 * both go through upLoad, which gets a token on the calling thread and runs the put on a new
 * thread. On success, Picasso loads the server copy into tupian. The recorder in util and the
 * canClean flag are shared by audioRecorder and transcoding, so transcoding does nothing until
 * recording has been started.
 */
package com.rennevio.parent.test;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevio.parent.AppConst;
import com.rennevio.parent.R;
import com.rennevio.parent.util.AudioRecorder2Mp3Util;
import com.rennevio.parent.util.FileUtils;
import com.rennevio.parent.util.QiNiuToken;
import com.rennevio.parent.util.RandomUtils;
import com.rennevio.parent.util.ToastUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends AppCompatActivity{

    @BindView(R.id.tupian)
    ImageView tupian;
    @BindView(R.id.audioRecorderBtn)
    TextView audioRecorderBtn;
    @BindView(R.id.transcodingBtn)
    TextView transcodingBtn;
    @BindView(R.id.uploadRecoderBtn)
    TextView uploadRecoderBtn;


    private ImageView uploadResultImageView;
    private ProgressBar uploadProgressBar;
    private TextView uploadSpeedTextView;
    private TextView uploadFileLengthTextView;
    private TextView uploadPercentageTextView;
    private LinearLayout uploadStatusLayout;

    /**
     * Set only by a successful pick in onActivityResult; until then it is null, and uploadFile
     * passes that null on to upLoad.
     */
    private String uploadFilePath;

    private long uploadLastTimePoint;
    private long uploadLastOffset;
    private long uploadFileLength;
    private String audioRecorderPath;

    private TestActivity context;
    private static final int REQUEST_CODE = 8090;// 选择文件的请求码

    /**
     * Becomes true after the first recording starts, so every later press of the record button
     * calls util.cleanFile(3) before recording again, including on a freshly created recorder.
     */
    private boolean canClean = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);


        // 上传的相关变量
        uploadProgressBar = findViewById(R.id.quick_start_image_upload_progressbar);
        // A maximum of 100 lets the bar take a whole-number percentage.
        uploadProgressBar.setMax(100);
        uploadStatusLayout = findViewById(R.id.quick_start_image_upload_status_layout);
        uploadSpeedTextView = findViewById(R.id.quick_start_image_upload_speed_textview);
        uploadFileLengthTextView = findViewById(R.id.quick_start_image_upload_file_length_textview);
        uploadPercentageTextView = findViewById(R.id.quick_start_image_upload_percentage_textview);
        // INVISIBLE rather than GONE, so the status layout keeps its space in the screen while
        // hidden.
        uploadStatusLayout.setVisibility(View.INVISIBLE);
        uploadResultImageView = findViewById(R.id.quick_start_image_view);
        // The returned token is discarded here; upLoad requests a new one before each upload.
        QiNiuToken.requestQiniuToken(this);

    }

    /**
     * Written by upLoad on the calling thread just before the worker thread starts, and read by
     * that thread for the put.
     */
    String token;

    /**
     * 选择要上传的文件，结果在onActivityResult中处理
     */
    @OnClick(R.id.choosePicBtn)
    void choosePic(){
        Intent intent = Intent.createChooser(FileUtils.createGetContentIntent(),"选择文件");
        try {
            // The pick result arrives in onActivityResult under REQUEST_CODE; if no app can handle
            // the chooser, the exception is caught and nothing happens.
            startActivityForResult(intent,REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
        }
    }

    public void uploadFile(View v) {
        upLoad(uploadFilePath);
    }

    /**
     * The network put runs on a new thread so it stays off the UI thread; path must name a local
     * file.
     */
    public void upLoad(final String path){
        token = QiNiuToken.requestQiniuToken(this);
        new Thread() {
            @Override
            public void run() {
                // With a 512 KB threshold and 256 KB chunks, a 1.5 MB file is above the threshold
                // and goes up in six chunks, while a 400 KB file goes up in one request.
                Configuration config = new Configuration.Builder()
                        .zone(QiNiuToken.zone())
                        .chunkSize(256 * 1024)  //分片上传时，每片的大小
                        .putThreshhold(512 * 1024)  // 启用分片上传阀值
                        .connectTimeout(10) // 链接超时，单位秒
                        .responseTimeout(60) // 服务器响应超时，单位秒
                        .build();

                UploadManager uploadManager = new UploadManager(config);
                // The object key comes from RandomUtils.generateTimeStamp(), and the key echoed
                // back in res builds the display URL.
                uploadManager.put(path, RandomUtils.generateTimeStamp(),
                        token, new UpCompletionHandler() {

                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                //res包含hash、key等信息
                                if(res!=null){
                                    Log.i("七牛", key + ",\r\n " + info + ",\r\n " + res);
                                    try {
                                        // The display URL is the server's file address
                                        // followed by the stored key.
                                        String url=AppConst.BASE_URL+"/files/"+res.get("key");
                                        Log.e("七牛",(String)res.get("key"));
                                        Picasso.with(TestActivity.this).load(url).into(tupian);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Toast.makeText(TestActivity.this, "上传OK", Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(TestActivity.this, "当前网络连接已断开,请重新连接网络", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new UploadOptions(null, null, false,
                                new UpProgressHandler() {
                                    @Override
                                    public void progress(String key, double percent) {
                                        // percent runs from 0 to 1, so 0.25 becomes 25.
                                        double progress=percent*100;
                                    }

                                }, null
                        ));
            }
        }.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case REQUEST_CODE:
                // A cancelled pick or a result without data leaves uploadFilePath as it was.
                if (resultCode == Activity.RESULT_OK){//如果返回数据
                    if (data != null){
                        Uri uri =data.getData();
                        try{
                            // FileUtils.getPath turns the content Uri into a file path; any
                            // exception shows a failure toast and keeps the previous path.
                            uploadFilePath = FileUtils.getPath(this, uri);
                            //获取当前文件
                            Log.e("路径-33333333333:",uploadFilePath);
                        }catch (Exception e){
                            Toast.makeText(this, getString(R.string.qiniu_get_upload_file_failed), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Called for every request code so the base activity still receives the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created on the first press of the record button, and closed and nulled after transcoding, so
     * each record-then-transcode cycle uses a new instance.
     */
    AudioRecorder2Mp3Util util = null;

    @OnClick(R.id.audioRecorderBtn)
    void audioRecorder(){
        ToastUtil.showToast(this,"R.id.audioRecorderBtn");

        if(util == null){
            // Both paths are in the external storage root; uploadRecorder uploads the same .mp3
            // path.
            util = new AudioRecorder2Mp3Util(this,Environment.getExternalStorageDirectory()+"/test_audio_recorder_for_mp3.raw" ,Environment.getExternalStorageDirectory()+"/test_audio_recorder_for_mp3.mp3");
        }
        if(canClean){util.cleanFile(3);}
        Toast.makeText(this,"请说话",Toast.LENGTH_SHORT).show();
        util.startRecording();
        canClean = true;
    }

    @OnClick(R.id.transcodingBtn)
    void transcoding(){
        // Nothing is recorded before the record button, nor again after a transcoding.
        if(util == null){
            return;
        }
        Toast.makeText(this,"正在转换",Toast.LENGTH_SHORT).show();
        // Conversion is called before cleanFile(1) and close, and util is nulled afterwards so the
        // next record press builds a new recorder.
        util.stopRecordingAndConvertFile();
        Toast.makeText(this,"转码ok",Toast.LENGTH_SHORT).show();
        util.cleanFile(1);
        util.close();
        util = null;
    }

    @OnClick(R.id.uploadRecoderBtn)
    void uploadRecorder(){
        // The same .mp3 path that audioRecorder gives the recorder.
        audioRecorderPath = Environment.getExternalStorageDirectory()+"/test_audio_recorder_for_mp3.mp3";
        upLoad(audioRecorderPath);
    }

    @OnClick(R.id.paisheVideoBtn)
    void paisheVideo(){
    }


}
