/*
 * Displays a list of loading stock entries and lets the user remove them, then hands the edited
 * list back to the caller. The list comes from the ARG_LOADING_STOCK_LIST intent extra on first
 * creation, or from the saved-state bundle after recreation. A tap and a long press both open the
 * same confirmation dialog. Confirming removes the entry from loadingStocks and refreshes the
 * adapter. Pressing back returns the list under RESULT_LOADING_STOCK_LIST.
 */
package com.norvirix.twics.inventorymanager.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.adapter.LoadingStockAdapter;
import com.norvirix.twics.inventorymanager.model.LoadingStock;

import java.util.ArrayList;

public class BraviFenListActivity
		extends BaseActivity
		implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private static final String scannerClassName = CodeScannerActivity.class.getName();

	/**
	 * Only chooses the loading or unloading title. It defaults to true when the caller omits
	 * ARG_IS_LOADING.
	 */
	private boolean isLoading;
    /**
     * The list that the adapter shows, that the remove dialog edits, and that is saved and
     * returned on back.
     */
    private ArrayList<LoadingStock> loadingStocks;

	// Adapter
    private LoadingStockAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        isLoading = getIntent().getBooleanExtra("ARG_IS_LOADING", true);

		if (savedInstanceState == null) {
            loadingStocks = (ArrayList<LoadingStock>) getIntent().getSerializableExtra("ARG_LOADING_STOCK_LIST");
		} else {
			// The list is kept inside a nested bundle, so this key and LOADING_STOCKS must match
			// the names written in onSaveInstanceState.
			Bundle state = savedInstanceState.getBundle("SAVED_ACTIVITY_STATE");
			if (state != null) {
                loadingStocks = (ArrayList<LoadingStock>) state.getSerializable("LOADING_STOCKS");
			}
		}
		// The adapter is built from loadingStocks, and the remove handler calls
		// notifyDataSetChanged after editing that list.
		adapter = new LoadingStockAdapter(this, loadingStocks);

		if (isLoading) {
			setTitle(R.string.title_activity_loading_scan_list_loading);
		} else {
			setTitle(R.string.title_activity_loading_scan_list_unloading);
		}
		setContentView(R.layout.activity_loading_stock_list);

		ListView list = (ListView) findViewById(android.R.id.list);
		list.setEmptyView(findViewById(android.R.id.empty));
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		list.setOnItemLongClickListener(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Bundle state = new Bundle();
        // Saved under the same two keys that onCreate reads, so removals made before a rotation
        // survive it.
        state.putSerializable("LOADING_STOCKS", loadingStocks);
		outState.putBundle("SAVED_ACTIVITY_STATE", state);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		// Back always reports RESULT_OK with the current list, even when nothing was removed. The
		// caller sees removals only through this result.
		Intent intent = new Intent();
		intent.putExtra("RESULT_LOADING_STOCK_LIST", loadingStocks);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		showRemoveDialog(position);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning true consumes the long press, so onItemClick does not also open a second
		// dialog.
		showRemoveDialog(position);
		return true;
	}

	private void showRemoveDialog(int position) {
		final LoadingStock loadingStock = adapter.getLoadingStock(position);

		String s;
		// With a name, the message is the name followed by a suffix string, for example "Box A"
		// plus the suffix. Without a name, it falls back to a generic message.
		if (TextUtils.isEmpty(loadingStock.stock.name)) {
			s = getString(R.string.message_remove_loading_stock);
		} else {
			s = loadingStock.stock.name+ getString(R.string.message_remove_loading_stock_substring);
		}
		// The positive button removes by object, not by the tapped position, so the first element
		// equal to this LoadingStock is removed. Cancel has no listener and only closes the
		// dialog.
		new AlertDialog.Builder(BraviFenListActivity.this)
				.setTitle(R.string.title_dialog_remove_loading_stock)
				.setMessage(s)
				.setPositiveButton(R.string.label_button_remove_loading_stock, new DialogInterface.OnClickListener() {
					@Override
					public final void onClick(DialogInterface dialog, int which) {
						// リストから選択されたアイテムを削除
						loadingStocks.remove(loadingStock);

						// 更新通知
                        adapter.notifyDataSetChanged();
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
