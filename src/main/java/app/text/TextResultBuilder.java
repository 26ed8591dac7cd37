package app.text;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvf;

import java.util.ArrayList;

import app.converter.BigDecimalConverter;

/**
 * 認識結果のテキストブロックを{@link ArrayList}形式で保持します
 *
 */
public final class TextResultBuilder
{
	/** テキストブロックリスト */
	public final ArrayList lines;

	/**
	 * コンストラクタ
	 *
	 * @param data
	 *            認識結果データ
	 */
	public TextResultBuilder(zzvf data)
	{
		this.lines = new ArrayList();
		// Return value is discarded.
		data.zza();
		// Blocks are mapped with BigDecimalConverter(10) and then copied into a fresh list.
		this.lines.addAll(zzbu.zza(data.zzb(), new BigDecimalConverter(10)));
	}

	/**
	 * コンストラクタ
	 *
	 * @param elements
	 *            テキストブロックリスト
	 */
	public TextResultBuilder(zzbk elements)
	{
		this.lines = new ArrayList();
		// Copies the elements, so later changes to the source do not affect lines.
		this.lines.addAll(elements);
	}

	/**
	 * The recognizer's result as this class: ML Kit's Text (the stand-in's class) becomes one word
	 * entry per text block, with the block's box.
	 *
	 * @param result
	 *            認識結果
	 */
	public static TextResultBuilder of(final Object result)
	{
		if (result instanceof TextResultBuilder) {
			return (TextResultBuilder) result;
		}
		final ArrayList<Object> words = new ArrayList<>();
		for (final com.google.mlkit.vision.text.Text.TextBlock block : ((com.google.mlkit.vision.text.Text) result).getTextBlocks()) {
			words.add(new TextSymbolEntity(block.getText(), block.getBoundingBox(), new ArrayList(), "und", new ArrayList()));
		}
		return new TextResultBuilder(new zzbk(words));
	}

	/**
	 * Every recognised word of the result, block by block and line by line (what the annotation
	 * canvas draws and hit-tests).
	 */
	public java.util.List<TextSymbolEntity> getSymbols()
	{
		final ArrayList<TextSymbolEntity> symbols = new ArrayList<>();
		collectSymbols(this.lines, symbols);
		return symbols;
	}

	/**
	 * Walks the parts down to the words: blocks keep their lines and lines their words in a public
	 * elements list (TextBlockEntity, TextLineEntity), read by name so the walk holds for every
	 * level the recognizer delivers.
	 */
	private static void collectSymbols(final Iterable parts, final java.util.List<TextSymbolEntity> out)
	{
		for (final Object part : parts) {
			if (part instanceof TextSymbolEntity) {
				out.add((TextSymbolEntity) part);
				continue;
			}
			try {
				final Object children = part.getClass().getField("elements").get(part);
				if (children instanceof Iterable) {
					collectSymbols((Iterable) children, out);
				}
			} catch (ReflectiveOperationException e) {
				// A part without elements holds no words.
			}
		}
	}

}
