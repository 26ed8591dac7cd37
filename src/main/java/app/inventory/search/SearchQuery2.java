/*
 * Holds the condition clause, its arguments and the sort order produced from search conditions,
 * with value equality over all three fields.
 */
package app.inventory.search;

import app.util.ValueUtil;

import java.util.ArrayList;
import java.util.List;

import app.util.FragmentTransactions;

import kotlin.jvm.internal.Intrinsics;

/**
 * 検索条件から作られたクエリと引数を表すデータクラス。
 *
 * [query] 条件部分のクエリ。
 * [args] クエリの引数。
 * [sort] ソート順。
 */
public final class SearchQuery2 {



    /**
     * Only sort is null-checked in the constructor; a null query passes construction and
     * contributes 0 to the hash.
     */
    public final String query;

    public final List args;

    public final String sort;

    /**
     * Only sort is null-checked. args is kept as the given list, so later changes to it show
     * through in equals, hashCode and toString.
     */
    public SearchQuery2(String query, String sort, ArrayList args) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        this.query = query;
        this.args = args;
        this.sort = sort;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchQuery2)) {
            return false;
        }
        SearchQuery2 other = (SearchQuery2) obj;
        String otherQuery = other.query;
        // Intrinsics.areEqual is null-safe, so two instances with a null query and equal args and
        // sort are equal.
        return Intrinsics.areEqual(this.query, otherQuery) && Intrinsics.areEqual(this.args, other.args) && Intrinsics.areEqual(this.sort, other.sort);
    }

    @Override
    public final int hashCode() {
        return this.sort.hashCode() + ValueUtil.combineHash((this.query == null ? 0 : this.query.hashCode()) * 31, 31, this.args);
    }

    @Override
    public final String toString() {
        // The printed prefix reads InventorySearchToQueryResult, not this class's name.
        StringBuilder sb = new StringBuilder("InventorySearchToQueryResult(query=");
        sb.append(this.query);
        sb.append(", args=");
        sb.append(this.args);
        sb.append(", sort=");
        return FragmentTransactions.appendToString(sb, this.sort, ")");
    }
}
