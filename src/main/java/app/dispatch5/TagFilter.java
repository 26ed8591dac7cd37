package app.dispatch5;

/**
 * Decides whether a scanned tag may enter the tag list.
 */
public interface TagFilter {

    /**
     * タグをリストに追加していいか.
     *
     * @param tag 16進数で表したタグ
     * @return そのタグを追加してもよければ true
     */
    default boolean accept2(String tag) {
        return onBarcodeRead(tag);
    }

    /** The same question under the name the add-stock scan screen answers it (the tag read as a code). */
    default boolean onBarcodeRead(String tag) {
        return accept2(tag);
    }

}
