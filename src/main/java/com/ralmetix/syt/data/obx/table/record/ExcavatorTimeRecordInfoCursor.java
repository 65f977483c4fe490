/*
 * Writes ExcavatorTimeRecordInfo objects into an ObjectBox store through a native cursor. put
 * reads each field, gives every non-null value its property id from ExcavatorTimeRecordInfo_, and
 * converts the four enum fields to stored numbers. Everything goes to the native cursor in three
 * collect calls: the first starts the object, the second adds values, and the last supplies the id
 * key with PUT_FLAG_COMPLETE and returns the id that is written back to the entity. This entity
 * has six string fields, so two of them travel in the second call.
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

@SuppressWarnings("unused")
public final class ExcavatorTimeRecordInfoCursor extends Cursor<ExcavatorTimeRecordInfo> {
    /**
     * This getter maps a null entity id to 0.
     */
    private static final ExcavatorTimeRecordInfo_.ExcavatorTimeRecordInfoIdGetter ID_GETTER = ExcavatorTimeRecordInfo_.__ID_GETTER;


    /**
     * These property ids are read once, when this class is initialised. They are the numbers the
     * collect calls expect, not property ordinals.
     */
    private static final int __ID_companyId = ExcavatorTimeRecordInfo_.companyId.id;
    private static final int __ID_projectionId = ExcavatorTimeRecordInfo_.projectionId.id;
    private static final int __ID_imgPath = ExcavatorTimeRecordInfo_.imgPath.id;
    private static final int __ID_longitude = ExcavatorTimeRecordInfo_.longitude.id;
    private static final int __ID_latitude = ExcavatorTimeRecordInfo_.latitude.id;
    private static final int __ID_workAddress = ExcavatorTimeRecordInfo_.workAddress.id;
    private static final int __ID_landMassNo = ExcavatorTimeRecordInfo_.landMassNo.id;
    private static final int __ID_saturationMode = ExcavatorTimeRecordInfo_.saturationMode.id;
    private static final int __ID_paymentWay = ExcavatorTimeRecordInfo_.paymentWay.id;
    private static final int __ID_workContent = ExcavatorTimeRecordInfo_.workContent.id;
    private static final int __ID_dataType = ExcavatorTimeRecordInfo_.dataType.id;
    private static final int __ID_userId = ExcavatorTimeRecordInfo_.userId.id;
    private static final int __ID_createTime = ExcavatorTimeRecordInfo_.createTime.id;
    private static final int __ID_updateTime = ExcavatorTimeRecordInfo_.updateTime.id;
    private static final int __ID_isDelete = ExcavatorTimeRecordInfo_.isDelete.id;
    private static final int __ID_uploadState = ExcavatorTimeRecordInfo_.uploadState.id;
    private static final int __ID_reportType = ExcavatorTimeRecordInfo_.reportType.id;
    private static final int __ID_reportAction = ExcavatorTimeRecordInfo_.reportAction.id;

    /**
     * Per-cursor converter instances, called only for non-null enum values in put.
     */
    private final DataRecordTypeConverter dataTypeConverter = new DataRecordTypeConverter();

    private final DataUploadStateConverter uploadStateConverter = new DataUploadStateConverter();

    private final DataReportTypeConverter reportTypeConverter = new DataReportTypeConverter();

    private final DataReportStateConverter reportActionConverter = new DataReportStateConverter();

    /**
     * Normally called by Factory with the transaction and its native cursor handle.
     */
    public ExcavatorTimeRecordInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExcavatorTimeRecordInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ExcavatorTimeRecordInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ExcavatorTimeRecordInfo entity) {
        // A zero id tells the native side to skip the slot, so null strings are left unwritten.
        String imgPath = entity.getImgPath();
        int __id2 = imgPath != null ? __ID_imgPath : 0;
        String workAddress = entity.getWorkAddress();
        int __id3 = workAddress != null ? __ID_workAddress : 0;
        String landMassNo = entity.getLandMassNo();
        int __id4 = landMassNo != null ? __ID_landMassNo : 0;
        String paymentWay = entity.getPaymentWay();
        int __id5 = paymentWay != null ? __ID_paymentWay : 0;

        // A call has only four string slots, so imgPath, workAddress, landMassNo and paymentWay go
        // first, and workContent and userId wait for the next call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, imgPath,
                __id3, workAddress,
                __id4, landMassNo,
                __id5, paymentWay
        );

        // The two remaining strings fill the first two string slots of the following call.
        String workContent = entity.getWorkContent();
        int __id10 = workContent != null ? __ID_workContent : 0;
        String userId = entity.getUserId();
        int __id11 = userId != null ? __ID_userId : 0;
        Long companyId = entity.getCompanyId();
        int __id7 = companyId != null ? __ID_companyId : 0;
        Long projectionId = entity.getProjectionId();
        int __id8 = projectionId != null ? __ID_projectionId : 0;
        Long createTime = entity.getCreateTime();
        int __id12 = createTime != null ? __ID_createTime : 0;
        // This is an Integer field. If it is null, its id stays 0 and the ternary below never
        // unboxes it.
        Integer saturationMode = entity.getSaturationMode();
        int __id9 = saturationMode != null ? __ID_saturationMode : 0;
        DataRecordType dataType = entity.getDataType();
        int __id13 = dataType != null ? __ID_dataType : 0;
        DataUploadState uploadState = entity.getUploadState();
        int __id14 = uploadState != null ? __ID_uploadState : 0;
        Double longitude = entity.getLongitude();
        int __id15 = longitude != null ? __ID_longitude : 0;

        // workContent and userId use two of the three string slots, and the byte-array slot is
        // unused. companyId, projectionId and createTime fill the three long slots, and
        // saturationMode plus the two converted enums fill the three int slots. The float slot is
        // unused, and longitude takes the double slot. A value is unboxed only when its id is
        // non-zero, so nulls never throw.
        collect313311(cursor, 0, 0,
                __id10, workContent,
                __id11, userId,
                0, null,
                0, null,
                __id7, __id7 != 0 ? companyId : 0,
                __id8, __id8 != 0 ? projectionId : 0,
                __id12, __id12 != 0 ? createTime : 0,
                __id9, __id9 != 0 ? saturationMode : 0,
                __id13, __id13 != 0 ? dataTypeConverter.convertToDatabaseValue(dataType) : 0,
                __id14, __id14 != 0 ? uploadStateConverter.convertToDatabaseValue(uploadState) : 0,
                0, 0,
                __id15, __id15 != 0 ? longitude : 0
        );

        // A null id gives key 0, for which the store inserts a new object and assigns its id; a
        // non-zero id replaces the stored object with that id.
        Long id = entity.getId();
        Long updateTime = entity.getUpdateTime();
        int __id16 = updateTime != null ? __ID_updateTime : 0;
        DataReportType reportType = entity.getReportType();
        int __id17 = reportType != null ? __ID_reportType : 0;
        DataReportAction reportAction = entity.getReportAction();
        int __id18 = reportAction != null ? __ID_reportAction : 0;
        Double latitude = entity.getLatitude();
        int __id6 = latitude != null ? __ID_latitude : 0;

        // This must be the last collect call: PUT_FLAG_COMPLETE ends the object started with
        // PUT_FLAG_FIRST and returns its id. updateTime and the two converted report enums go in
        // the long slots. isDelete is always written, as 1 or 0, in the first int slot, and
        // latitude takes the double slot.
        long insertId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                0, null,
                __id16, __id16 != 0 ? updateTime : 0,
                __id17, __id17 != 0 ? reportTypeConverter.convertToDatabaseValue(reportType) : 0,
                __id18, __id18 != 0 ? reportActionConverter.convertToDatabaseValue(reportAction) : 0,
                __ID_isDelete, entity.isDelete() ? 1 : 0,
                0, 0, 0, 0,
                0, 0,
                __id6, __id6 != 0 ? latitude : 0
        );

        // Storing the returned id on the entity makes the next put of it an update rather than a
        // second insert.
        entity.setId(insertId);
        return insertId;
    }

    /**
     * Lets the store build this cursor for each transaction that needs one for this entity.
     */
    static final class Factory implements CursorFactory<ExcavatorTimeRecordInfo> {
        @Override
        public Cursor<ExcavatorTimeRecordInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExcavatorTimeRecordInfoCursor(tx, cursor, boxStore);
        }
    }
}
