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
    boolean accept2(String tag);

}
