/*
 * Shows the searched-fields fragment in the content area, adding it only on first creation because
 * after recreation the FragmentManager restores the existing instance.
 */
package com.norvirix.twics.inventorymanager.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import gc.BaseActivity;

import pc.SearchedFieldsFragment;

public class SearchedFieldsOnStockListActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            manager.beginTransaction().add(android.R.id.content, new SearchedFieldsFragment(), "pc.s0").commit();
        }
    }
}
