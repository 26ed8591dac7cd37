/*
 * Two shared holders wrap the text-preview and URL-preview instances of PreviewLabelContent, each
 * under its own fixed key, so callers can pass them as ready-made composable content.
 */
package app.inventory.labels;

import lambdas.PagingStateHolder;

/**
 * 「表示テキスト」「URL」のラベルを表示するコンポーザブルラムダを保持します。
 */
public abstract class PreviewComposables {
    public static final PagingStateHolder textPreviewComposable =
            new PagingStateHolder(
                    -530950358,
                    PreviewLabelContent.textPreview,
                    false
            );
    public static final PagingStateHolder urlPreviewComposable =
            new PagingStateHolder(
                    691309779,
                    PreviewLabelContent.urlPreview,
                    false
            );
}
