/*
 * Base fragment whose subclasses must supply the Intent to navigate to.
 */
package com.seltedor.mall.ui.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public abstract class ConfigFragment extends Fragment {


    /**
     * 获取要跳转的 intent
     */
    public abstract Intent getIntent();

}
