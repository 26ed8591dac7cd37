/*
 * Holds one stock with what the user entered for a loading or unloading scan: amount, chosen unit,
 * unit price and variant attributes. apply turns the amount into a quantity change on the stock,
 * first multiplying by the stock's auto-conversion factor when the chosen unit is the conversion
 * unit, and saves the stock with a receive or delivery transaction. Entries compare and hash by
 * the stock's common id.
 */
package com.norvirix.twics.inventorymanager.model;

import scanunit.ScanUnitSetting;

import preferences.AppPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvirix.twics.inventorymanager.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.listeners.IndexedKeys;

// 搭載／荷降ろし時にワークフロー支援するLoadingStockクラス
public class LoadingStock implements Serializable {
    private static final long serialVersionUID = -7170525433628750878L;
    // 在庫
    final public Stock mStock;
    // ユーザーが入力した数量
    public BigDecimal mAmount;
    // ユーザーが選択した単位
    public String mSelectedUnit;
    // 見積購入入荷日
    public String mEstimatedPurchaseDeliveryDate;
    // 単価
    public BigDecimal mUnitPrice;
    // ユーザーが単価を変更したか
    public boolean mIsUserUpdatedUnitPrice = false;
    // 変種機能が有効かどうか
    public boolean mIsVariantEnabled = false;
    // 変種属性のリスト
    public List<VariantAttribute> mVariantAttributes = new ArrayList<>();

    /**
     * The amount may be negative for unloading; its sign picks the transaction kind in apply.
     */
    public LoadingStock(Stock aStock,
                        BigDecimal aAmount) {
        mStock = aStock;
        mAmount = aAmount;
    }

    // 変種属性を追加する
    public void addVariantAttribute(VariantAttribute variantAttribute, BigDecimal amount) {
        // Attributes match by code, and a null code never matches; on a match the amount is added
        // to the stored quantity, a null quantity counting as zero, so 2 plus 3 gives 5.
        for (VariantAttribute v : mVariantAttributes) {
            if (v.getCode() != null && v.getCode().equals(variantAttribute.getCode())) {
                // 既存の属性であれば数量を加算
                BigDecimal currentQty = v.getQuantity() != null ? v.getQuantity() : BigDecimal.ZERO;
                v.setQuantity(currentQty.add(amount));
                return;
            }
        }
        // 新規の属性であればリストに追加
        List<VariantAttribute> list = new ArrayList<>(mVariantAttributes);
        list.add(variantAttribute);
        mVariantAttributes = list;
    }

    // 此のオブジェクトからstockへ反映し、ローカルDBに保存する
    public void apply(Context context) {
        BigDecimal tempAmount = mAmount;

        // Example: amount 3 in the conversion unit with factor 12 adds 36 in the stock's own unit.
        if (isQuantitySummary()) {
            // 自動変換が有効、かつ、選択された単位が自動変換の単位の場合、換算数を掛け算する
            tempAmount = mAmount.multiply(mStock.getQuantityAutoConversionByUnitFactor());
        }
        // A null stock quantity starts from the converted amount alone.
        BigDecimal newQuantity = (mStock.mQuantity == null) ? tempAmount : mStock.mQuantity.add(tempAmount);
        mStock.setQuantity(newQuantity.toString());

        String title;
        InventoryTransactionOperation inventoryTransactionOperation;
        // Zero counts as loading; the transaction records the quantity before and after.
        if (tempAmount.signum() >= 0) {
            title = context.getString(R.string.loading_completed);
            inventoryTransactionOperation = InventoryTransactionOperation.initForScanningReceiveCreate(mStock.mQuantityBefore.toString(), mStock.mQuantity.toString());
        } else {
            title = context.getString(R.string.unloading_completed);
            inventoryTransactionOperation = InventoryTransactionOperation.initForScanningDeliveryCreate(mStock.mQuantityBefore.toString(), mStock.mQuantity.toString());
        }
        mStock.saveWithInventoryTransaction(context, inventoryTransactionOperation, title);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LoadingStock)) return false;
        if (obj == this) return true;

        LoadingStock loadingStock = (LoadingStock) obj;

        InventoryObject stock = loadingStock.mStock;
        if (stock == null || mStock == null) return false;

        String commonId = stock.getCommonId();
        if (commonId == null || mStock.getCommonId() == null) return false;
        // Two entries compare equal when their stocks' commonIds are equal; a null stock
        // or null commonId never compares equal.
        return commonId.equals(mStock.getCommonId());
    }

    // 設定された既定単位に応じて、在庫の単位名か自動変換の単位名を返す
    public String getAutoConversionDefaultUnitName(Context context, Boolean aIsLoading) {

        // どの単位を使用するかを特定するキーを取得
        String key = aIsLoading ? "SP_KEY_LOADING_SCAN_DEFAULT_UNIT" : "SP_KEY_UNLOADING_SCAN_DEFAULT_UNIT";
        int defaultValue = aIsLoading ? R.string.pref_default_loading_scan_default_unit : R.string.pref_default_loading_scan_default_unit;

        // 初期単位のユニットコードを取得
        SharedPreferences settingSharedPreferences = AppPreferences.getPreferences(context);
        // Reads the stored unit code, falling back to the preference default when none is stored.
        String defaultUnitCode = settingSharedPreferences.getString(key, AppPreferences.getDefaultValue(context, key, defaultValue));

        // 初期単位の場合、変換する必要がない
        if (IndexedKeys.isSame(ScanUnitSetting.toInt(defaultUnitCode), 1)) {
            // 在庫の単位名を返却
            return mStock.mUnit;
        } else { // 変換後の単位を返す
            return mStock.getQuantityAutoConversionByUnitName();
        }
    }

    /**
     * Same conversion as apply, without touching the stock.
     */
    public BigDecimal getIfNeededAmountBySummary() {
        if (isQuantitySummary()) {
            // 自動変換が有効、かつ、選択された単位が自動変換の単位の場合、換算数を掛け算する
            return mAmount.multiply(mStock.getQuantityAutoConversionByUnitFactor());
        }
        return mAmount;
    }

    @Override
    public int hashCode() {
        // Returns 0 when the stock or its common id is null, and the common id's hash otherwise,
        // matching equals.
        if (mStock == null || mStock.getCommonId() == null) return 0;
        return mStock.getCommonId().hashCode();
    }

    // 数量を合計する条件を満たしているかどうか
    public Boolean isQuantitySummary() {
        // Needs conversion enabled on the stock and the selected unit equal to the conversion unit
        // name; two nulls count as equal.
        return mStock.isQuantityAutoConversionByUnit() && Objects.equals(mSelectedUnit, mStock.getQuantityAutoConversionByUnitName());
    }

    // 変種属性が有効であり、かつ、変種属性の中に単価が設定されているかを判定する
    public boolean isVariantUnitPriceSet() {
        // With variants disabled the list is not consulted.
        if (!mIsVariantEnabled) return false;

        for (VariantAttribute inventoryStatus : mVariantAttributes) {
            if (inventoryStatus.isUnitPriceSet()) {
                return true;
            }
        }
        return false;
    }

    // 再計算の結果ゼロになっているかどうかを判定する
    public boolean isZeroQuantityAfterApply() {
        // A null stock quantity gives false, even though apply would start such a stock from the
        // amount alone.
        if (mStock.mQuantity == null) return false;

        // Uses the amount with unit conversion, as apply does; compareTo ignores scale, so 0.00 counts as
        // zero.
        BigDecimal quantity = mStock.mQuantity.add(getIfNeededAmountBySummary());
        return quantity.compareTo(BigDecimal.ZERO) == 0;
    }
}
