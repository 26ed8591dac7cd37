package app.layout;

import android.view.View;
import android.widget.ScrollView;

/**
 * 対象の{@link View}の高さを計測します
 * <p>
 * 対象が{@link View#GONE}の場合は0を、
 * {@link ScrollView}の場合はパディングと{@link ScrollView#getChildAt(int) その子}の高さの合計を、
 * それ以外の場合は{@link View#getMeasuredHeight()}を返します。
 * </p>
 *
 * @see View#getMeasuredHeight()
 * @see ScrollView
 *
 */
public final class ScrollHeightMeter
{
	/** 対象である{@link View} */
	public View view;

	public boolean measureCalled;

	public int padding;

	/**
	 * 高さ評価します
	 *
	 * @return 評価された高さ
	 */
	public int measureHeight()
	{
		int scrollHeight = 0;
		// The view must be set before calling, otherwise this throws NullPointerException.
		final View scrollView = this.view;
		if (scrollView.getVisibility() != View.GONE)
		{
			if (scrollView instanceof ScrollView)
			{
				// 対象がScrollViewの場合は、パディングと子要素の高さを合計した値とする
				final ScrollView scroll = (ScrollView) scrollView;
				final int viewHeight = scroll.getPaddingBottom() + scroll.getPaddingTop();
				// A ScrollView must have a child here; with none, getChildAt returns null and the
				// next line throws.
				final View content = scroll.getChildAt(0);
				// Example: padding top 8 plus bottom 8 with a 500 child gives 516.
				scrollHeight = viewHeight + content.getMeasuredHeight();
			}
			else
			{
				// それ以外の場合は、実測値をそのまま返す
				scrollHeight = scrollView.getMeasuredHeight();
			}
		}
		return scrollHeight;
	}
}
