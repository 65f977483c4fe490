/*
 * Writes GeoLocationRecordInfo objects into an ObjectBox store through a native cursor handle. The
 * property ids are read from GeoLocationRecordInfo_ once, when the class loads, and put uses them
 * to tag each value it passes to collect313311. An id of 0 marks a slot as unused, and that is how
 * a null field is left out. put sends one entity in two calls on the same cursor, and only the
 * second call returns the id, which is then set back on the entity. The nested Factory lets the
 * store build this cursor for a given transaction.
 */
package com.ralmetix.syt.data.obx.table.location;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link GeoLocationRecordInfo}.
 */
public final class GeoLocationRecordInfoCursor extends Cursor<GeoLocationRecordInfo> {
    /**
     * These are copied from the property definitions once, so put can tag each value without a
     * lookup on every call.
     */
    private final static GeoLocationRecordInfo_.GeoLocationRecordInfoIdGetter ID_GETTER = GeoLocationRecordInfo_.__ID_GETTER;
    private final static int __ID_longitude = GeoLocationRecordInfo_.longitude.id;
    private final static int __ID_latitude = GeoLocationRecordInfo_.latitude.id;
    private final static int __ID_userId = GeoLocationRecordInfo_.userId.id;
    private final static int __ID_createTime = GeoLocationRecordInfo_.createTime.id;
    private final static int __ID_updateTime = GeoLocationRecordInfo_.updateTime.id;


    public GeoLocationRecordInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GeoLocationRecordInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GeoLocationRecordInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(GeoLocationRecordInfo entity) {
        String userId = entity.getUserId();
        // A zero id tells collect313311 to skip the slot, so a null userId sends no string; the
        // createTime, updateTime, longitude and latitude checks below follow the same pattern.
        int __id2 = userId != null ? __ID_userId : 0;
        java.lang.Long createTime = entity.getCreateTime();
        int __id3 = createTime != null ? __ID_createTime : 0;
        java.lang.Long updateTime = entity.getUpdateTime();
        int __id4 = updateTime != null ? __ID_updateTime : 0;
        // Each call has a single double slot at its end, so longitude fills it here and latitude
        // takes the same slot in the second call.
        java.lang.Double longitude = entity.getLongitude();
        int __id1 = longitude != null ? __ID_longitude : 0;
        // First call of a multi-part put; the id is assigned by the final call
        collect313311(this.cursor, 0, 1,
                __id2, userId, 0, null,
                0, null,
                0, null,
                __id3, createTime != null ? createTime.longValue() : 0,
                __id4, updateTime != null ? updateTime.longValue() : 0,
                0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0,
                __id1, longitude != null ? longitude.doubleValue() : 0);

        // The entity's own id is passed only on this closing call; the opening call passed 0 and 1
        // where this one passes id and 2.
        java.lang.Long id = entity.getId();
        java.lang.Double latitude = entity.getLatitude();
        int __id6 = latitude != null ? __ID_latitude : 0;
        // A null id goes in as 0, which asks the store for a new id; the value returned is the id
        // the object now has in the store.
        long __assignedId = collect313311(this.cursor, id != null ? id.longValue() : 0, 2,
                0, null, 0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0,
                __id6, latitude != null ? latitude.doubleValue() : 0);
        // Writing the id back means a later put of the same object updates that row instead of
        // inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * @see io.objectbox.internal.CursorFactory
     */
    static final class Factory implements CursorFactory<GeoLocationRecordInfo> {
        /**
         * Builds one cursor per native handle, bound to the transaction and store it is given.
         */
        @Override
        public Cursor<GeoLocationRecordInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GeoLocationRecordInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
