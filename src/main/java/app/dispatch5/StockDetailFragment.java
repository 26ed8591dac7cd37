/*
 * Shows the fields of one Stock as key/value rows, with the rows chosen by AppPreferences.
 * newInstance stores the stock in ARG_STOCK and onCreate reads it back. onCreateView first counts
 * the rows with countDetailRows to choose between a scrolling and a plain layout. It then adds a
 * row for each enabled fixed field, followed by one row per custom attribute name.
 */
package app.dispatch5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import preferences.AppPreferences;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.util.ArrayList;

/**
 * 在庫詳細表示フラグメント
 */
public class StockDetailFragment extends Fragment {
    public static final int REQUEST_CODE = 0;

    public Stock stock;

    /**
     * 設定から選択された項目の数をカウントする
     */
    public final int countDetailRows() {
        int rows = 0;

        if (AppPreferences.showPlace(getContext())) rows++;  // 保管場所
        if (AppPreferences.showState(getContext())) rows++;  // 状態
        if (AppPreferences.showCategory(getContext())) rows++;  // カテゴリ
        if (AppPreferences.showCode(getContext())) rows++;  // 品番
        if (AppPreferences.showEtc(getContext())) rows++;

        // カスタム項目
        ArrayList<String> customAttrs = AppPreferences.getCustomAttributeNames(getContext());
        // Each custom attribute name adds one row. Example: place, state and code enabled plus two
        // custom names gives 5.
        rows += customAttrs.size();

        return rows;
    }

    /** A detail fragment for the given stock (kept in the ARG_STOCK argument, read in onCreate). */
    public static StockDetailFragment newInstance(Stock stock) {
        StockDetailFragment fragment = new StockDetailFragment();
        Bundle args = new Bundle();
        // The stock is stored as a Serializable, and onCreate casts it back to Stock. A fragment
        // created without these arguments fails in requireArguments.
        args.putSerializable("ARG_STOCK", stock);
        fragment.setArguments(args);
        return fragment;
    }

    public static void addRow(LayoutInflater inflater, LinearLayout layout, String title, String value) {
        // Inflating with a root attaches the new row to layout and returns layout, so the row is
        // fetched as the child at the previous child count. The cast requires the root of
        // detail_row to be a ConstraintLayout.
        final int index = layout.getChildCount();
        inflater.inflate(R.layout.detail_row, layout);
        View view = (ConstraintLayout) layout.getChildAt(index);

        ((TextView)view.findViewById(R.id.key)).setText(title);
        ((TextView)view.findViewById(R.id.value)).setText(value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stock = (Stock)requireArguments().getSerializable("ARG_STOCK");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v;

        final int n = countDetailRows();
        // Five or more rows use the scrolling layout: with the example count of 5 the view
        // scrolls, and with four it does not.
        if (n >= 5) {
            v = inflater.inflate(R.layout.fragment_stock_detail_scroll, container, false);
        } else {
            v = inflater.inflate(R.layout.fragment_stock_detail, container, false);
        }

        LinearLayout layout = v.findViewById(R.id.detailsTable);

        // Fixed rows appear in this order, each only if its preference is on, which matches the
        // checks in countDetailRows.
        if (AppPreferences.showPlace(getContext())) addRow(inflater, layout, getString(R.string.field_place), stock.getPlace());
        if (AppPreferences.showState(getContext())) addRow(inflater, layout, getString(R.string.field_state), stock.getState());
        if (AppPreferences.showCategory(getContext())) addRow(inflater, layout, getString(R.string.field_category), stock.getCategoryForDisplay());
        if (AppPreferences.showCode(getContext())) addRow(inflater, layout, getString(R.string.field_code), stock.getCode());
        if (AppPreferences.showEtc(getContext())) addRow(inflater, layout, getString(R.string.field_etc), stock.getEtc());

        // カスタム項目
        ArrayList<String> customAttrs = AppPreferences.getCustomAttributeNames(getContext());
        if (!customAttrs.isEmpty()) {
            for(String name : customAttrs) {
                // The custom attribute name also serves as the row title.
                String value = stock.findOptionalAttribute(name);
                addRow(inflater, layout, name, value);
            }
        }

        return v;
    }
}
