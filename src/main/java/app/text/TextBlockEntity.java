package app.text;

import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;

import java.util.ArrayList;
import java.util.List;

import app.core.WorkerBase;
import app.format.DateFormatter;

/**
 * 認識されたテキストブロックを表します
 * <p>
 *   このクラスは、要素を{@link List}形式で保持します
 * </p>
 *
 */
public final class TextBlockEntity extends WorkerBase
{
	/**
	 * 構成要素
	 */
	public List elements;

	/**
	 * コンストラクタ
	 *
	 * @param data
	 *            テキストブロックデータ
	 */
	public TextBlockEntity(zzvb data)
	{
		// Argument order follows WorkerBase's (text, box, corners, language) constructor.
		super(data.zze(), data.zzc(), data.zzf(), data.zzd());
		data.zzb();
		data.zza();
		// A null list is replaced by an empty one so the mapping below always gets a list.
		List lines = data.zzg();
		if (lines == null)
		{
			lines = new ArrayList();
		}
		// Each raw line is mapped with a DateFormatter(10); the result replaces any list.
		this.elements = zzbu.zza(lines, new DateFormatter(10));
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
	 * @param lines
	 *            構成要素
	 */
	public TextBlockEntity(final String text, final Rect boundingBox, final List cornerPoints, final String language, final zzbk lines)
	{
		// The lines argument is stored as the block's elements.
		super(text, boundingBox, cornerPoints, language);
		this.elements = lines;
	}
}
