/*
 * Confirmation callback that DialogButtonClickListener calls through onConfirm.
 */
package app.dispatch5;

/**
 * ダイアログの処理結果
 */
public interface DialogCallback {
    void onConfirm();
}
