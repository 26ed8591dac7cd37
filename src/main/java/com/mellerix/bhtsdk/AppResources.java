/*
 * Re-exports the app-name string resource ID from the app's R class as a constant under a holder
 * that cannot be instantiated.
 */
package com.mellerix.bhtsdk;

import com.norvirix.twics.inventorymanager.R;

/**
 * アプリのリソースIDを保持する。
 * */
public final class AppResources {
    private AppResources(){}

    public static final class string {
        private string(){}
        /**
         * アプリ名の文字列リソースID
         * */
        public static final int app_name = R.string.app_name;
    }
}
