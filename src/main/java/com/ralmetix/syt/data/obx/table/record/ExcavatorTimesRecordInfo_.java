/*
 * Describes the ExcavatorTimesRecordInfo entity to ObjectBox: store name, entity id, the twenty
 * persisted properties with their types and converters, the id property, the cursor factory and an
 * id getter. Each Property gets the shared __INSTANCE, an ordinal and a property id.
 * ExcavatorTimesRecordInfoCursor copies those ids into its __ID_ constants and uses them to tag
 * every value it writes, so changing an id here changes what put stores. The EntityInfo methods
 * only return the static constants.
 */
package com.ralmetix.syt.data.obx.table.record;

import com.ralmetix.syt.data.obx.convert.DataRecordTypeConverter;
import com.ralmetix.syt.data.obx.convert.DataReportStateConverter;
import com.ralmetix.syt.data.obx.convert.DataReportTypeConverter;
import com.ralmetix.syt.data.obx.convert.DataUploadStateConverter;

import io.objectbox.EntityInfo;

/**
 * 挖机计数实体
 */

public final class ExcavatorTimesRecordInfo_ implements EntityInfo<ExcavatorTimesRecordInfo> {

    public static final String __DB_NAME = "ExcavatorTimesRecordInfo";

    /**
     * Numeric id of this entity; the time-record entity uses 4.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "ExcavatorTimesRecordInfo";

    public static final Class<ExcavatorTimesRecordInfo> __ENTITY_CLASS = ExcavatorTimesRecordInfo.class;

    /**
     * Shared instance that every Property below takes as its first argument and that the cursor
     * constructor passes to its base class.
     */
    public static final ExcavatorTimesRecordInfo_ __INSTANCE = new ExcavatorTimesRecordInfo_();

    /**
     * The two ints are the ordinal, which matches the position in __ALL_PROPERTIES, and the
     * property id in the store model; true marks the id property.
     */
    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> companyId = new io.objectbox.Property<>(__INSTANCE, 1, 2, Long.class, "companyId");

    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> projectionId = new io.objectbox.Property<>(__INSTANCE, 2, 3, Long.class, "projectionId");

    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> imgPath = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "imgPath");

    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> longitude = new io.objectbox.Property<>(__INSTANCE, 4, 5, Double.class, "longitude");

    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> latitude = new io.objectbox.Property<>(__INSTANCE, 5, 6, Double.class, "latitude");

    /**
     * Ordinal 6 but property id 18; the cursor tags workAddress with the 18.
     */
    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> workAddress = new io.objectbox.Property<>(__INSTANCE, 6, 18, String.class, "workAddress");

    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> landMassNo = new io.objectbox.Property<>(__INSTANCE, 7, 7, String.class, "landMassNo");


    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> truckNo = new io.objectbox.Property<>(__INSTANCE, 8, 8, String.class, "truckNo");
    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> dustNo = new io.objectbox.Property<>(__INSTANCE, 9, 9, String.class, "dustNo");

    /**
     * A nullable Integer at ordinal 10 with id 17; the cursor writes it in an int slot only when
     * it is non-null.
     */
    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> loadType = new io.objectbox.Property<>(__INSTANCE, 10, 17, Integer.class, "loadType");
    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> transportCarNo = new io.objectbox.Property<>(__INSTANCE, 11, 19, String.class, "transportCarNo");


    /**
     * Stored as int through DataRecordTypeConverter, while the entity holds a DataRecordType named
     * by the last argument.
     */
    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> dataType = new io.objectbox.Property<>(__INSTANCE, 12, 22, int.class, "dataType", false, "dataType", DataRecordTypeConverter.class, com.ralmetix.syt.data.extra.DataRecordType.class);

    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> userId = new io.objectbox.Property<>(__INSTANCE, 13, 12, String.class, "userId");

    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> createTime = new io.objectbox.Property<>(__INSTANCE, 14, 14, Long.class, "createTime");

    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> updateTime = new io.objectbox.Property<>(__INSTANCE, 15, 15, Long.class, "updateTime");

    /**
     * A primitive boolean, so the cursor writes it on every put as 1 or 0.
     */
    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> isDelete = new io.objectbox.Property<>(__INSTANCE, 16, 16, boolean.class, "isDelete");

    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> uploadState = new io.objectbox.Property<>(__INSTANCE, 17, 13, int.class, "uploadState", false, "uploadState", DataUploadStateConverter.class, com.ralmetix.syt.data.extra.DataUploadState.class);

    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> reportType = new io.objectbox.Property<>(__INSTANCE, 18, 21, int.class, "reportType", false, "reportType", DataReportTypeConverter.class, com.ralmetix.syt.data.extra.DataReportType.class);

    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> reportAction = new io.objectbox.Property<>(__INSTANCE, 19, 20, int.class, "reportAction", false, "reportAction", DataReportStateConverter.class, com.ralmetix.syt.data.extra.DataReportAction.class);


    /**
     * Holds the twenty properties in ordinal order, from 0 for id to 19 for reportAction;
     * getAllProperties returns this same array each time.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ExcavatorTimesRecordInfo>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            companyId,
            projectionId,
            imgPath,
            longitude,
            latitude,
            workAddress,

            landMassNo,

            truckNo,
            dustNo,
            loadType,
            transportCarNo,

            dataType,
            userId,
            createTime,
            updateTime,
            isDelete,
            uploadState,
            reportType,
            reportAction
    };

    public static final io.objectbox.Property<ExcavatorTimesRecordInfo> __ID_PROPERTY = id;

    /**
     * Builds ExcavatorTimesRecordInfoCursor instances, which convert the enum fields and write the
     * entity in three collect calls.
     */
    public static final io.objectbox.internal.CursorFactory<ExcavatorTimesRecordInfo> __CURSOR_FACTORY = new ExcavatorTimesRecordInfoCursor.Factory();

    @io.objectbox.annotation.apihint.Internal
    static final ExcavatorTimesRecordInfoIdGetter __ID_GETTER = new ExcavatorTimesRecordInfoIdGetter();

    /**
     * A null id becomes 0, so an entity that was never stored reports 0; the cursor's getId goes
     * through this getter.
     */
    static final class ExcavatorTimesRecordInfoIdGetter implements io.objectbox.internal.IdGetter<ExcavatorTimesRecordInfo> {
        @Override
        public long getId(ExcavatorTimesRecordInfo object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    /**
     * Each override returns one of the static constants above, so every call sees the same
     * objects.
     */
    @Override
    public Class<ExcavatorTimesRecordInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<ExcavatorTimesRecordInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ExcavatorTimesRecordInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<ExcavatorTimesRecordInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<ExcavatorTimesRecordInfo> getCursorFactory() {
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
