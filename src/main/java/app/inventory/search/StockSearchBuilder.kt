/*
 * Turns a SearchQuery into a SQL selection string, a matching list of bind values and an ORDER BY
 * string for stock rows, returned together as a SearchQuery2. buildQuery starts with fixed terms
 * for non-deleted rows and the user's groups, then turns each screen condition, chosen by its
 * runtime type, into a clause. The clause goes into one list and its bind values go, in the same
 * order, into a second list. Free-text and attribute conditions first query the stock provider and
 * turn the matching rows into inline IN lists. excludedCommonIds is read only at the end of
 * buildQuery, so it must be set before the call.
 */
package app.inventory.search

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import app.binding.AccountFeature
import app.binding.AccountManager
import app.binding.AppConfig
import app.database.StockContract
import app.util.DateUtils
import preferences.AppPreferences
import com.ibm.icu.text.Transliterator
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.model.OptionalAttribute
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.StocktakeItem
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute
import java.util.Locale
import java.util.regex.Pattern

/**
 * Keeps the context and the query for buildQuery. Each call builds new clause and parameter lists,
 * so calling it again starts from scratch, but it reads preferences and the provider again each
 * time.
 */
class StockSearchBuilder(
    val context: Context,
    val query: SearchQuery
) {
    /**
     * Built from the same context. buildQuery uses it for two things: the context it passes to
     * AppConfig.ensureLoaded, and the LogicalQuantity feature check in the order-point branch.
     */
    val preferences = AccountManager(context)
    /**
     * Holds common_id values to keep out of the result. When the list is empty, no exclusion
     * clause is added. It is read only after every condition has been handled.
     */
    var excludedCommonIds: List<String> =
        emptyList()

    /**
     * Returns the selection, the sort order and the bind values. Every "?" in the selection
     * matches, by position, one entry in whereParams, because each clause that adds a placeholder
     * also adds its value at that same point. IN and NOT IN lists are written straight into the
     * SQL and add no parameters. Throws IllegalArgumentException for an operator a condition type
     * does not support, or for an unknown condition class.
     */
    fun buildQuery(): SearchQuery2 {
        // The two lists must stay in step, because SQLite binds "?" values by position. A clause
        // added without its value, or a value added without its clause, would shift every later
        // binding.
        val whereConditions = ArrayList<String>()
        val whereParams = ArrayList<String>()

        // This term takes no parameter and is always the first one, so the final selection is
        // never empty.
        whereConditions.add("del_flg=0")

        // ユーザグループ毎の在庫情報のみ表示する
        AppConfig.ensureLoaded(
            preferences
                .context
        )
        // userGroup is a comma-separated list of group names. For example, "1,3" splits into "1"
        // and "3", and each name gives one OR alternative below.
        val userGroup =
            AppConfig.current.userGroup
        val userGroups =
            TextUtils.split(
                userGroup,
                ","
            )
        // The whole group test is wrapped in parentheses so that its ORs stay one unit when the
        // terms are later joined with AND.
        var userGroupQuery = "("
        for ((i, groupName) in userGroups.withIndex()) {
            if (i > 0) {
                userGroupQuery += " OR "
            }
            // 例(ユーザグループ1と3のみ): user_group=',1,3,' user_group LIKE '%,1,%' OR user_group LIKE '%,3,%
            // user_groupの前後にカンマを付けてグループ単位で一致させる
            userGroupQuery += "','||user_group||',' LIKE ?"
            // Wrapping both the column and the pattern in commas makes the match work on whole
            // items only. A stored "1,13" becomes ",1,13,", which matches "%,1,%". A stored "13"
            // becomes ",13,", which does not.
            whereParams.add("%,$groupName,%")
        }
        userGroupQuery += ")"

        whereConditions.add(userGroupQuery)

        // The values of every StocktakeItem.DatabaseColumn entry. Any condition whose column is
        // one of these is dropped before it is turned into SQL.
        val stockContractColumnList =
            StocktakeItem.DatabaseColumn.entries.map { it.value }

        // 画面支持の検索項目
        val searchConditions =
            query.conditions
                .filter { !stockContractColumnList.contains(it.column) }
        // The conditions are handled in list order, so that order decides the order of the clauses
        // and of their bind values.
        for (condition in searchConditions) {
            when (condition) {
                is TextCondition -> {

                    val conditionValue = condition.value
                    // A null or empty text value skips the condition entirely: no clause and no
                    // parameter.
                    if (!TextUtils.isEmpty(conditionValue)) {
                        // Text conditions accept only LIKE. Any other operator throws.
                        when (condition.operator) {
                            ConditionOperator.LIKE -> {
                                // カンマ区切りのカテゴリは完全一致のみ検索させるようにしたい
                                // のでカテゴリだったときは先頭、末尾をカンマで囲んで完全一致させる(親カテゴリ1>子カテゴリ1など)
                                when (condition.column) {
                                    "category" -> {
                                        // The four patterns cover the value on its own, as the
                                        // first item, as a middle item and as the last item of a
                                        // comma list. With "A>B", the stored values "A>B",
                                        // "A>B,C", "X,A>B,C" and "X,A>B" all match, but "A>BC"
                                        // does not.
                                        whereConditions.add(
                                            "(${condition.column} LIKE ? OR ${condition.column} LIKE ? " +
                                                    "OR ${condition.column} LIKE ? OR ${condition.column} LIKE ?)"
                                        )
                                        whereParams.add(conditionValue)
                                        whereParams.add("$conditionValue,%")
                                        whereParams.add("%,$conditionValue,%")
                                        whereParams.add("%,$conditionValue")
                                    }

                                    "title" -> {
                                        val like: MutableList<String> = ArrayList()
                                        val conValue = conditionValue
                                        // Three forms of the input: as typed, ICU
                                        // Fullwidth-Halfwidth and ICU Halfwidth-Fullwidth. For
                                        // "ABC" the first two are equal, so distinct leaves two
                                        // values and two LIKE alternatives.
                                        val convertVariants: List<String?> =
                                            listOf(
                                                conValue,
                                                Transliterator.getInstance(
                                                    "Fullwidth-Halfwidth"
                                                )
                                                    .transliterate(conValue),
                                                Transliterator.getInstance(
                                                    "Halfwidth-Fullwidth"
                                                )
                                                    .transliterate(conValue)
                                            )
                                        // Each distinct non-null form adds one "title LIKE ?" and
                                        // its %value% parameter, which keeps the placeholders and
                                        // values equal in number.
                                        for (searchValue in convertVariants
                                            .filterNotNull()
                                            .distinct()
                                        ) {
                                            like.add("${condition.column} LIKE ?")
                                            whereParams.add("%$searchValue%")
                                        }
                                        // The alternatives are combined with OR inside
                                        // parentheses, so the title condition counts as one term
                                        // when the terms are joined with AND.
                                        if (like.size > 0) {
                                            whereConditions.add(like.joinToString(" OR ", "(", ")"))
                                        }
                                    }

                                    else -> {
                                        // Any other column is a plain substring match on the raw
                                        // condition value.
                                        whereConditions.add("${condition.column} LIKE ?")
                                        whereParams.add("%${condition.value}%")
                                    }
                                }
                            }

                            else -> {
                                throw IllegalArgumentException("operator is support LIKE")
                            }
                        }
                    }
                }

                is NumberCondition -> {
                    // Number conditions have no empty check, so every one of them adds a clause
                    // and one parameter.
                    val numberValue = condition.amount
                    val column = condition.column
                    when (condition.operator) {
                        ConditionOperator.MORE_THAN_EQUAL -> {
                            // CAST(... AS REAL) gives the expression REAL affinity, so SQLite
                            // compares the text parameter as a number. The stored "10" then counts
                            // as at least 9, where a text comparison would put it below "9".
                            whereConditions.add("CAST($column AS REAL) >= ?")
                            whereParams.add("$numberValue")
                        }

                        ConditionOperator.LESS_THAN_EQUAL -> {
                            whereConditions.add("CAST($column AS REAL) <= ?")
                            whereParams.add("$numberValue")
                        }

                        ConditionOperator.EQUAL -> {
                            whereConditions.add("CAST($column AS REAL) = ?")

                            whereParams.add("$numberValue")
                        }

                        else ->
                            throw IllegalArgumentException("operator is support MORE_THAN_EQUAL, LESS_THAN_EQUAL, EQUAL")
                    }
                }

                is DateRangeCondition -> {
                    val fromDate = condition.value
                    val toDate = condition.value2
                    // A clause is added only when at least one of the two dates is non-empty. Both
                    // dates are expected in yyyy/MM/dd form.
                    if (!TextUtils.isEmpty(fromDate) || !TextUtils.isEmpty(toDate)) {
                        val dateColumn = condition.column

                        when (condition.operator) {
                            // EQUAL reads only fromDate, and value2 is not used. Both bounds come
                            // from fromDate, at 00:00:00 and at 23:59:59, so the range is 86399
                            // seconds wide and includes both ends.
                            ConditionOperator.EQUAL -> {
                                // 開始日の一日分を範囲とする
                                whereConditions.add("$dateColumn BETWEEN ? AND ?")
                                val fromCal =
                                    DateUtils.parseCalendar(
                                        fromDate + " 00:00:00",
                                        "yyyy/MM/dd HH:mm:ss"
                                    )
                                // If parsing returns null, the bound becomes 0. Dividing by 1000
                                // turns milliseconds into epoch seconds, which is the unit the
                                // date column is compared in.
                                val fromMillis =
                                    fromCal?.timeInMillis ?: 0L
                                val fromSecond = fromMillis / 1000

                                val toCal =
                                    DateUtils.parseCalendar(
                                        fromDate + " 23:59:59",
                                        "yyyy/MM/dd HH:mm:ss"
                                    )
                                val toMillis =
                                    toCal?.timeInMillis ?: 0L
                                val toSecond = toMillis / 1000

                                whereParams.add(fromSecond.toString())
                                whereParams.add(toSecond.toString())
                            }

                            ConditionOperator.DATE_RANGE -> {
                                // With both dates set, the range runs from the start of fromDate
                                // to the end of toDate, and both days are included.
                                if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                                    whereConditions.add("$dateColumn BETWEEN ? AND ?")
                                    val fromCal =
                                        DateUtils.parseCalendar(
                                            fromDate + " 00:00:00",
                                            "yyyy/MM/dd HH:mm:ss"
                                        )
                                    val fromMillis =
                                        fromCal?.timeInMillis ?: 0L
                                    val fromSecond = fromMillis / 1000

                                    val toCal =
                                        DateUtils.parseCalendar(
                                            toDate + " 23:59:59",
                                            "yyyy/MM/dd HH:mm:ss"
                                        )
                                    val toMillis =
                                        toCal?.timeInMillis ?: 0L
                                    val toSecond = toMillis / 1000

                                    whereParams.add(fromSecond.toString())
                                    whereParams.add(toSecond.toString())
                                } else if (!TextUtils.isEmpty(fromDate)) {
                                    // nullやブランクの日付は除外する
                                    whereConditions.add("$dateColumn IS NOT NULL AND $dateColumn != '' AND $dateColumn >= ?")
                                    val fromCal =
                                        DateUtils.parseCalendar(
                                            fromDate + " 00:00:00",
                                            "yyyy/MM/dd HH:mm:ss"
                                        )
                                    val fromMillis =
                                        fromCal?.timeInMillis ?: 0L
                                    val fromSecond = fromMillis / 1000

                                    whereParams.add(fromSecond.toString())
                                } else if (!TextUtils.isEmpty(toDate)) {
                                    whereConditions.add("$dateColumn IS NOT NULL AND $dateColumn != '' AND $dateColumn <= ?")

                                    val toCal =
                                        DateUtils.parseCalendar(
                                            toDate + " 23:59:59",
                                            "yyyy/MM/dd HH:mm:ss"
                                        )
                                    val toMillis =
                                        toCal?.timeInMillis ?: 0L
                                    val toSecond = toMillis / 1000

                                    whereParams.add(toSecond.toString())
                                } else {
                                    throw IllegalArgumentException("fromDate or toDate must be not blank")
                                }
                            }

                            else ->
                                throw IllegalArgumentException("operator is support DATE_RANGE, EQUAL")
                        }
                    }
                }

                is OrderPointCondition -> {
                    val conditionOperator: String = condition.operator.toString()
                    if (!TextUtils.isEmpty(conditionOperator)) {
                        // The function preference is read fresh on every order-point condition.
                        val functionPreference =
                            AppPreferences.getFunctionPreference(
                                context
                            )
                        // Logical-quantity mode needs both checks to pass: the account feature
                        // must be available and the user preference must be on. If either fails,
                        // the plain quantity branch below is used.
                        if (preferences
                                .isFunctionAvailable(
                                    AccountFeature.LogicalQuantity
                                ) &&
                            functionPreference.logical_quantity
                        ) {
                            // 引当有効の場合、引当数で絞りこむ
                            when (condition.operator) {
                                // In logical-quantity mode these two operators add no clause, so
                                // they do not narrow the result at all.
                                ConditionOperator.BELOW_ORDER_POINT_WITH_ALERT,
                                ConditionOperator.BELOW_ORDER_POINT_WITHOUT_ALERT -> {}

                                ConditionOperator.BELOW_ORDER_POINT_LOGICAL_QUANTITY -> {
                                    // CAST(NULL AS REAL) is NULL, so COALESCE falls back to the
                                    // physical quantity when logical_quantity is NULL. A row with
                                    // logical NULL, quantity 3 and order point 5 passes.
                                    whereConditions.add("COALESCE(CAST(logical_quantity AS REAL), CAST(quantity AS REAL)) <= CAST(order_point_quantity AS REAL)")
                                }

                                // This is the same fallback as above, with the opposite
                                // comparison.
                                ConditionOperator.ABOVE_ORDER_POINT_LOGICAL_QUANTITY -> {
                                    whereConditions.add("COALESCE(CAST(logical_quantity AS REAL), CAST(quantity AS REAL)) > CAST(order_point_quantity AS REAL)")
                                }

                                else -> {
                                    throw IllegalArgumentException("operator is support LIKE")
                                }
                            }
                        } else {
                            // Without logical quantity, only the four physical-quantity operators
                            // are accepted. The logical-quantity operators throw here.
                            when (condition.operator) {
                                ConditionOperator.BELOW_ORDER_POINT -> {
                                    // 発注点以下
                                    whereConditions.add(
                                        "CAST(" +
                                                "quantity AS REAL)" +
                                                " <= CAST(order_point_quantity AS REAL)"
                                    )
                                }

                                // This adds an extra test that keeps only rows whose order-point
                                // warning is not disabled.
                                ConditionOperator.BELOW_ORDER_POINT_WITH_ALERT -> {
                                    whereConditions.add(
                                        "CAST(" +
                                                "quantity AS REAL)" +
                                                " <= CAST(order_point_quantity AS REAL)" +
                                                " AND order_point_warning_disabled = 0"
                                    )
                                }

                                // This adds the opposite test, keeping only rows whose order-point
                                // warning is disabled.
                                ConditionOperator.BELOW_ORDER_POINT_WITHOUT_ALERT -> {
                                    whereConditions.add(
                                        "CAST(" +
                                                "quantity AS REAL)" +
                                                " <= CAST(order_point_quantity AS REAL)" +
                                                " AND order_point_warning_disabled = 1"
                                    )
                                }

                                ConditionOperator.ABOVE_ORDER_POINT -> {
                                    // 発注点より多い
                                    whereConditions.add(
                                        "CAST(" +
                                                "quantity AS REAL)" +
                                                " > CAST(order_point_quantity AS REAL)"
                                    )
                                }

                                else -> {
                                    throw IllegalArgumentException("operator is support LIKE")
                                }
                            }
                        }
                    }
                }

                is FreeTextCondition ->
                    // フリーテキストの場合、特定の項目のみ検索に使用するのでデータベースのカラムに対する複数の条件とする
                    if (!TextUtils.isEmpty(condition.value)) {
                        // フリーテキストの場合は空白区切りの単語ごとにANDの検索とする
                        val conditionValue =
                            condition.value
                        // Control characters and spaces are trimmed from both ends, then the text
                        // is split on runs of whitespace. For example, "  red  cup " gives "red"
                        // and "cup", and each word becomes its own OR group.
                        val words =
                            conditionValue.trim { it <= ' ' }
                                .split(
                                    "\\s+".toRegex()
                                ).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        // Hidden attribute display names are loaded once per condition, and only
                        // when optional-attribute search is on. Attributes with these names are
                        // skipped in the per-row check below.
                        val userHiddenAttributeKeys: List<String?> =
                            if (AppPreferences.isFreeWordSearchOptionalAttributes(
                                    context
                                )
                            ) {
                                UserHiddenAttribute.getAllHiddenAttributeDisplayNames()
                            } else {
                                ArrayList()
                            }
                        // Each word builds its own parenthesized OR group. Because the groups are
                        // joined with AND, a row must hit every word, each in at least one enabled
                        // field.
                        for (word in words) {
                            if (TextUtils.isEmpty(word)) {
                                continue
                            }
                            // The word's clauses and values are kept in local lists and merged
                            // into the main lists only together at the end. That way a word that
                            // produces no clause adds no stray parameters.
                            val wordOrConditions: MutableList<String> =
                                ArrayList()
                            val wordOrConditionParams: MutableList<String> =
                                ArrayList()
                            // タイトルの場合はやっかいで全角、半角どちらもあり得る
                            // 例(全角にあってて半角が統一): (title LIKE '%スマートフォン%' OR title LIKE '%ｽﾏｰﾄﾌｫﾝ%')
                            if (AppPreferences.isFreeWordSearchTitle(
                                    context
                                )
                            ) {
                                val conValue = word
                                // This uses the same three forms of the word as the title
                                // condition above, so typing either width finds titles stored in
                                // the other.
                                val convertVariants: List<String?> =
                                    listOf(
                                        conValue,
                                        Transliterator.getInstance(
                                            "Fullwidth-Halfwidth"
                                        )
                                            .transliterate(conValue),
                                        Transliterator.getInstance(
                                            "Halfwidth-Fullwidth"
                                        )
                                            .transliterate(conValue)
                                    )
                                for (searchValue in convertVariants
                                    .filterNotNull()
                                    .distinct()
                                ) {
                                    wordOrConditions.add("title LIKE ?")
                                    wordOrConditionParams.add("%$searchValue%")
                                }
                            }
                            // 例: (... OR category LIKE '%スタッフ%' OR ...)
                            if (AppPreferences.isFreeWordSearchCategory(
                                    context
                                )
                            ) {
                                // Each enabled field adds one "column LIKE ?" alternative with the
                                // word as a %word% substring. The preferences are read again for
                                // every word.
                                wordOrConditions.add("category LIKE ?")
                                wordOrConditionParams.add("%$word%")
                            }
                            if (AppPreferences.isFreeWordSearchPlace(
                                    context
                                )
                            ) {
                                wordOrConditions.add("place LIKE ?")
                                wordOrConditionParams.add("%$word%")
                            }
                            if (AppPreferences.isFreeWordSearchState(
                                    context
                                )
                            ) {
                                wordOrConditions.add("state LIKE ?")
                                wordOrConditionParams.add("%$word%")
                            }
                            if (AppPreferences.isFreeWordSearchQuantity(
                                    context
                                )
                            ) {
                                wordOrConditions.add("quantity LIKE ?")
                                wordOrConditionParams.add("%$word%")
                            }
                            if (AppPreferences.isFreeWordSearchCode(
                                    context
                                )
                            ) {
                                wordOrConditions.add("code LIKE ?")
                                wordOrConditionParams.add("%$word%")
                            }
                            if (AppPreferences.isFreeWordSearchEtc(
                                    context
                                )
                            ) {
                                wordOrConditions.add("etc LIKE ?")
                                wordOrConditionParams.add("%$word%")
                            }
                            // optional_attributesはここで在庫を取得し、該当する在庫の共通IDで絞り込む
                            if (AppPreferences.isFreeWordSearchOptionalAttributes(
                                    context
                                )
                            ) {
                                // Despite its name, this list holds whole Stock rows. They are
                                // turned into the inline common_id list by
                                // ConditionValueFormatter.QUOTED_COMMON_ID.
                                val filterStockCommonIds: MutableList<Stock?> =
                                    ArrayList()
                                if (!TextUtils.isEmpty(word)) {
                                    val preConditions: MutableList<String?> =
                                        ArrayList()
                                    val preConditionParams: MutableList<String?> =
                                        ArrayList()
                                    // 在庫名
                                    if (AppPreferences.isFreeWordSearchTitle(
                                            context
                                        )
                                    ) {
                                        // The pre-query looks only at rows where the word is
                                        // missing from every enabled plain field. Rows that
                                        // already match one of those fields are caught by the OR
                                        // group anyway. The "IS NULL" alternative is needed
                                        // because NOT LIKE on NULL gives NULL, which would drop
                                        // the row.
                                        preConditions.add("(title NOT LIKE ? OR title IS NULL)")
                                        preConditionParams.add("%$word%")
                                    }
                                    if (AppPreferences.isFreeWordSearchCategory(
                                            context
                                        )
                                    ) {
                                        preConditions.add("(category NOT LIKE ? OR category IS NULL)")
                                        preConditionParams.add("%$word%")
                                    }
                                    if (AppPreferences.isFreeWordSearchPlace(
                                            context
                                        )
                                    ) {
                                        preConditions.add("(place NOT LIKE ? OR place IS NULL)")
                                        preConditionParams.add("%$word%")
                                    }
                                    if (AppPreferences.isFreeWordSearchState(
                                            context
                                        )
                                    ) {
                                        preConditions.add("(state NOT LIKE ? OR state IS NULL)")
                                        preConditionParams.add("%$word%")
                                    }
                                    if (AppPreferences.isFreeWordSearchQuantity(
                                            context
                                        )
                                    ) {
                                        preConditions.add("(quantity NOT LIKE ? OR quantity IS NULL)")
                                        preConditionParams.add("%$word%")
                                    }
                                    if (AppPreferences.isFreeWordSearchCode(
                                            context
                                        )
                                    ) {
                                        preConditions.add("(code NOT LIKE ? OR code IS NULL)")
                                        preConditionParams.add("%$word%")
                                    }
                                    if (AppPreferences.isFreeWordSearchEtc(
                                            context
                                        )
                                    ) {
                                        preConditions.add("(etc NOT LIKE ? OR etc IS NULL)")
                                        preConditionParams.add("%$word%")
                                    }
                                    // The word must also appear somewhere in the
                                    // optional_attributes text. This is only a coarse pre-filter.
                                    // The per-attribute check below makes the final decision.
                                    preConditions
                                        .add(
                                            "optional_attributes" +
                                                    " LIKE ?"
                                        )
                                    preConditionParams.add("%$word%")

                                    val whereClause =
                                        preConditions.toTypedArray<String?>().joinToString(
                                            " AND "
                                        )
                                    val whereParam =
                                        preConditionParams.toTypedArray<String?>()

                                    var cursor: Cursor? = null
                                    // The finally block closes the cursor even if reading a row
                                    // throws.
                                    try {
                                        cursor =
                                            context.getContentResolver()
                                                .query(
                                                    StockContract.contentUri,
                                                    null,
                                                    whereClause,
                                                    whereParam,
                                                    null
                                                )

                                        // An empty or null cursor means no row passes, and the
                                        // list stays empty.
                                        if (cursor != null && cursor.getCount() >= 1) {
                                            cursor.moveToFirst()

                                            do {
                                                val stock =
                                                    Stock.getByCursor(cursor)
                                                // A row with no optional attributes is treated as
                                                // having an empty map, so it can never count as a
                                                // hit.
                                                val stockOptionalAttr =
                                                    (
                                                        if (stock.getOptionalAttribute() != null
                                                        ) stock.getOptionalAttribute() else HashMap<String?, OptionalAttribute?>()
                                                    )
                                                var hitFlg = false
                                                // The loop stops at the first visible attribute
                                                // whose value contains the word. A row whose column
                                                // text contains the word, but where no visible
                                                // attribute value does, is not added.
                                                for (keyValue in stockOptionalAttr.entries) {
                                                    if (userHiddenAttributeKeys
                                                            .contains(keyValue.value!!.displayName)
                                                    ) {
                                                        continue
                                                    }

                                                    // Attributes with a null value are skipped before
                                                    // the lowercase comparison, which reads the value
                                                    // with !!.
                                                    if (keyValue.value!!
                                                            .value == null
                                                    ) {
                                                        continue
                                                    }

                                                    // 小文字にして比較
                                                    if (keyValue.value!!
                                                            .value!!
                                                            .lowercase(Locale.ROOT)
                                                            .contains(word.lowercase(Locale.ROOT))
                                                    ) {
                                                        hitFlg = true
                                                        break
                                                    }
                                                }
                                                if (hitFlg) {
                                                    filterStockCommonIds.add(stock)
                                                }
                                            } while (cursor.moveToNext())
                                        }
                                    } finally {
                                        cursor?.close()
                                    }
                                }
                                // An IN term is added only when at least one row was found. Its
                                // values are written inline, so no parameter is added.
                                if (!filterStockCommonIds.isEmpty()) {
                                    wordOrConditions.add(
                                        "common_id" +
                                                " IN (" +
                                                filterStockCommonIds.joinToString(transform = ConditionValueFormatter.QUOTED_COMMON_ID) +
                                                ")"
                                    )
                                }
                            }

                            // If all the field preferences are off and no attribute rows were
                            // found, the word adds no clause and so does not narrow the result.
                            if (wordOrConditions.size > 0) {
                                whereConditions.add(wordOrConditions.joinToString(" OR ", "(", ")"))
                                whereParams.addAll(wordOrConditionParams)
                            }
                        }
                    }

                is AttributeCondition -> {
                    val attributeName: String =
                        condition.title
                    // The value is lowercased and compiled with the flags built below, so it is
                    // matched as literal text, not as a regex, and case is ignored. For example,
                    // "a.b" matches "A.B" but not "axb".
                    val filterValue =
                        condition.value.lowercase(
                            Locale.ROOT
                        )

                    // 入力文字をそのまま(LITERAL)扱い、大文字小文字は区別しない
                    var flg = 0
                    for (flg_item in arrayOf(
                        RegexOption.IGNORE_CASE,
                        RegexOption.LITERAL
                    ).toSet()) {
                        // RegexOption.value holds the matching java.util.regex.Pattern flag bits,
                        // so the loop ORs together CASE_INSENSITIVE and LITERAL.
                        flg = flg or flg_item.value
                    }
                    // 大文字小文字を区別しない場合はUnicodeの文字も対象にする
                    if ((flg and Pattern.CASE_INSENSITIVE) != 0) {
                        flg = flg or Pattern.UNICODE_CASE
                    }

                    val filterPattern: Pattern =
                        Pattern.compile(
                            filterValue,
                            flg
                        )

                    val filterStockCommonIds: MutableList<Stock?> =
                        ArrayList()
                    val notFilterStockCommonIds: MutableList<Stock?> =
                        ArrayList()

                    val attributeValue =
                        condition.value

                    // If both the attribute name and the value are empty, the condition is skipped
                    // and nothing is added.
                    if (attributeName.length == 0 && attributeValue.length == 0) {
                        continue
                    }

                    when (condition.operator) {
                        ConditionOperator.LIKE -> {
                            whereConditions.add("optional_attributes LIKE ?")
                            // This pattern needs the name to appear somewhere before the
                            // lowercased value in the column text. It is added to the main lists
                            // before the query below, so that query uses it too.
                            whereParams.add("%$attributeName%${attributeValue.lowercase(Locale.ROOT)}%")

                            // The pre-query runs with every clause and parameter gathered so far.
                            // That includes del_flg, the user groups and all earlier conditions,
                            // so only rows that still qualify are examined.
                            val whereClause =
                                whereConditions.toTypedArray<String?>()
                                    .joinToString(" AND ")
                            val whereParam =
                                whereParams.toTypedArray<String?>()

                            var cursor: Cursor? = null
                            try {
                                cursor =
                                    context.contentResolver.query(
                                        StockContract.contentUri,
                                        null,
                                        whereClause,
                                        whereParam,
                                        null
                                    )
                                // With no rows, this goes straight to the next condition. The
                                // finally block still runs on this continue, so the _id clause
                                // below is added even then, with both lists empty.
                                if (cursor == null || cursor.count < 1) {
                                    continue
                                }

                                cursor.moveToFirst()

                                do {
                                    val stock =
                                        Stock.getByCursor(cursor)
                                    val optionalAttributes: HashMap<String?, OptionalAttribute?> =
                                        stock.optionalAttribute
                                            ?: HashMap<String?, OptionalAttribute?>()
                                    // Each attribute of a row is checked on its own. A row lands
                                    // in the matched list if its attribute with key equal to
                                    // attributeName contains the value. Every other attribute puts
                                    // the row in the other list, so a row can appear in both
                                    // lists, and more than once.
                                    for (attr in optionalAttributes.entries) {
                                        if (attr.value!!.value == null) {
                                            continue
                                        }

                                        if (attr.key == attributeName &&
                                            filterPattern
                                                .matcher(attr.value!!.value!!)
                                                .find()
                                        ) {
                                            filterStockCommonIds.add(stock)
                                        } else {
                                            notFilterStockCommonIds.add(stock)
                                        }
                                    }
                                } while (cursor.moveToNext())
                            } finally {
                                cursor?.close()

                                // If any row matched, the result is limited to those _id values.
                                // Otherwise the non-matching rows' ids are excluded. Either way
                                // the values are written inline and no parameter is added, and the
                                // earlier LIKE clause stays in place.
                                if (!filterStockCommonIds.isEmpty()) {
                                    whereConditions
                                        .add(
                                            "_id" +
                                                    " IN (" +
                                                    filterStockCommonIds.joinToString(transform = ConditionValueFormatter.QUOTED_ID) +
                                                    ")"
                                        )
                                } else {
                                    whereConditions
                                        .add(
                                            "_id" +
                                                    " NOT IN (" +
                                                    notFilterStockCommonIds.joinToString(transform = ConditionValueFormatter.QUOTED_STOCK_ID) +
                                                    ")"
                                        )
                                }
                            }
                        }

                        else ->
                            throw IllegalArgumentException("operator is support LIKE")
                    }
                }

                else ->
                    throw IllegalArgumentException("Not support condition class=" + condition.javaClass.getName())
            }
        }

        // 除外する共通IDがある場合は含めない
        if (!excludedCommonIds.isEmpty()) {
            // This is always the last term added. The values are written inline through
            // ConditionValueFormatter.QUOTED_STRING, so whereParams is unchanged.
            whereConditions
                .add(
                    "common_id" +
                            " NOT IN (" +
                            excludedCommonIds.joinToString(transform = ConditionValueFormatter.QUOTED_STRING) +
                            ")"
                )
        }

        // Every term that contains OR was wrapped in parentheses when it was built, so joining all
        // the terms with AND keeps each OR group intact.
        val selection =
            whereConditions.toTypedArray<String>()
                .joinToString(" AND ")

        val sortOrder: String
        if (query.sortField == "quantity") {
            // quantity は数値として並べるため REAL に変換する
            val sortKey =
                query.sortField
            // "(quantity IS NULL)" is 0 or 1 and is sorted first, so rows with a NULL quantity
            // come after the others whatever the chosen direction. Ties are ordered by created_at,
            // newest first.
            sortOrder =
                "($sortKey IS NULL), CAST($sortKey AS REAL) ${query.sortDirection.name}, created_at DESC"
        } else {
            // 任意項目で並べる場合はソート用のカラムに変更する
            val sortKey: String
            // Attribute sort fields start with "_", and that prefix is removed before looking up
            // the attribute. For example, "_weight" looks up "weight".
            if (query.isAttributeSort) {
                val inventoryAttribute =
                    InventoryAttribute.getByName(
                        context,
                        query.sortField.removePrefix("_")
                    )
                // When the attribute is not found, sortKey falls back to update_date.
                // isAttributeSort is still true, so the null-and-empty ordering below still
                // applies.
                if (inventoryAttribute == null) {
                    // 該当する項目がないときは更新日時で並び替える
                    sortKey = "update_date"
                } else {
                    var sortTypeInteger = false
                    // Only the Number type selects the decimal sort column. Every other type sorts
                    // on the text sort column.
                    when (inventoryAttribute.type) {
                        InventoryAttribute.InventoryAttributeType.Number -> sortTypeInteger = true
                        else -> {}
                    }
                    if (sortTypeInteger) {
                        // 数値属性の場合
                        sortKey = "optional_attributes_sort_value_decimal"
                    } else {
                        // 文字列属性の場合
                        sortKey = "optional_attributes_sort_value"
                    }
                }
            } else {
                sortKey = query.sortField
            }

            if (query.isAttributeSort) {
                // The NULL values are placed last, followed by the empty strings, and only then
                // does the chosen direction apply to the rest, with created_at DESC breaking ties.
                sortOrder =
                    "($sortKey IS NULL), ($sortKey = ''), $sortKey ${query.sortDirection.name}, created_at DESC"
            } else {
                // A plain field name is used as it is, with no NULL handling and no numeric cast.
                sortOrder =
                    sortKey +
                            " " +
                            query.sortDirection.name +
                            ", created_at DESC"
            }
        }

        // The same whereParams list that was filled above is handed on, so its order must match
        // the placeholders in selection.
        return SearchQuery2(
            selection,
            sortOrder,
            whereParams
        )
    }
}
