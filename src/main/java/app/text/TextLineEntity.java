package app.text;

import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;

import java.util.List;

import app.core.WorkerBase;
import app.scheduling.DefaultScheduler;

/**
 * 認識されたテキストを表します
 * <p>
 *   このクラスは、要素を{@link List}形式で保持します
 * </p>
 *
 */
public final class TextLineEntity extends WorkerBase
{
	/**
	 * 構成要素
	 */
	public final List elements;

	/**
	 * コンストラクタ
	 *
	 * @param data
	 *            テキストデータ
	 */
	public TextLineEntity(zzvd data)
	{
		super(data.zze(), data.zzc(), data.zzf(), data.zzd());
		// Unlike TextBlockEntity, a null list is passed through unchanged.
		final List lines = data.zzg();
		// Each raw element is mapped with DefaultScheduler(10).
		this.elements = zzbu.zza(lines, new DefaultScheduler(10));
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
	public TextLineEntity(final String text, final Rect boundingBox, final List cornerPoints, final String language, final List elements)
	{
		super(text, boundingBox, cornerPoints, language);
		// The caller's list is kept as-is, not copied.
		this.elements = elements;
	}
}
