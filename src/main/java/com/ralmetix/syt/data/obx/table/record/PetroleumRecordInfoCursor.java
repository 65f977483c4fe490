/*
 * Writes PetroleumRecordInfo entities into an ObjectBox store. The store gets this cursor through
 * the nested Factory, which PetroleumRecordInfo_ exposes as its cursor factory. put then reads
 * each field of the entity and pushes it through a chain of collect calls. Column ids come from
 * the static Property definitions in PetroleumRecordInfo_, and the five converter fields turn enum
 * values into the ints stored in their columns. The id the store assigns is written back onto the
 * entity, so a later put of the same object targets that same record.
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

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 石油作业记录信息 Cursor
 * */
public final class PetroleumRecordInfoCursor extends Cursor<PetroleumRecordInfo> {

    /**
     * Shared with PetroleumRecordInfo_, so both classes read an entity's id the same way, with a
     * null id becoming 0.
     */
    private static final PetroleumRecordInfo_.PetroleumRecordInfoIdGetter ID_GETTER = PetroleumRecordInfo_.__ID_GETTER;

    /**
     * Column ids are looked up once from the Property definitions. put passes one of these to mark
     * a column as present, or 0 to leave that column out of the write.
     */
    private static final int __ID_companyId = PetroleumRecordInfo_.companyId.id;
    private static final int __ID_projectionId = PetroleumRecordInfo_.projectionId.id;
    private static final int __ID_managerNo = PetroleumRecordInfo_.managerNo.id;
    private static final int __ID_gasCan = PetroleumRecordInfo_.gasCan.id;
    private static final int __ID_deviceNo = PetroleumRecordInfo_.deviceNo.id;
    private static final int __ID_unitPrice = PetroleumRecordInfo_.unitPrice.id;
    private static final int __ID_operatorType = PetroleumRecordInfo_.operatorType.id;
    private static final int __ID_operateStartTime = PetroleumRecordInfo_.operateStartTime.id;
    private static final int __ID_operateStartVolume = PetroleumRecordInfo_.operateStartVolume.id;
    private static final int __ID_operateStartImgPath = PetroleumRecordInfo_.operateStartImgPath.id;
    private static final int __ID_operateStartCoordinate = PetroleumRecordInfo_.operateStartCoordinate.id;
    private static final int __ID_operateEndTime = PetroleumRecordInfo_.operateEndTime.id;
    private static final int __ID_operateEndVolume = PetroleumRecordInfo_.operateEndVolume.id;
    private static final int __ID_operateEndImgPath = PetroleumRecordInfo_.operateEndImgPath.id;
    private static final int __ID_operateEndCoordinate = PetroleumRecordInfo_.operateEndCoordinate.id;
    private static final int __ID_extraImg1Path = PetroleumRecordInfo_.extraImg1Path.id;
    private static final int __ID_extraImg2Path = PetroleumRecordInfo_.extraImg2Path.id;
    private static final int __ID_deviceType = PetroleumRecordInfo_.deviceType.id;
    private static final int __ID_isDelete = PetroleumRecordInfo_.isDelete.id;
    private static final int __ID_userId = PetroleumRecordInfo_.userId.id;
    private static final int __ID_createTime = PetroleumRecordInfo_.createTime.id;
    private static final int __ID_updateTime = PetroleumRecordInfo_.updateTime.id;
    private static final int __ID_uploadState = PetroleumRecordInfo_.uploadState.id;
    private static final int __ID_dataType = PetroleumRecordInfo_.dataType.id;
    private static final int __ID_reportAction = PetroleumRecordInfo_.reportAction.id;
    private static final int __ID_reportType = PetroleumRecordInfo_.reportType.id;

    /**
     * Each cursor has its own converter instances, which map an enum-typed field to the int stored
     * in its column. put calls a converter only after its field has passed the null check.
     */
    private final PetroleumWorkTypeConverter operatorTypeConverter = new PetroleumWorkTypeConverter();
    private final DataRecordTypeConverter dataTypeConverter = new DataRecordTypeConverter();
    private final DataUploadStateConverter uploadStateConverter = new DataUploadStateConverter();
    private final DataReportTypeConverter reportTypeConverter = new DataReportTypeConverter();
    private final DataReportStateConverter reportActionConverter = new DataReportStateConverter();

    /**
     * Factory calls this with the open transaction and the native cursor handle.
     * PetroleumRecordInfo_.__INSTANCE supplies the entity metadata that the base Cursor needs.
     */
    public PetroleumRecordInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PetroleumRecordInfo_.__INSTANCE, boxStore);
    }

    @SuppressWarnings("unused")
    @Override
    public long getId(PetroleumRecordInfo entity) {
        // Delegates to the shared id getter, so an entity with a null id reports 0.
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores one entity as a sequence of collect calls. The first call carries PUT_FLAG_FIRST and
     * the middle ones carry flag 0. The last call carries PUT_FLAG_COMPLETE with the object id,
     * which ends the write and yields the stored id. Every nullable field follows the same
     * pattern: its column id is sent only when the value is non-null. Otherwise 0 is sent, and the
     * value slot gets 0 or null, so that column is not written.
     */
    @SuppressWarnings("unused")
    @Override
    public final long put(PetroleumRecordInfo entity) {
        // Strings go four per call through collect400000. For example, a null gasCan makes __id25
        // zero, so only the other three strings in that batch are written.
        String managerNo = entity.getManagerNo();
        int __id24 = managerNo != null ? __ID_managerNo : 0;
        String gasCan = entity.getGasCan();
        int __id25 = gasCan != null ? __ID_gasCan : 0;
        String deviceNo = entity.getDeviceNo();
        int __id16 = deviceNo != null ? __ID_deviceNo : 0;
        String unitPrice = entity.getUnitPrice();
        int __id17 = unitPrice != null ? __ID_unitPrice : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id24, managerNo, __id25, gasCan, __id16, deviceNo, __id17, unitPrice);
        String operateStartVolume = entity.getOperateStartVolume();
        int __id18 = operateStartVolume != null ? __ID_operateStartVolume : 0;
        String operateStartImgPath = entity.getOperateStartImgPath();
        int __id19 = operateStartImgPath != null ? __ID_operateStartImgPath : 0;
        String operateStartCoordinate = entity.getOperateStartCoordinate();
        int __id20 = operateStartCoordinate != null ? __ID_operateStartCoordinate : 0;
        String operateEndVolume = entity.getOperateEndVolume();
        int __id22 = operateEndVolume != null ? __ID_operateEndVolume : 0;
        collect400000(cursor, 0, 0, __id18, operateStartVolume, __id19, operateStartImgPath, __id20, operateStartCoordinate, __id22, operateEndVolume);
        String operateEndImgPath = entity.getOperateEndImgPath();
        int __id23 = operateEndImgPath != null ? __ID_operateEndImgPath : 0;
        String operateEndCoordinate = entity.getOperateEndCoordinate();
        int __id21 = operateEndCoordinate != null ? __ID_operateEndCoordinate : 0;
        String extraImg1Path = entity.getExtraImg1Path();
        int __id14 = extraImg1Path != null ? __ID_extraImg1Path : 0;
        String extraImg2Path = entity.getExtraImg2Path();
        int __id15 = extraImg2Path != null ? __ID_extraImg2Path : 0;
        collect400000(cursor, 0, 0, __id23, operateEndImgPath, __id21, operateEndCoordinate, __id14, extraImg1Path, __id15, extraImg2Path);
        String userId = entity.getUserId();
        int __id4 = userId != null ? __ID_userId : 0;
        Long companyId = entity.getCompanyId();
        int __id1 = companyId != null ? __ID_companyId : 0;
        Long projectionId = entity.getProjectionId();
        int __id2 = projectionId != null ? __ID_projectionId : 0;
        Long operateStartTime = entity.getOperateStartTime();
        int __id8 = operateStartTime != null ? __ID_operateStartTime : 0;
        PetroleumWorkType operatorType = entity.getOperatorType();
        int __id3 = operatorType != null ? __ID_operatorType : 0;
        Integer deviceType = entity.getDeviceType();
        int __id9 = deviceType != null ? __ID_deviceType : 0;
        DataRecordType dataType = entity.getDataType();
        int __id12 = dataType != null ? __ID_dataType : 0;
        // This is a mixed batch. Only one string slot is used, for userId, and the unused string
        // and byte-array slots get id 0 with null. Then come three long slots (companyId,
        // projectionId, operateStartTime) and three int slots (operatorType, deviceType,
        // dataType). The float and double slots are left empty.
        collect313311(cursor, 0, 0, __id4, userId, 0, null, 0, null, 0, null, __id1, __id1 != 0 ? companyId : 0, __id2, __id2 != 0 ? projectionId : 0, __id8, __id8 != 0 ? operateStartTime : 0, __id3,
                __id3 != 0 ? operatorTypeConverter.convertToDatabaseValue(operatorType) : 0, __id9, __id9 != 0 ? deviceType : 0, __id12, __id12 != 0 ? dataTypeConverter.convertToDatabaseValue(dataType) : 0, 0, 0,
                0, 0);
        Long operateEndTime = entity.getOperateEndTime();
        int __id7 = operateEndTime != null ? __ID_operateEndTime : 0;
        Long createTime = entity.getCreateTime();
        int __id5 = createTime != null ? __ID_createTime : 0;
        Long updateTime = entity.getUpdateTime();
        int __id6 = updateTime != null ? __ID_updateTime : 0;
        DataUploadState uploadState = entity.getUploadState();
        int __id11 = uploadState != null ? __ID_uploadState : 0;
        // Four long slots: the three remaining timestamps, plus uploadState, whose converted int
        // travels in a long slot.
        collect004000(cursor, 0, 0, __id7, __id7 != 0 ? operateEndTime : 0, __id5, __id5 != 0 ? createTime : 0, __id6, __id6 != 0 ? updateTime : 0, __id11,
                __id11 != 0 ? uploadStateConverter.convertToDatabaseValue(uploadState) : 0);
        Long id = entity.getId();
        DataReportType reportType = entity.getReportType();
        int __id13 = reportType != null ? __ID_reportType : 0;
        DataReportAction reportAction = entity.getReportAction();
        int __id10 = reportAction != null ? __ID_reportAction : 0;
        // A null id is passed as 0, which asks the store to assign a new id; a non-null id writes
        // to the record with that id. isDelete is a primitive boolean, so its column is always
        // written, as 1 or 0. The last long slot is unused.
        long insertId = collect004000(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE, __id13, __id13 != 0 ? reportTypeConverter.convertToDatabaseValue(reportType) : 0, __id10,
                __id10 != 0 ? reportActionConverter.convertToDatabaseValue(reportAction) : 0, __ID_isDelete, entity.isDelete() ? 1 : 0, 0, 0);
        // Writing the returned id back means the next put of this object sends that id rather than
        // 0.
        entity.setId(insertId);
        return insertId;
    }

    /**
     * Builds a new PetroleumRecordInfoCursor from a transaction and a native cursor handle.
     * PetroleumRecordInfo_.__CURSOR_FACTORY holds the single shared instance.
     */
    static final class Factory implements CursorFactory<PetroleumRecordInfo> {
        public Cursor<PetroleumRecordInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PetroleumRecordInfoCursor(tx, cursor, boxStore);
        }
    }
}
