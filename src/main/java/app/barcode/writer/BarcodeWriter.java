package app.barcode.writer;

import com.google.zxing.WriterException;

import encoding.EncodedBarcode;

/**
 * BarcodeWriter（文字列をエンコードするインターフェース）
 */
public interface BarcodeWriter {
    /**
     * エンコード処理。
     * - 入力文字列を指定したサイズと設定でエンコードした結果を返す。
     */
    EncodedBarcode encode(int width, int height, EncodeHints hints, String contents) throws WriterException;
}
