/*
 * Describes the GeoLocationRecordInfo entity to ObjectBox: its name, its numeric entity id, its
 * six properties with their ordinals and ids, how to read an object's id and how to make a cursor.
 * The static Property fields can be used as query terms. They are also where
 * GeoLocationRecordInfoCursor gets the property ids it writes with. Each getter returns one of the
 * static constants, so the single shared __INSTANCE serves every caller. Static fields are set up
 * in textual order, so __INSTANCE already exists when the Property fields that take it as owner
 * are built.
 */
package com.ralmetix.syt.data.obx.table.location;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GeoLocationRecordInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GeoLocationRecordInfo_ implements EntityInfo<GeoLocationRecordInfo> {

    public static final String __ENTITY_NAME = "GeoLocationRecordInfo";

    public static final String __DB_NAME = "GeoLocationRecordInfo";

    /**
     * This number is returned by getEntityId and identifies this type among the store's entities;
     * the KeyValueInfo entity uses 2.
     */
    public static final int __ENTITY_ID = 6;

    public static final Class<GeoLocationRecordInfo> __ENTITY_CLASS = GeoLocationRecordInfo.class;

    public static final CursorFactory<GeoLocationRecordInfo> __CURSOR_FACTORY = new GeoLocationRecordInfoCursor.Factory();

    static final GeoLocationRecordInfoIdGetter __ID_GETTER = new GeoLocationRecordInfoIdGetter();

    /**
     * This must stay above the Property fields, because each one receives it as its owner; if it
     * were moved below them, they would be built with null.
     */
    public final static GeoLocationRecordInfo_ __INSTANCE = new GeoLocationRecordInfo_();

    /**
     * The arguments are ordinal 0, property id 1, Java type and name; true marks this as the id
     * property, and the last "id" is its database name.
     */
    public final static Property<GeoLocationRecordInfo> id = new Property<>(__INSTANCE, 0, 1, java.lang.Long.class, "id", true, "id");

    /**
     * Property id 2 is the value the cursor reads through longitude.id to tag a written longitude.
     */
    public final static Property<GeoLocationRecordInfo> longitude = new Property<>(__INSTANCE, 1, 2, java.lang.Double.class, "longitude");

    public final static Property<GeoLocationRecordInfo> latitude = new Property<>(__INSTANCE, 2, 3, java.lang.Double.class, "latitude");

    public final static Property<GeoLocationRecordInfo> userId = new Property<>(__INSTANCE, 3, 4, String.class, "userId");

    public final static Property<GeoLocationRecordInfo> createTime = new Property<>(__INSTANCE, 4, 5, java.lang.Long.class, "createTime");

    public final static Property<GeoLocationRecordInfo> updateTime = new Property<>(__INSTANCE, 5, 6, java.lang.Long.class, "updateTime");

    /**
     * The entries follow the ordinals 0 to 5, so the property at index i has ordinal i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GeoLocationRecordInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            longitude,
            latitude,
            userId,
            createTime,
            updateTime
    };

    public final static Property<GeoLocationRecordInfo> __ID_PROPERTY = id;

    @Override
    public Class<GeoLocationRecordInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<GeoLocationRecordInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GeoLocationRecordInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GeoLocationRecordInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GeoLocationRecordInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the boxed id and maps null, as on an object never put, to 0.
     */
    static final class GeoLocationRecordInfoIdGetter implements IdGetter<GeoLocationRecordInfo> {
        @Override
        public long getId(GeoLocationRecordInfo object) {
            java.lang.Long id = object.getId();
            // The conditional unboxes a non-null id to a long, so a null never reaches the caller.
            return id != null ? id : 0;
        }
    }

}
