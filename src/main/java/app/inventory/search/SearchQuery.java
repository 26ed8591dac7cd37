package app.inventory.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The conditions and the sort order of a stock search. A sort field starting with "_" names an
 * optional attribute.
 */
public final class SearchQuery implements Serializable {
    public static final String DEFAULT_SORT_FIELD = "update_date";

    public ArrayList<SearchCondition> conditions = new ArrayList<>();
    public String sortField = DEFAULT_SORT_FIELD;
    public SortDirection sortDirection = SortDirection.DESC;

    public SearchQuery() {
    }

    public final ArrayList<SearchCondition> getConditions() {
        return this.conditions;
    }

    /** A copy of the conditions the query holds now (the list screens seed their condition rows with it). */
    public final ArrayList<SearchCondition> currentItems() {
        return new ArrayList<>(this.conditions);
    }

    /** The conditions the condition list shows: all but the free text, which the search box holds. */
    public final ArrayList<SearchCondition> listedConditions() {
        ArrayList<SearchCondition> listed = new ArrayList<>(this.conditions);
        listed.removeIf(c -> c instanceof FreeTextCondition);
        return listed;
    }

    public final boolean isAttributeSort() {
        return this.sortField != null && this.sortField.startsWith("_");
    }

    /** The free text searched for ("" when there is none). */
    public final String getKeyword() {
        FreeTextCondition condition = getFreeTextCondition();
        return condition == null || condition.value == null ? "" : condition.value;
    }

    public final FreeTextCondition getFreeTextCondition() {
        for (SearchCondition condition : this.conditions) {
            if (condition instanceof FreeTextCondition) {
                return (FreeTextCondition) condition;
            }
        }
        return null;
    }

    public final void setFreeTextCondition(FreeTextCondition condition) {
        this.conditions.removeIf(c -> c instanceof FreeTextCondition);
        if (condition != null) {
            this.conditions.add(0, condition);
        }
    }

    public final SearchCondition getCondition(String key) {
        for (SearchCondition condition : this.conditions) {
            if (Objects.equals(condition.key, key)) {
                return condition;
            }
        }
        return null;
    }

    public final void addCondition(SearchCondition condition) {
        // A query holds one keyword: a new free-text condition takes the earlier one's place.
        if (condition instanceof FreeTextCondition) {
            this.conditions.removeIf(c -> c instanceof FreeTextCondition);
        }
        this.conditions.add(condition);
    }

    public final void add(SearchCondition condition) {
        addCondition(condition);
    }

    /**
     * Replaces the condition with the same key, or appends it when there is none.
     */
    public final void update(SearchCondition condition) {
        for (int i = 0; i < this.conditions.size(); i++) {
            if (Objects.equals(this.conditions.get(i).key, condition.key)) {
                this.conditions.set(i, condition);
                return;
            }
        }
        this.conditions.add(condition);
    }

    public final SearchQuery copy() {
        SearchQuery query = new SearchQuery();
        query.copyFrom(this);
        return query;
    }

    public final void copyFrom(SearchQuery other) {
        if (other == null) {
            return;
        }
        this.conditions = new ArrayList<>(other.conditions);
        this.sortField = other.sortField;
        this.sortDirection = other.sortDirection;
    }

    /**
     * True when the query narrows the search or sorts other than by the default.
     */
    public final boolean isChanged() {
        for (SearchCondition condition : this.conditions) {
            if (!(condition instanceof FreeTextCondition)) {
                return true;
            }
        }
        return !DEFAULT_SORT_FIELD.equals(this.sortField) || this.sortDirection != SortDirection.DESC;
    }

    /** This query itself, for screens that read their query like a LiveData value (query.value). */
    public final SearchQuery getValue() {
        return this;
    }

    /** The query's free-text (keyword) condition, or null: the search condition the list rows highlight. */
    public final FreeTextCondition getCondition() {
        return getFreeTextCondition();
    }
}
