// Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity; not served, and the
// camera is a device that is not rebuilt here). Written from ScanCodeActivity: it shows a short
// text in place of the camera preview, reports to the init callback that there is no camera, and
// lets a test hand a scanned text to the analyze callback with deliverScanResult.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack cameraInitCallBack;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack cameraInitCallBack) {
        this.cameraInitCallBack = cameraInitCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText("此处没有相机，无法扫码");
        if (cameraInitCallBack != null) {
            // Always an error here; the library passes null once the camera opens.
            cameraInitCallBack.callBack(new IllegalStateException("No camera here"));
        }
        return textView;
    }

    /**
     * Hands a scanned text to the analyze callback, as a decoded camera frame would.
     */
    public void deliverScanResult(String result) {
        if (analyzeCallback != null) {
            // The bitmap is always null here.
            analyzeCallback.onAnalyzeSuccess(null, result);
        }
    }

    /**
     * Told once the camera is opened: null on success, else the failure.
     */
    public interface CameraInitCallBack {
        void callBack(Exception e);
    }
}
