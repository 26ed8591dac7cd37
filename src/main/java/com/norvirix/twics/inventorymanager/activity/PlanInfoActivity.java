/*
 * Switches the activity's content area between a plan list and a plan detail screen when the
 * fragments call the listener methods. The list is added only on first creation. Opening the
 * detail pushes a back-stack entry so back returns to the list, and showPlanListFragment pops
 * every entry before showing a fresh list.
 */
package com.norvirix.twics.inventorymanager.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import gc.BaseActivity;

import pc.PlanDetailFragment;
import pc.PlanListFragment;

public class PlanInfoActivity extends BaseActivity implements PlanListFragment.Listener, PlanDetailFragment.Listener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the FragmentManager restores the shown fragment, so adding again here
        // would stack a second list.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            manager.beginTransaction().add(android.R.id.content, new PlanListFragment(), "pc.o0").commit();
        }
    }

    /**
     * {@link PlanDetailFragment}へ切り替え、バックスタックに積む。
     */
    @Override
    public final void showPlanDetailFragment() {
        FragmentManager manager = getSupportFragmentManager();

        manager.beginTransaction()
                .replace(android.R.id.content, new PlanDetailFragment(), "pc.y1")
                .addToBackStack(null)
                .commit();
    }

    /**
     * バックスタックをすべて取り除き、{@link PlanListFragment}を表示させる。
     */
    @Override
    public final void showPlanListFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // Popping with a null name and INCLUSIVE empties the whole back stack, so back then leaves
        // the activity instead of reopening a detail.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction()
                .replace(android.R.id.content, new PlanListFragment(), "pc.o0")
                .commit();
    }
}
