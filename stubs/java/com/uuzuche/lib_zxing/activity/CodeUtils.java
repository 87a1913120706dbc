// Stand-in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing.activity; not served): only the
// callback type that ScanCodeActivity implements.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {

    /**
     * Result of one scan.
     */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }
}
