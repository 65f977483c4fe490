/*
 * Describes the ExcavatorTimeRecordInfo entity to ObjectBox: its store name, numeric entity id,
 * each persisted property with its Java type and any converter, which property is the id, the
 * cursor factory and a getter for an entity's id. Its fields are static constants built once when
 * the class loads. The single __INSTANCE is passed to every Property, so each one points back at
 * this entity. The EntityInfo methods at the end only return those constants. Four enum-typed
 * properties are kept in the store as int through their converter classes.
 */
package com.ralmetix.syt.data.obx.table.record;

import com.ralmetix.syt.data.extra.DataRecordType;
import com.ralmetix.syt.data.obx.convert.DataRecordTypeConverter;
import com.ralmetix.syt.data.obx.convert.DataReportStateConverter;
import com.ralmetix.syt.data.obx.convert.DataReportTypeConverter;
import com.ralmetix.syt.data.obx.convert.DataUploadStateConverter;

import io.objectbox.EntityInfo;

/**
 * 挖机记时实体
 */

public final class ExcavatorTimeRecordInfo_ implements EntityInfo<ExcavatorTimeRecordInfo> {

    public static final String __DB_NAME = "ExcavatorTimeRecordInfo";

    /**
     * Numeric id of this entity; ExcavatorTimesRecordInfo_ uses 5, so each entity class has its
     * own value.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "ExcavatorTimeRecordInfo";

    public static final Class<ExcavatorTimeRecordInfo> __ENTITY_CLASS = ExcavatorTimeRecordInfo.class;

    /**
     * Created before the Property fields because each of them takes it as its first argument.
     */
    public static final ExcavatorTimeRecordInfo_ __INSTANCE = new ExcavatorTimeRecordInfo_();

    /**
     * The two ints are the ordinal, which matches the position in __ALL_PROPERTIES, and the
     * property id in the store model; true marks this as the id property.
     */
    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> companyId = new io.objectbox.Property<>(__INSTANCE, 1, 2, Long.class, "companyId");

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> projectionId = new io.objectbox.Property<>(__INSTANCE, 2, 3, Long.class, "projectionId");

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> imgPath = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "imgPath");

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> longitude = new io.objectbox.Property<>(__INSTANCE, 4, 5, Double.class, "longitude");

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> latitude = new io.objectbox.Property<>(__INSTANCE, 5, 6, Double.class, "latitude");

    /**
     * Ordinal and property id need not agree: workAddress sits at ordinal 6 but has id 17, and
     * dataType below has 11 and 20.
     */
    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> workAddress = new io.objectbox.Property<>(__INSTANCE, 6, 17, String.class, "workAddress");

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> landMassNo = new io.objectbox.Property<>(__INSTANCE, 7, 7, String.class, "landMassNo");

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> saturationMode = new io.objectbox.Property<>(__INSTANCE, 8, 8, Integer.class, "saturationMode");

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> paymentWay = new io.objectbox.Property<>(__INSTANCE, 9, 9, String.class, "paymentWay");

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> workContent = new io.objectbox.Property<>(__INSTANCE, 10, 10, String.class, "workContent");

    /**
     * The entity field is a DataRecordType but is stored as int; DataRecordTypeConverter maps
     * between the two, so the declared type is int.class and the last argument names the
     * entity-side type.
     */
    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> dataType = new io.objectbox.Property<>(__INSTANCE, 11, 20, int.class, "dataType", false, "dataType", DataRecordTypeConverter.class, DataRecordType.class);

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> userId = new io.objectbox.Property<>(__INSTANCE, 12, 12, String.class, "userId");

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> createTime = new io.objectbox.Property<>(__INSTANCE, 13, 14, Long.class, "createTime");

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> updateTime = new io.objectbox.Property<>(__INSTANCE, 14, 15, Long.class, "updateTime");

    /**
     * A primitive boolean, so every record has a value and there is no null case.
     */
    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> isDelete = new io.objectbox.Property<>(__INSTANCE, 15, 16, boolean.class, "isDelete");

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> uploadState = new io.objectbox.Property<>(__INSTANCE, 16, 13, int.class, "uploadState", false, "uploadState", DataUploadStateConverter.class, com.ralmetix.syt.data.extra.DataUploadState.class);

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> reportType = new io.objectbox.Property<>(__INSTANCE, 17, 19, int.class, "reportType", false, "reportType", DataReportTypeConverter.class, com.ralmetix.syt.data.extra.DataReportType.class);

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> reportAction = new io.objectbox.Property<>(__INSTANCE, 18, 18, int.class, "reportAction", false, "reportAction", DataReportStateConverter.class, com.ralmetix.syt.data.extra.DataReportAction.class);

    /**
     * Listed in ordinal order, from 0 for id through 18 for reportAction, 19 entries in all;
     * getAllProperties returns this same array on every call.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ExcavatorTimeRecordInfo>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            companyId,
            projectionId,
            imgPath,
            longitude,
            latitude,
            workAddress,
            landMassNo,
            saturationMode,
            paymentWay,
            workContent,
            dataType,
            userId,
            createTime,
            updateTime,
            isDelete,
            uploadState,
            reportType,
            reportAction
    };

    public static final io.objectbox.Property<ExcavatorTimeRecordInfo> __ID_PROPERTY = id;

    /**
     * Factory that the store asks for cursors over this entity.
     */
    public static final io.objectbox.internal.CursorFactory<ExcavatorTimeRecordInfo> __CURSOR_FACTORY = new ExcavatorTimeRecordInfoCursor.Factory();

    @io.objectbox.annotation.apihint.Internal
    static final ExcavatorTimeRecordInfoIdGetter __ID_GETTER = new ExcavatorTimeRecordInfoIdGetter();

    /**
     * Turns a missing id into 0, so an entity that was never stored reports id 0 instead of
     * throwing while unboxing a null Long.
     */
    static final class ExcavatorTimeRecordInfoIdGetter implements io.objectbox.internal.IdGetter<ExcavatorTimeRecordInfo> {
        @Override
        public long getId(ExcavatorTimeRecordInfo object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    /**
     * Each override returns one of the static constants above, so every call sees the same
     * objects.
     */
    @Override
    public Class<ExcavatorTimeRecordInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<ExcavatorTimeRecordInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ExcavatorTimeRecordInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<ExcavatorTimeRecordInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<ExcavatorTimeRecordInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }
}
