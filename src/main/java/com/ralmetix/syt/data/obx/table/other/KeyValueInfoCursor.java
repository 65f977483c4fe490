/*
 * Writes KeyValueInfo objects to an ObjectBox store through a native cursor. All four fields and
 * the id go to the store in a single collect313311 call, and the id that comes back is set on the
 * entity. The value field can hold any Object, and a FlexObjectConverter turns it into bytes
 * before it is written. Each cursor holds its own converter instance.
 */
package com.ralmetix.syt.data.obx.table.other;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.converter.FlexObjectConverter;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link KeyValueInfo}.
 */
public final class KeyValueInfoCursor extends Cursor<KeyValueInfo> {
    private final static KeyValueInfo_.KeyValueInfoIdGetter ID_GETTER = KeyValueInfo_.__ID_GETTER;
    private final static int __ID_key = KeyValueInfo_.key.id;
    private final static int __ID_value = KeyValueInfo_.value.id;
    private final static int __ID_createTime = KeyValueInfo_.createTime.id;
    private final static int __ID_updateTime = KeyValueInfo_.updateTime.id;

    /**
     * One converter per cursor; put uses it only when value is non-null.
     */
    private final FlexObjectConverter valueConverter = new FlexObjectConverter();


    public KeyValueInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KeyValueInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KeyValueInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(KeyValueInfo entity) {
        java.lang.Long id = entity.getId();
        String key = entity.getKey();
        int __id1 = key != null ? __ID_key : 0;
        Object value = entity.getValue();
        // A null value gives id 0, so the converter call below is skipped and null is passed in
        // its place.
        int __id2 = value != null ? __ID_value : 0;
        java.lang.Long createTime = entity.getCreateTime();
        int __id4 = createTime != null ? __ID_createTime : 0;
        java.lang.Long updateTime = entity.getUpdateTime();
        int __id5 = updateTime != null ? __ID_updateTime : 0;

        // With 3 as the third argument, a single call both sends the fields and returns the id; a
        // null id goes in as 0 and asks for a new one.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 3, __id1, key, 0, null,
                0, null, __id2, __id2 != 0 ? valueConverter.convertToDatabaseValue(value) : null, __id4, __id4 != 0 ? createTime : 0,
                __id5, __id5 != 0 ? updateTime : 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0);
        // Setting the returned id on the entity lets a later put update the same row rather than
        // add another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * @see io.objectbox.internal.CursorFactory
     */
    static final class Factory implements CursorFactory<KeyValueInfo> {
        @Override
        public Cursor<KeyValueInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new KeyValueInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
