/*
 * Holds per-account feature switches that Gson reads from JSON, each field bound to the key named
 * in its SerializedName. Gson builds the object through its implicit no-arg constructor, so keys
 * absent from the JSON keep these defaults. As a result every feature stays off, and the
 * order-point mail is not received, unless the data says otherwise.
 */
package com.norvirix.twics.inventorymanager.model;

import com.google.gson.annotations.SerializedName;

public class FunctionPreference {
  @SerializedName("stocktake")
  public boolean stocktake = false;

  @SerializedName("order_point")
  public boolean order_point = false;

  @SerializedName("logical_quantity")
  public boolean logical_quantity = false;

  @SerializedName("api")
  public boolean api = false;

  /**
   * バーコードリーダー機能を使うかどうか
   */
  @SerializedName("barcode_reader")
  public boolean barcode_reader = false;

  /**
   * 入出庫履歴が削除不可能かどうか
   */
  @SerializedName("disable_delete_inventory_history")
  public boolean disable_delete_inventory_history = false;
  /**
   * CSVのShift-JISダウンロードオプションを使うかどうか
   */
  @SerializedName("inventory_csv_download_as_sjis_option")
  public boolean inventory_csv_download_as_sjis_option = false;

  @SerializedName("inventory_transaction")
  public boolean inventory_transaction = false;

  /**
   * CSVの発注点情報付きダウンロードオプションを使うかどうか
   */
  @SerializedName("inventory_csv_download_with_order_point_option")
  public boolean inventory_csv_download_with_order_point_option = false;
  /**
   * CSVのチェック日付付きダウンロードオプションを使うかどうか
   */
  @SerializedName("inventory_csv_download_with_checked_at_option")
  public boolean inventory_csv_download_with_checked_at_option = false;
  /**
   * CSVのシステムID付きダウンロードオプションを使うかどうか
   */
  @SerializedName("inventory_csv_download_with_system_id_option")
  public boolean inventory_csv_download_with_system_id_option = false;

  /**
   * 発注点通知メールの送信時刻. 受け取らない場合は not_receive
   */
  @SerializedName("order_point_mail_send_time")
  public String order_point_mail_send_time = "not_receive";

  /**
   * 最適在庫数機能を使うかどうか
   */
  @SerializedName("optimal_inventory_level")
  public boolean optimal_inventory_level = false;


  /**
   * 発注点通知メールの送信時刻を返す. 受け取らない設定の場合は引数の値を返す
   */
  public String getOrderPointMail(String defaultValue) {
    // The comparison is exact and case-sensitive: "not_receive" returns defaultValue, and any
    // other stored value is returned unchanged.
    if (!order_point_mail_send_time.equals("not_receive")) {
      return order_point_mail_send_time;
    }
    return defaultValue;
  }
}
