/*
 * Writes ExcavatorTimesRecordInfo entities into an ObjectBox store. The Factory builds a cursor
 * for each transaction handle it is given. put reads every field from the entity and pairs it with
 * the property id from ExcavatorTimesRecordInfo_, or with 0 when the value is null. It then sends
 * the values in three chained collect calls: the first opens the write, and the last carries the
 * key, closes the write and returns the id that put stores back into the entity.
 */
package com.ralmetix.syt.data.obx.table.record;

import com.ralmetix.syt.data.extra.DataRecordType;
import com.ralmetix.syt.data.extra.DataReportAction;
import com.ralmetix.syt.data.extra.DataReportType;
import com.ralmetix.syt.data.extra.DataUploadState;
import com.ralmetix.syt.data.obx.convert.DataRecordTypeConverter;
import com.ralmetix.syt.data.obx.convert.DataReportStateConverter;
import com.ralmetix.syt.data.obx.convert.DataReportTypeConverter;
import com.ralmetix.syt.data.obx.convert.DataUploadStateConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@io.objectbox.annotation.apihint.Internal
public final class ExcavatorTimesRecordInfoCursor extends Cursor<ExcavatorTimesRecordInfo> {
    /**
     * Converters are per cursor instance; in put they turn dataType, uploadState, reportType and
     * reportAction into database ints, with reportAction going through DataReportStateConverter.
     */
    private final DataRecordTypeConverter dataTypeConverter = new DataRecordTypeConverter();
    private final DataUploadStateConverter uploadStateConverter = new DataUploadStateConverter();
    private final DataReportTypeConverter reportTypeConverter = new DataReportTypeConverter();
    private final DataReportStateConverter reportActionConverter = new DataReportStateConverter();


    /**
     * ExcavatorTimesRecordInfo_.__CURSOR_FACTORY holds one of these; each call wraps the given
     * transaction and native cursor handle in a new cursor.
     */
    @io.objectbox.annotation.apihint.Internal
    static final class Factory implements CursorFactory<ExcavatorTimesRecordInfo> {
        @Override
        public Cursor<ExcavatorTimesRecordInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ExcavatorTimesRecordInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * getId below delegates here, so a null entity id reads as 0.
     */
    private static final ExcavatorTimesRecordInfo_.ExcavatorTimesRecordInfoIdGetter ID_GETTER = ExcavatorTimesRecordInfo_.__ID_GETTER;


    /**
     * Each __ID_ constant copies a property's id, not its ordinal: companyId is 2, workAddress 18,
     * loadType 17. These values tag the fields in put.
     */
    private static final int __ID_companyId = ExcavatorTimesRecordInfo_.companyId.id;

    private static final int __ID_projectionId = ExcavatorTimesRecordInfo_.projectionId.id;

    private static final int __ID_imgPath = ExcavatorTimesRecordInfo_.imgPath.id;
    private static final int __ID_longitude = ExcavatorTimesRecordInfo_.longitude.id;
    private static final int __ID_latitude = ExcavatorTimesRecordInfo_.latitude.id;

    private static final int __ID_workAddress = ExcavatorTimesRecordInfo_.workAddress.id;

    private static final int __ID_landMassNo = ExcavatorTimesRecordInfo_.landMassNo.id;
    private static final int __ID_truckNo = ExcavatorTimesRecordInfo_.truckNo.id;
    private static final int __ID_dustNo = ExcavatorTimesRecordInfo_.dustNo.id;

    private static final int __ID_loadType = ExcavatorTimesRecordInfo_.loadType.id;
    private static final int __ID_transportCarNo = ExcavatorTimesRecordInfo_.transportCarNo.id;

    private static final int __ID_dataType = ExcavatorTimesRecordInfo_.dataType.id;

    private static final int __ID_userId = ExcavatorTimesRecordInfo_.userId.id;

    private static final int __ID_createTime = ExcavatorTimesRecordInfo_.createTime.id;
    private static final int __ID_updateTime = ExcavatorTimesRecordInfo_.updateTime.id;
    private static final int __ID_isDelete = ExcavatorTimesRecordInfo_.isDelete.id;

    private static final int __ID_uploadState = ExcavatorTimesRecordInfo_.uploadState.id;

    private static final int __ID_reportType = ExcavatorTimesRecordInfo_.reportType.id;

    private static final int __ID_reportAction = ExcavatorTimesRecordInfo_.reportAction.id;


    public ExcavatorTimesRecordInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExcavatorTimesRecordInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ExcavatorTimesRecordInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ExcavatorTimesRecordInfo entity) {
        // A nullable field gets its property id only when its value is non-null, and 0 otherwise.
        // A zero id marks the slot as unused, so a null field is left out instead of being
        // written; a null imgPath, for example, makes __id4 0.
        String imgPath = entity.getImgPath();
        int __id4 = imgPath != null ? __ID_imgPath : 0;
        String workAddress = entity.getWorkAddress();
        int __id6 = workAddress != null ? __ID_workAddress : 0;
        String landMassNo = entity.getLandMassNo();
        int __id7 = landMassNo != null ? __ID_landMassNo : 0;

        String truckNo = entity.getTruckNo();
        int __id8 = truckNo != null ? __ID_truckNo : 0;
        String dustNo = entity.getDustNo();
        int __id9 = dustNo != null ? __ID_dustNo : 0;
        String transportCarNo = entity.getTransportCarNo();
        int __id11 = transportCarNo != null ? __ID_transportCarNo : 0;

        String userId = entity.getUserId();
        int __id12 = userId != null ? __ID_userId : 0;

        Long companyId = entity.getCompanyId();
        int __id1 = companyId != null ? __ID_companyId : 0;
        Long projectionId = entity.getProjectionId();
        int __id2 = projectionId != null ? __ID_projectionId : 0;
        Long createTime = entity.getCreateTime();
        int __id14 = createTime != null ? __ID_createTime : 0;

        Integer loadType = entity.getLoadType();
        int __id_loadType = loadType != null ? __ID_loadType : 0;

        DataRecordType dataType = entity.getDataType();
        int __id5 = dataType != null ? __ID_dataType : 0;
        DataUploadState uploadState = entity.getUploadState();
        int __id13 = uploadState != null ? __ID_uploadState : 0;

        // Each collect313311 call has one double slot, so longitude goes in the second call and
        // latitude in the third.
        Double __id_longitude = entity.getLongitude();
        int __lon = __id_longitude != null ? __ID_longitude : 0;


        // Opens the write with key 0 and PUT_FLAG_FIRST, carrying the strings imgPath,
        // workAddress, landMassNo and truckNo.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id4, imgPath, __id6, workAddress, __id7, landMassNo,
                __id8, truckNo);

        // Flag 0 continues the same write with three strings, an unused byte-array slot, the longs
        // companyId, projectionId and createTime, the ints loadType, dataType and uploadState, an
        // unused float, and longitude. Each wrapper is unboxed or converted only when its id is
        // non-zero, which keeps a null from throwing NullPointerException.
        collect313311(cursor, 0, 0,
                __id9, dustNo, __id11, transportCarNo, __id12, userId,
                0, null,
                __id1, __id1 != 0 ? companyId : 0, __id2, __id2 != 0 ? projectionId : 0,
                __id14, __id14 != 0 ? createTime : 0, __id_loadType, __id_loadType != 0 ? loadType : 0,
                __id5, __id5 != 0 ? dataTypeConverter.convertToDatabaseValue(dataType) : 0,
                __id13, __id13 != 0 ? uploadStateConverter.convertToDatabaseValue(uploadState) : 0,
                0, 0, __lon, __lon != 0 ? __id_longitude : 0);

        Long id3 = entity.getId();
        Long updateTime = entity.getUpdateTime();
        int __id15 = updateTime != null ? __ID_updateTime : 0;

        DataReportType reportType = entity.getReportType();
        int __id16 = reportType != null ? __ID_reportType : 0;
        DataReportAction reportAction = entity.getReportAction();
        int __id17 = reportAction != null ? __ID_reportAction : 0;

        Double __id_latitude = entity.getLatitude();
        int __lat = __id_latitude != null ? __ID_latitude : 0;
        // PUT_FLAG_COMPLETE ends the write. The key is the entity's id, or 0 when it has none so
        // that the store assigns a new one. The long slots carry updateTime and the converted
        // reportType and reportAction, isDelete always goes in as 1 or 0, and latitude fills the
        // double slot.
        long id4 = collect313311(cursor, id3 != null ? id3 : 0, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null,
                0, null, __id15, __id15 != 0 ? updateTime : 0, __id16, __id16 != 0 ? reportTypeConverter.convertToDatabaseValue(reportType) : 0,
                __id17, __id17 != 0 ? reportActionConverter.convertToDatabaseValue(reportAction) : 0, __ID_isDelete, entity.isDelete() ? 1 : 0,
                0, 0, 0, 0,
                0, 0, __lat, __lat != 0 ? __id_latitude : 0);

        // Writing the returned id back means a later put of the same object targets this record
        // instead of adding another one.
        entity.setId(id4);

        return id4;
    }
}
