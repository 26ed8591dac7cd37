package app.text;

import android.graphics.Rect;

import java.util.List;

import app.core.WorkerBase;

/**
 * テキストエレメントエンティティ
 *
 */
public final class TextElementEntity extends WorkerBase
{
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
	 *            エレメントの言語
	 */
	public TextElementEntity(final String text, final Rect boundingBox, final List cornerPoints, final String language)
	{
		// Leaf entity; it holds no child list.
		super(text, boundingBox, cornerPoints, language);
	}
}
