/*
 * Describes the PetroleumRecordInfo entity to ObjectBox: its database name, numeric entity id,
 * entity class, id property, a Property for each column, how ids are read and how cursors are
 * created. The store reaches this data through the EntityInfo methods at the bottom, which only
 * return the static fields declared here. PetroleumRecordInfoCursor reads the Property ids and the
 * shared id getter from this class. Static fields initialise top to bottom, so __INSTANCE must
 * come before the Property fields that pass it, and those must come before __ALL_PROPERTIES lists
 * them.
 */
package com.ralmetix.syt.data.obx.table.record;

import com.ralmetix.syt.data.extra.DataRecordType;
import com.ralmetix.syt.data.extra.DataReportAction;
import com.ralmetix.syt.data.extra.DataReportType;
import com.ralmetix.syt.data.extra.DataUploadState;
import com.ralmetix.syt.data.extra.PetroleumWorkType;
import com.ralmetix.syt.data.obx.convert.DataRecordTypeConverter;
import com.ralmetix.syt.data.obx.convert.DataReportStateConverter;
import com.ralmetix.syt.data.obx.convert.DataReportTypeConverter;
import com.ralmetix.syt.data.obx.convert.DataUploadStateConverter;
import com.ralmetix.syt.data.obx.convert.PetroleumWorkTypeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 石油作业记录信息 列属性
 * */
public final class PetroleumRecordInfo_ implements EntityInfo<PetroleumRecordInfo> {
    public static final String __DB_NAME = "PetroleumRecordInfo";

    /**
     * Numeric entity id, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "PetroleumRecordInfo";

    public static final Class<PetroleumRecordInfo> __ENTITY_CLASS = PetroleumRecordInfo.class;

    /**
     * This single factory instance is what getCursorFactory returns for creating
     * PetroleumRecordInfoCursor instances.
     */
    public static final CursorFactory<PetroleumRecordInfo> __CURSOR_FACTORY = new PetroleumRecordInfoCursor.Factory();

    /**
     * PetroleumRecordInfoCursor also uses this getter through its ID_GETTER field.
     */
    static final PetroleumRecordInfoIdGetter __ID_GETTER = new PetroleumRecordInfoIdGetter();

    public final static PetroleumRecordInfo_ __INSTANCE = new PetroleumRecordInfo_();

    /**
     * Each Property takes the owning entity info, its ordinal, its column id, its Java type and
     * its name. For id, the extra arguments mark it as the id property with database name "id".
     * Ordinal and column id differ: companyId has ordinal 1 but column id 27, and 27 is what the
     * cursor sends when writing it.
     */
    public static final Property<PetroleumRecordInfo> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final Property<PetroleumRecordInfo> companyId = new Property<>(__INSTANCE, 1, 27, Long.class, "companyId");
    public static final Property<PetroleumRecordInfo> projectionId = new Property<>(__INSTANCE, 2, 28, Long.class, "projectionId");
    /**
     * Enum-typed columns are declared as int together with a converter class and the enum type, so
     * the stored value is the int that the converter produces. The cursor holds instances of these
     * same converter classes for writing.
     */
    public static final Property<PetroleumRecordInfo> operatorType = new Property<>(__INSTANCE, 3, 2, int.class, "operatorType",
            false, "operatorType", PetroleumWorkTypeConverter.class, PetroleumWorkType.class);

    public static final Property<PetroleumRecordInfo> managerNo = new Property<>(__INSTANCE, 4, 30, String.class, "managerNo");
    public static final Property<PetroleumRecordInfo> gasCan = new Property<>(__INSTANCE, 5, 29, String.class, "gasCan");
    public static final Property<PetroleumRecordInfo> deviceNo = new Property<>(__INSTANCE, 6, 4, String.class, "deviceNo");
    /**
     * Declared as a nullable Integer, so when the value is null the cursor leaves the column out
     * rather than writing 0.
     */
    public static final Property<PetroleumRecordInfo> deviceType = new Property<>(__INSTANCE, 7, 16, Integer.class, "deviceType");
    public static final Property<PetroleumRecordInfo> unitPrice = new Property<>(__INSTANCE, 8, 5, String.class, "unitPrice");

    public static final Property<PetroleumRecordInfo> operateStartTime = new Property<>(__INSTANCE, 9, 17, Long.class, "operateStartTime");
    public static final Property<PetroleumRecordInfo> operateStartVolume = new Property<>(__INSTANCE, 10, 18, String.class, "operateStartVolume");
    public static final Property<PetroleumRecordInfo> operateStartImgPath = new Property<>(__INSTANCE, 11, 19, String.class, "operateStartImgPath");
    public static final Property<PetroleumRecordInfo> operateStartCoordinate = new Property<>(__INSTANCE, 12, 20, String.class, "operateStartCoordinate");

    public static final Property<PetroleumRecordInfo> operateEndTime = new Property<>(__INSTANCE, 13, 21, Long.class, "operateEndTime");
    public static final Property<PetroleumRecordInfo> operateEndVolume = new Property<>(__INSTANCE, 14, 22, String.class, "operateEndVolume");
    public static final Property<PetroleumRecordInfo> operateEndImgPath = new Property<>(__INSTANCE, 15, 23, String.class, "operateEndImgPath");
    public static final Property<PetroleumRecordInfo> operateEndCoordinate = new Property<>(__INSTANCE, 16, 24, String.class, "operateEndCoordinate");

    public static final Property<PetroleumRecordInfo> extraImg1Path = new Property<>(__INSTANCE, 17, 25, String.class, "extraImg1Path");
    public static final Property<PetroleumRecordInfo> extraImg2Path = new Property<>(__INSTANCE, 18, 26, String.class, "extraImg2Path");

    /**
     * This primitive boolean has no null state; the cursor always writes it, as 1 for true and 0
     * for false.
     */
    public static final Property<PetroleumRecordInfo> isDelete = new Property<>(__INSTANCE, 19, 10, boolean.class, "isDelete");
    public static final Property<PetroleumRecordInfo> dataType = new Property<>(__INSTANCE, 20, 33, int.class, "dataType",
            false, "dataType", DataRecordTypeConverter.class, DataRecordType.class);
    public static final Property<PetroleumRecordInfo> userId = new Property<>(__INSTANCE, 21, 15, String.class, "userId");
    /**
     * Both timestamps are nullable Longs and are written only when set.
     */
    public static final Property<PetroleumRecordInfo> createTime = new Property<>(__INSTANCE, 22, 13, Long.class, "createTime");
    public static final Property<PetroleumRecordInfo> updateTime = new Property<>(__INSTANCE, 23, 14, Long.class, "updateTime");
    public static final Property<PetroleumRecordInfo> uploadState = new Property<>(__INSTANCE, 24, 12, int.class, "uploadState",
            false, "uploadState", DataUploadStateConverter.class, DataUploadState.class);

    public static final Property<PetroleumRecordInfo> reportType = new Property<>(__INSTANCE, 25, 32, int.class, "reportType",
            false, "reportType", DataReportTypeConverter.class, DataReportType.class);
    public static final Property<PetroleumRecordInfo> reportAction = new Property<>(__INSTANCE, 26, 31, int.class, "reportAction",
            false, "reportAction", DataReportStateConverter.class, DataReportAction.class);

    /**
     * Listed in ordinal order: each Property's position here equals the ordinal given to its
     * constructor, from 0 for id to 26 for reportAction.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PetroleumRecordInfo>[] __ALL_PROPERTIES = new Property[]{
            id, companyId, projectionId, operatorType, managerNo, gasCan, deviceNo,
            deviceType, unitPrice, operateStartTime, operateStartVolume, operateStartImgPath,
            operateStartCoordinate, operateEndTime, operateEndVolume, operateEndImgPath,
            operateEndCoordinate, extraImg1Path, extraImg2Path, isDelete, dataType,
            userId, createTime, updateTime, uploadState, reportType, reportAction
    };
    /**
     * getIdProperty returns this id column.
     */
    public static final Property<PetroleumRecordInfo> __ID_PROPERTY = id;

    /**
     * These overrides return the static fields above, so they give complete values once class
     * initialisation has finished.
     */
    @Override
    public Property<PetroleumRecordInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PetroleumRecordInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PetroleumRecordInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PetroleumRecordInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PetroleumRecordInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * A null id becomes 0, marking the object as not yet stored; put in the cursor applies the
     * same mapping inline.
     */
    static final class PetroleumRecordInfoIdGetter implements IdGetter<PetroleumRecordInfo> {
        public long getId(PetroleumRecordInfo object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
