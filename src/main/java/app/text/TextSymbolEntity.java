package app.text;

import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;

import java.util.List;

import barcode.DefaultBarcodeParser;
import app.text.TextBase;

/**
 * テキストシンボルエンティティ
 *
 */
public final class TextSymbolEntity extends TextBase
{
	/**
	 * 構成要素
	 */
	public final List elements;

	/**
	 * コンストラクタ
	 *
	 * @param data
	 *            データ
	 */
	public TextSymbolEntity(zzuz data)
	{
		// The getter order differs from the other entities; it must still match WorkerBase's
		// parameter order.
		super(data.zzc(), data.zza(), data.zzd(), data.zzb());
		final List contents = data.zze();
		// Each raw item is mapped with DefaultBarcodeParser(10).
		this.elements = zzbu.zza(contents, new DefaultBarcodeParser(10));
	}

	/**
	 * コンストラクタ
	 *
	 * @param text
	 *            テキスト
	 * @param boundingBox
	 *            境界ボックス
	 * @param cornerPoints
	 *            境界ボックスの角
	 * @param language
	 *            言語
	 * @param elements
	 *            構成要素
	 */
	public TextSymbolEntity(final String text, final Rect boundingBox, final List cornerPoints, final String language, final List elements)
	{
		super(text, boundingBox, cornerPoints, language);
		// The caller's list is kept as-is, not copied.
		this.elements = elements;
	}
}
