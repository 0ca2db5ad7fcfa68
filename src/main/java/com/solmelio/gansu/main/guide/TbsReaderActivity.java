/*
 * Downloads the document at officeUrl into the app's download directory and shows it in a
 * TbsReaderView, with a progress bar during the download and a close button. initViews injects
 * officeUrl through ARouter before downloadFile reads it. When the download completes, showFile
 * prepares a temp folder and opens the file only if the reader accepts its extension. A failed
 * download shows a toast and closes the activity.
 */
package com.solmelio.gansu.main.guide;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.solmelio.gansu.common.util.Downloader;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.main.R;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

@Route(path = "/main/TbsReaderurl")
public class TbsReaderActivity extends Activity implements TbsReaderView.ReaderCallback {

    TbsReaderView readerView;

    FrameLayout rootLayout;

    File file;

    NumberProgressBar progressBar;
    ImageButton closeButton;


    @Autowired
    String officeUrl;

    /**
     * Folder on external storage that showFile passes to the reader as "tempPath".
     */
    private String tempDir = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbs_reader);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader when the activity is destroyed.
        readerView.onStop();
    }

    private void initViews() {
        // Must come before downloadFile, which reads officeUrl filled in by this injection.
        ARouter.getInstance().inject(this);

        closeButton = findViewById(R.id.right_btn);
        closeButton.setImageResource(R.drawable.ic_url_close);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(v -> {
            finish();
        });

        progressBar = findViewById(R.id.number_progress_bar);

        // Reader added to the root layout here; showFile creates a new one only if this is null.
        readerView = new TbsReaderView(this, this);

        rootLayout = findViewById(R.id.li_root);
        rootLayout.addView(readerView);

        downloadFile();
    }

    private void downloadFile() {
        Downloader.getInstance().download(officeUrl, FileUtils.getDownloadDir(this), new Downloader.DownloadCallback() {
            @Override
            public void onComplete(File file) {
                showFile(file);
            }

            @Override
            public void onProgress(final int progress) {
                // Progress updates are posted to the UI thread because the bar is a view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(progress);
                    }
                });
            }

            @Override
            public void onFailed() {
                ToastUtils.showShort("文件下载失败");
                finish();
            }
        });
    }

    private TbsReaderView createReaderView() {
        return new TbsReaderView(this, this);
    }

    private void showFile(File f) {
        file = f;
        String tempPath = tempDir;
        File tempPathFile = new File(tempPath);
        // If the folder does not exist and mkdir fails, the failure is only logged and the file is
        // still opened.
        if (!tempPathFile.exists() && !tempPathFile.mkdir())
            Log.d("print", "创建/TbsReaderTemp失败！！！！！");
        final Bundle args = new Bundle();
        args.putString("filePath", f.toString());
        args.putString("tempPath", tempDir);
        if (readerView == null) {
            readerView = createReaderView();
        }
        // preOpen checks the file extension; if it returns false the file is not shown and the
        // activity stays open.
        boolean result = readerView.preOpen(FileUtils.getExtension(f.toString()), false);
        if (result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    readerView.openFile(args);
                }
            });
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }
}
