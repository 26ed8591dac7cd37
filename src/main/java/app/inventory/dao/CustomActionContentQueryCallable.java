package app.inventory.dao;

import W2.r_2;
import W2.t_2;

import android.database.Cursor;

import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import j5.a_2;
import l5.d_2;

public final class CustomActionContentQueryCallable implements Callable {
    public final int mode;
    public final AttributeListBinding dao;
    public final t_2 query;

    public CustomActionContentQueryCallable(AttributeListBinding attributeListBinding, t_2 query, int id) {
        this.mode = id;
        this.dao = attributeListBinding;
        this.query = query;
    }


    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                AttributeListBinding binding = this.dao;
                r_2 db = (r_2) binding.source;
                t_2 query = this.query;
                Cursor cursor = d_2.T(db, query, false);

                try {
                    int id = a_2.o(cursor, "");
                    int customActionId = a_2.o(cursor, "custom_action_id");
                    int targetAttribute = a_2.o(cursor, "target_attribute");
                    int actionType = a_2.o(cursor, "action_type");
                    int valueToSet = a_2.o(cursor, "value_to_set");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        CustomActionContent content = new CustomActionContent();

                        Long customActionId2;
                        if (cursor.isNull(id)) {
                            customActionId2 = null;
                        } else {
                            customActionId2 = cursor.getLong(id);
                        }
                        content.id = customActionId2;

                        if (cursor.isNull(customActionId)) {
                            customActionId2 = null;
                        } else {
                            customActionId2 = cursor.getLong(customActionId);
                        }
                        content.custom_action_id = customActionId2;

                        String targetAttribute2;
                        if (cursor.isNull(targetAttribute)) {
                            targetAttribute2 = null;
                        } else {
                            targetAttribute2 = cursor.getString(targetAttribute);
                        }
                        content.target_attribute = targetAttribute2;

                        if (cursor.isNull(actionType)) {
                            targetAttribute2 = null;
                        } else {
                            targetAttribute2 = cursor.getString(actionType);
                        }
                        content.setAction_type(targetAttribute2);

                        if (cursor.isNull(valueToSet)) {
                            targetAttribute2 = null;
                        } else {
                            targetAttribute2 = cursor.getString(valueToSet);
                        }
                        content.value_to_set = targetAttribute2;

                        arrayList.add(content);
                    }

                    return arrayList;

                } finally {
                    cursor.close();
                }

            default:
                binding = this.dao;
                db = (r_2) binding.source;
                query = this.query;
                cursor = d_2.T(db, query, false);

                try {
                    int id = a_2.o(cursor, "");
                    int customActionId = a_2.o(cursor, "custom_action_id");
                    int targetAttribute = a_2.o(cursor, "target_attribute");
                    int actionType = a_2.o(cursor, "action_type");
                    int valueToSet = a_2.o(cursor, "value_to_set");

                    CustomActionContent result = null;

                    Long customActionId2;

                    String targetAttribute2;
                    if (cursor.moveToFirst()) {
                        result = new CustomActionContent();

                        if (cursor.isNull(id)) {
                            customActionId2 = null;
                        } else {
                            customActionId2 = cursor.getLong(id);
                        }
                        result.id = customActionId2;

                        if (cursor.isNull(customActionId)) {
                            customActionId2 = null;
                        } else {
                            customActionId2 = cursor.getLong(customActionId);
                        }
                        result.custom_action_id = customActionId2;

                        if (cursor.isNull(targetAttribute)) {
                            targetAttribute2 = null;
                        } else {
                            targetAttribute2 = cursor.getString(targetAttribute);
                        }
                        result.target_attribute = targetAttribute2;

                        if (cursor.isNull(actionType)) {
                            targetAttribute2 = null;
                        } else {
                            targetAttribute2 = cursor.getString(actionType);
                        }
                        result.setAction_type(targetAttribute2);

                        if (cursor.isNull(valueToSet)) {
                            targetAttribute2 = null;
                        } else {
                            targetAttribute2 = cursor.getString(valueToSet);
                        }
                        result.value_to_set = targetAttribute2;
                    }

                    return result;
                } finally {
                    cursor.close();
                }
        }

    }


    @Override
    public final void finalize() {
        switch (this.mode) {
            case 0:
                this.query.j();
                return;
            default:
                this.query.j();
                return;
        }
    }
}
