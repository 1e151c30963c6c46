/*
 * Minimal BaseActivity subclass returning layout resource 0 with an empty initView.
 */
package com.belnovex.boxmanager.activity;

public class ScanActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void initView() {

    }
}
