/*
 * Describes the ExcavatorReportRecordInfo entity to ObjectBox: its entity id and name, the
 * Property objects used by queries and cursors, the id getter, and the factory that builds
 * ExcavatorReportRecordInfoCursor. Everything lives in static fields, and the EntityInfo methods
 * only return them, so the single __INSTANCE serves every caller. The cursor reads its property
 * ids from here when its own class is initialised. Each enum field is stored as an int produced by
 * the converter named in its Property.
 */
package com.ralmetix.syt.data.obx.table.record;

import com.ralmetix.syt.data.extra.DataRecordType;
import com.ralmetix.syt.data.extra.DataReportAction;
import com.ralmetix.syt.data.extra.DataReportType;
import com.ralmetix.syt.data.extra.DataUploadState;
import com.ralmetix.syt.data.extra.ExcavatorWorkTimeType;
import com.ralmetix.syt.data.obx.convert.DataRecordTypeConverter;
import com.ralmetix.syt.data.obx.convert.DataReportStateConverter;
import com.ralmetix.syt.data.obx.convert.DataReportTypeConverter;
import com.ralmetix.syt.data.obx.convert.DataUploadStateConverter;
import com.ralmetix.syt.data.obx.convert.ExcavatorWorkTimeTypeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ExcavatorReportRecordInfo_ implements EntityInfo<ExcavatorReportRecordInfo> {

    public static final String __DB_NAME = "ExcavatorReportRecordInfo";

    /**
     * This must match the entity id the store's model records for this type.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "ExcavatorReportRecordInfo";

    public static final Class<ExcavatorReportRecordInfo> __ENTITY_CLASS = ExcavatorReportRecordInfo.class;

    /**
     * Creating the factory needs no transaction; actual cursors are built later, one per
     * transaction.
     */
    public static final CursorFactory<ExcavatorReportRecordInfo> __CURSOR_FACTORY = new ExcavatorReportRecordInfoCursor.Factory();

    static final ExcavatorReportRecordInfoIdGetter __ID_GETTER = new ExcavatorReportRecordInfoIdGetter();

    /**
     * This is declared before the properties because each Property constructor receives it. Java
     * runs static initialisers in source order, so moving it below them would hand them null.
     */
    public final static ExcavatorReportRecordInfo_ __INSTANCE = new ExcavatorReportRecordInfo_();

    /**
     * The arguments are the owning entity info, ordinal, property id, Java type, name, the
     * primary-key flag and the database name. Here the ordinal is 0 and the property id is 1,
     * marked as the key.
     */
    public final static Property<ExcavatorReportRecordInfo> id = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * The ordinal (1) is the field's position in __ALL_PROPERTIES, while the id (10) is what the
     * cursor passes to the store; the two numbers need not agree.
     */
    public final static Property<ExcavatorReportRecordInfo> companyId = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 1, 10, Long.class, "companyId");

    public final static Property<ExcavatorReportRecordInfo> projectionId = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 2, 11, Long.class, "projectionId");

    public final static Property<ExcavatorReportRecordInfo> imgPath = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 3, 12, String.class, "imgPath");

    public final static Property<ExcavatorReportRecordInfo> workTimeData = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 4, 3, String.class, "workTimeData");

    /**
     * Stored as an int, with ExcavatorWorkTimeTypeConverter mapping between that int and
     * ExcavatorWorkTimeType. dataType, uploadState, reportType and reportAction below follow the
     * same pattern with their own converters.
     */
    public final static Property<ExcavatorReportRecordInfo> workTimeType = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 5, 4, int.class, "workTimeType", false, "workTimeType", ExcavatorWorkTimeTypeConverter.class, ExcavatorWorkTimeType.class);

    public final static Property<ExcavatorReportRecordInfo> longitude = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 6, 13, Double.class, "longitude");

    public final static Property<ExcavatorReportRecordInfo> latitude = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 7, 14, Double.class, "latitude");

    public final static Property<ExcavatorReportRecordInfo> workAddress = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 8, 16, String.class, "workAddress");

    public final static Property<ExcavatorReportRecordInfo> dataType = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 9, 19, int.class, "dataType", false, "dataType", DataRecordTypeConverter.class, DataRecordType.class);

    public final static Property<ExcavatorReportRecordInfo> userId = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 10, 9, String.class, "userId");

    public final static Property<ExcavatorReportRecordInfo> createTime = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 11, 7, Long.class, "createTime");

    public final static Property<ExcavatorReportRecordInfo> updateTime = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 12, 8, Long.class, "updateTime");

    /**
     * This is a primitive boolean, so it can never be null and the cursor always writes it.
     */
    public final static Property<ExcavatorReportRecordInfo> isDelete = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 13, 15, boolean.class, "isDelete");

    public final static Property<ExcavatorReportRecordInfo> uploadState = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 14, 6, int.class, "uploadState", false, "uploadState", DataUploadStateConverter.class, DataUploadState.class);

    public final static Property<ExcavatorReportRecordInfo> reportType = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 15, 18, int.class, "reportType", false, "reportType", DataReportTypeConverter.class, DataReportType.class);

    public final static Property<ExcavatorReportRecordInfo> reportAction = new Property<ExcavatorReportRecordInfo>(__INSTANCE, 16, 17, int.class, "reportAction", false, "reportAction", DataReportStateConverter.class, DataReportAction.class);

    /**
     * Entries follow ordinals 0 to 16. The array must stay below every property field, because it
     * reads the fields' values at that point of static initialisation and would otherwise hold
     * nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ExcavatorReportRecordInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            companyId,
            projectionId,
            imgPath,
            workTimeData,
            workTimeType,
            longitude,
            latitude,
            workAddress,
            dataType,
            userId,
            createTime,
            updateTime,
            isDelete,
            uploadState,
            reportType,
            reportAction
    };

    /**
     * This is the same object as id, returned by getIdProperty.
     */
    public final static Property<ExcavatorReportRecordInfo> __ID_PROPERTY = id;

    @Override
    public Class<ExcavatorReportRecordInfo> getEntityClass() {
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
    public Property<ExcavatorReportRecordInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ExcavatorReportRecordInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ExcavatorReportRecordInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ExcavatorReportRecordInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * The cursor shares this getter through __ID_GETTER.
     */
    static final class ExcavatorReportRecordInfoIdGetter implements IdGetter<ExcavatorReportRecordInfo> {
        @Override
        public long getId(ExcavatorReportRecordInfo object) {
            // A null id means the object was never stored, and it is reported as 0, the value
            // ObjectBox uses for an object without an id.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
