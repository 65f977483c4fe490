/*
 * Describes the KeyValueInfo entity to ObjectBox: its name, entity id 2, its five properties, the
 * id getter and the cursor factory. The value property is stored as byte[] but shown to code as
 * Object through FlexObjectConverter, matching the conversion KeyValueInfoCursor.put does before
 * it writes. Each getter returns a static constant, so one shared __INSTANCE serves all callers.
 * __INSTANCE is declared before the Property fields because each one is built with it as owner,
 * and static fields are set up in textual order.
 */
package com.ralmetix.syt.data.obx.table.other;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.converter.FlexObjectConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "KeyValueInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class KeyValueInfo_ implements EntityInfo<KeyValueInfo> {

    public static final String __ENTITY_NAME = "KeyValueInfo";

    public static final String __DB_NAME = "KeyValueInfo";

    public static final int __ENTITY_ID = 2;

    public static final Class<KeyValueInfo> __ENTITY_CLASS = KeyValueInfo.class;

    public static final CursorFactory<KeyValueInfo> __CURSOR_FACTORY = new KeyValueInfoCursor.Factory();

    static final KeyValueInfoIdGetter __ID_GETTER = new KeyValueInfoIdGetter();

    public final static KeyValueInfo_ __INSTANCE = new KeyValueInfo_();

    /**
     * The ordinal is 0 and the property id is 1; true marks it as the id property, and "id" is its
     * database name.
     */
    public final static Property<KeyValueInfo> id = new Property<>(__INSTANCE, 0, 1, java.lang.Long.class, "id", true, "id");

    public final static Property<KeyValueInfo> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");

    /**
     * Stored type is byte[]; false means not the id, "value" is the database name, and the last
     * two say FlexObjectConverter turns between the bytes and the Object the entity holds.
     */
    public final static Property<KeyValueInfo> value = new Property<>(__INSTANCE, 2, 3, byte[].class, "value", false, "value", FlexObjectConverter.class, Object.class);

    public final static Property<KeyValueInfo> createTime = new Property<>(__INSTANCE, 3, 4, java.lang.Long.class, "createTime");

    public final static Property<KeyValueInfo> updateTime = new Property<>(__INSTANCE, 4, 5, java.lang.Long.class, "updateTime");

    /**
     * The order matches the ordinals 0 to 4, so the property at index i has ordinal i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<KeyValueInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            value,
            createTime,
            updateTime
    };

    /**
     * The id getter below reads this same id field from the entity.
     */
    public final static Property<KeyValueInfo> __ID_PROPERTY = id;

    @Override
    public Class<KeyValueInfo> getEntityClass() {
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
    public Property<KeyValueInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KeyValueInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KeyValueInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KeyValueInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * A null id, as on an object never put, comes back as 0.
     */
    static final class KeyValueInfoIdGetter implements IdGetter<KeyValueInfo> {
        @Override
        public long getId(KeyValueInfo object) {
            java.lang.Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
