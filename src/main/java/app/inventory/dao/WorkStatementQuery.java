/*
 * Supplies the SQL text for a Room SharedSQLiteStatement, chosen by the integer given to the
 * constructor; the base class builds and reuses the compiled statement from that text. Ids 0 to 22
 * each map to one statement, and any other id falls through to deleting worktag rows by
 * work_spec_id.
 */
package app.inventory.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class WorkStatementQuery extends SharedSQLiteStatement {
    public final int statementId;

    public WorkStatementQuery(RoomDatabase database, int id) {
        super(database);
        this.statementId = id;
    }


    // SQL of the statement selected by statementId
    @Override
    public final String createQuery() {
        // Placeholders are bound in the order they appear, so id 9 takes the override value at
        // index 1 and the id at index 2, and id 4 takes work_spec_id then generation.
        switch (this.statementId) {
            case 0:
                return "DELETE FROM custom_action_content WHERE custom_action_id = ?";

            case 1:
                return "UPDATE inventory_variant SET del_flg = 1 WHERE id = ?";

            case 2:
                // SQLite ignores the leading and trailing whitespace around this statement and the
                // next.
                return "\n        DELETE FROM feeds \n    ";

            case 3:
                return "\n        DELETE FROM feeds \n        WHERE url_hash = ?\n    ";

            case 4:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";

            case 5:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";

            case 6:
                return "DELETE from WorkProgress where work_spec_id=?";

            case 7:
                return "DELETE FROM WorkProgress";

            case 8:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";

            case 9:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";

            case 10:
                // 9223372036854775807 equals Long.MAX_VALUE; only the row whose id and generation
                // both match the two arguments is changed.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";

            case 11:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";

            case 12:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";

            case 13:
                // Deletes a workspec in state 2, 3 or 5 only when no dependency row names it as
                // prerequisite of a work spec outside those states, so a row with no dependents at
                // all also qualifies.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";

            case 14:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";

            case 15:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";

            case 16:
                return "DELETE FROM workspec WHERE id=?";

            case 17:
                return "UPDATE workspec SET state=? WHERE id=?";

            case 18:
                return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";

            case 19:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";

            case 20:
                return "UPDATE workspec SET output=? WHERE id=?";

            case 21:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";

            case 22:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
        }
        return "DELETE FROM worktag WHERE work_spec_id=?";
    }
}
