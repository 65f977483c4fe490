/*
 * Writes ExcavatorReportRecordInfo objects into an ObjectBox store through a native cursor. put
 * reads each field from the entity and gives every non-null value its property id from the
 * ExcavatorReportRecordInfo_ metadata. Enum fields are turned into stored numbers, with one
 * converter per enum. The values go to the native cursor in three collect calls: the first opens
 * the object with PUT_FLAG_FIRST, the middle one adds more values, and only the last passes the id
 * key and PUT_FLAG_COMPLETE. The store's id is then copied back onto the entity, and Factory lets
 * the store create this cursor for a transaction.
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

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class ExcavatorReportRecordInfoCursor extends Cursor<ExcavatorReportRecordInfo> {
    /**
     * This is the same getter object as ExcavatorReportRecordInfo_.__ID_GETTER, which maps a null
     * entity id to 0.
     */
    private static final ExcavatorReportRecordInfo_.ExcavatorReportRecordInfoIdGetter ID_GETTER = ExcavatorReportRecordInfo_.__ID_GETTER;


    /**
     * The collect calls expect property ids, not ordinals; for example companyId resolves to 10,
     * while its position in the property list is 1.
     */
    private static final int __ID_companyId = ExcavatorReportRecordInfo_.companyId.id;
    private static final int __ID_projectionId = ExcavatorReportRecordInfo_.projectionId.id;
    private static final int __ID_imgPath = ExcavatorReportRecordInfo_.imgPath.id;
    private static final int __ID_workTimeData = ExcavatorReportRecordInfo_.workTimeData.id;
    private static final int __ID_workTimeType = ExcavatorReportRecordInfo_.workTimeType.id;
    private static final int __ID_longitude = ExcavatorReportRecordInfo_.longitude.id;
    private static final int __ID_latitude = ExcavatorReportRecordInfo_.latitude.id;
    private static final int __ID_workAddress = ExcavatorReportRecordInfo_.workAddress.id;
    private static final int __ID_dataType = ExcavatorReportRecordInfo_.dataType.id;
    private static final int __ID_userId = ExcavatorReportRecordInfo_.userId.id;
    private static final int __ID_createTime = ExcavatorReportRecordInfo_.createTime.id;
    private static final int __ID_updateTime = ExcavatorReportRecordInfo_.updateTime.id;
    private static final int __ID_isDelete = ExcavatorReportRecordInfo_.isDelete.id;
    private static final int __ID_uploadState = ExcavatorReportRecordInfo_.uploadState.id;
    private static final int __ID_reportType = ExcavatorReportRecordInfo_.reportType.id;
    private static final int __ID_reportAction = ExcavatorReportRecordInfo_.reportAction.id;

    /**
     * Each cursor holds its own converter instances. put calls them only when the matching field
     * is non-null, so they never receive a null enum from here.
     */
    private final ExcavatorWorkTimeTypeConverter workTimeTypeConverter = new ExcavatorWorkTimeTypeConverter();

    private final DataRecordTypeConverter dataTypeConverter = new DataRecordTypeConverter();

    private final DataUploadStateConverter uploadStateConverter = new DataUploadStateConverter();

    private final DataReportTypeConverter reportTypeConverter = new DataReportTypeConverter();

    private final DataReportStateConverter reportActionConverter = new DataReportStateConverter();

    /**
     * The metadata instance tells the base class which entity this cursor serves; the transaction
     * and native handle normally arrive through Factory below.
     */
    public ExcavatorReportRecordInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExcavatorReportRecordInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ExcavatorReportRecordInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ExcavatorReportRecordInfo entity) {
        // A property id of 0 marks a slot as unused, so a null string is not written at all rather
        // than stored as an empty value.
        String imgPath = entity.getImgPath();
        int __id1 = imgPath != null ? __ID_imgPath : 0;
        String workTimeData = entity.getWorkTimeData();
        int __id2 = workTimeData != null ? __ID_workTimeData : 0;
        String workAddress = entity.getWorkAddress();
        int __id3 = workAddress != null ? __ID_workAddress : 0;
        String userId = entity.getUserId();
        int __id4 = userId != null ? __ID_userId : 0;

        // These four string slots carry all four string fields of this entity. The key is 0 here
        // because the id is only supplied in the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, imgPath,
                __id2, workTimeData,
                __id3, workAddress,
                __id4, userId
        );

        // Boxed numbers and enums are checked the same way, so each id stays 0 whenever its value
        // is null.
        Long companyId = entity.getCompanyId();
        int __id6 = companyId != null ? __ID_companyId : 0;
        Long projectionId = entity.getProjectionId();
        int __id7 = projectionId != null ? __ID_projectionId : 0;
        Long createTime = entity.getCreateTime();
        int __id8 = createTime != null ? __ID_createTime : 0;
        ExcavatorWorkTimeType workTimeType = entity.getWorkTimeType();
        int __id9 = workTimeType != null ? __ID_workTimeType : 0;
        DataRecordType dataType = entity.getDataType();
        int __id10 = dataType != null ? __ID_dataType : 0;
        DataUploadState uploadState = entity.getUploadState();
        int __id11 = uploadState != null ? __ID_uploadState : 0;
        Double longitude = entity.getLongitude();
        int __id14 = longitude != null ? __ID_longitude : 0;

        // The slot order is three string slots and one byte-array slot (all unused here), then
        // three long slots, three int slots, one float slot and one double slot. Each ternary
        // unboxes companyId and the others only when their id is non-zero, so a null Long never
        // throws. The three enums fill the int slots as converter numbers.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __id6, __id6 != 0 ? companyId : 0,
                __id7, __id7 != 0 ? projectionId : 0,
                __id8, __id8 != 0 ? createTime : 0,
                __id9, __id9 != 0 ? workTimeTypeConverter.convertToDatabaseValue(workTimeType) : 0,
                __id10, __id10 != 0 ? dataTypeConverter.convertToDatabaseValue(dataType) : 0,
                __id11, __id11 != 0 ? uploadStateConverter.convertToDatabaseValue(uploadState) : 0,
                0, 0,
                __id14, __id14 != 0 ? longitude : 0
        );

        // A null id becomes key 0, for which ObjectBox inserts a new object and assigns a fresh
        // id; a non-zero id overwrites the stored object with that id.
        Long id = entity.getId();
        Long updateTime = entity.getUpdateTime();
        int __id12 = updateTime != null ? __ID_updateTime : 0;
        DataReportType reportType = entity.getReportType();
        int __id15 = reportType != null ? __ID_reportType : 0;
        DataReportAction reportAction = entity.getReportAction();
        int __id16 = reportAction != null ? __ID_reportAction : 0;
        Double latitude = entity.getLatitude();
        int __id13 = latitude != null ? __ID_latitude : 0;

        // This must be the last collect call, and it returns the final id. reportType and
        // reportAction travel in long slots here. isDelete has no null check because it is a
        // primitive boolean, so it is always written, as 1 or 0. latitude takes the only double
        // slot.
        long insertId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                0, null,
                __id12, __id12 != 0 ? updateTime : 0,
                __id15, __id15 != 0 ? reportTypeConverter.convertToDatabaseValue(reportType) : 0,
                __id16, __id16 != 0 ? reportActionConverter.convertToDatabaseValue(reportAction) : 0,
                __ID_isDelete, entity.isDelete() ? 1 : 0,
                0, 0, 0, 0,
                0, 0,
                __id13, __id13 != 0 ? latitude : 0
        );

        // Writing the id back means a later put of the same object updates it instead of inserting
        // a copy.
        entity.setId(insertId);
        return insertId;
    }

    /**
     * An instance is held in ExcavatorReportRecordInfo_.__CURSOR_FACTORY, and createCursor is
     * called when a transaction needs a cursor for this entity.
     */
    static final class Factory implements CursorFactory<ExcavatorReportRecordInfo> {
        @Override
        public Cursor<ExcavatorReportRecordInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExcavatorReportRecordInfoCursor(tx, cursor, boxStore);
        }
    }
}
