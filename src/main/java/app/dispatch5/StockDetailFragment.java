package app.dispatch5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.b_2;

import preferences.AppPreferences;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.util.ArrayList;

/**
 * 在庫詳細表示フラグメント
 */
public class StockDetailFragment extends b_2 {
    public static final int REQUEST_CODE = 0;

    public Stock stock;

    /**
     * 設定から選択された項目の数をカウントする
     */
    public final int countDetailRows() {
        int rows = 0;

        // These checks must match the rows added in n0, or the layout choice will not fit the real
        // row count.
        if (AppPreferences.showPlace(E())) rows++;  // 保管場所
        if (AppPreferences.showState(E())) rows++;  // 状態
        if (AppPreferences.showCategory(E())) rows++;  // カテゴリ
        if (AppPreferences.showCode(E())) rows++;  // 品番
        if (AppPreferences.showEtc(E())) rows++;

        // カスタム項目
        ArrayList<String> customAttrs = AppPreferences.getCustomAttributeNames(E());
        rows += customAttrs.size();

        return rows;
    }

    public static void addRow(LayoutInflater inflater, LinearLayout layout, String title, String value) {
        // The child index is taken before inflating, so it points at the row just added to the
        // end.
        final int index = layout.getChildCount();
        inflater.inflate(R.layout.detail_row, layout);
        View view = (ConstraintLayout) layout.getChildAt(index);

        ((TextView)view.findViewById(R.id.key)).setText(title);
        ((TextView)view.findViewById(R.id.value)).setText(value);
    }

    @Override
    public void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);

        stock = (Stock)b0.getSerializable("ARG_STOCK");
    }

    @Override
    public View n0(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        final View v;

        final int n = countDetailRows();
        // Five or more rows use the scrolling layout. Example: three standard fields plus two
        // custom attributes make 5 rows.
        if (n >= 5) {
            v = inflater.inflate(R.layout.fragment_stock_detail_scroll, container, false);
        } else {
            v = inflater.inflate(R.layout.fragment_stock_detail, container, false);
        }

        LinearLayout layout = v.findViewById(R.id.detailsTable);

        if (AppPreferences.showPlace(E())) addRow(inflater, layout, R(R.string.field_place), stock.getPlace());
        if (AppPreferences.showState(E())) addRow(inflater, layout, R(R.string.field_state), stock.getState());
        if (AppPreferences.showCategory(E())) addRow(inflater, layout, R(R.string.field_category), stock.getCategoryForDisplay());
        if (AppPreferences.showCode(E())) addRow(inflater, layout, R(R.string.field_code), stock.getCode());
        if (AppPreferences.showEtc(E())) addRow(inflater, layout, R(R.string.field_etc), stock.getEtc());

        // カスタム項目
        ArrayList<String> customAttrs = AppPreferences.getCustomAttributeNames(E());
        if (!customAttrs.isEmpty()) {
            for(String name : customAttrs) {
                // The value may be null when the stock lacks this attribute; the row is still
                // added.
                String value = stock.findOptionalAttribute(name);
                addRow(inflater, layout, name, value);
            }
        }

        return v;
    }
}
