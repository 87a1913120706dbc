// Stand-in for lib_zxing's ZApplication (com.uuzuche.lib_zxing; not served): the application base
// that KernelApplication extends. The scanner needs no set-up here, so it adds nothing.
package com.uuzuche.lib_zxing;

import android.app.Application;

public class ZApplication extends Application {
}
