/*
 * Writes a MuckCarsCheckInRecordInfo into an ObjectBox store. put reads every getter, turns each
 * null value into a property id of 0, and pushes the values to the native cursor through five
 * collect calls that together make one put. The static __ID_ constants are copied from the
 * property ids in MuckCarsCheckInRecordInfo_, so the two files must agree on every property. Enum
 * and list fields go through converter instances held by the cursor before they are written. The
 * Factory is how the store builds this cursor, and put writes the assigned id back into the
 * entity.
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
import com.ralmetix.syt.data.obx.convert.LocationListTypeConverter;
import com.ralmetix.syt.data.obx.table.location.GeoLocationRecordInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox cursor for {@link MuckCarsCheckInRecordInfo}
 * */
public final class MuckCarsCheckInRecordInfoCursor extends Cursor<MuckCarsCheckInRecordInfo> {

    /**
     * Shared with the metadata class; it reports a null entity id as 0.
     */
    private final static MuckCarsCheckInRecordInfo_.MuckCarsCheckInRecordInfoIdGetter ID_GETTER =
            MuckCarsCheckInRecordInfo_.__ID_GETTER;

    /**
     * Each constant is the property id from the metadata class, for example companyId is 2 and
     * excavatorNo is 4; put pairs these ids with values to say which property each value fills.
     */
    private final static int __ID_companyId = MuckCarsCheckInRecordInfo_.companyId.id;// 公司id
    private final static int __ID_projectionId = MuckCarsCheckInRecordInfo_.projectionId.id;// 项目id
    private final static int __ID_excavatorNo = MuckCarsCheckInRecordInfo_.excavatorNo.id;// 挖掘机编号
    private final static int __ID_loadWorkMode = MuckCarsCheckInRecordInfo_.loadWorkMode.id;// 装载模式
    private final static int __ID_image1 = MuckCarsCheckInRecordInfo_.image1.id;
    private final static int __ID_image2 = MuckCarsCheckInRecordInfo_.image2.id;
    private final static int __ID_loadLatLng = MuckCarsCheckInRecordInfo_.loadLatLng.id;// 装载经纬度
    private final static int __ID_loadTime = MuckCarsCheckInRecordInfo_.loadTime.id;// 装载-装载完成时间
    private final static int __ID_routeNo = MuckCarsCheckInRecordInfo_.routeNo.id;// 运输路线编号
    private final static int __ID_onLoadWorkMode = MuckCarsCheckInRecordInfo_.onLoadWorkMode.id;// 上装完成-装载模式
    private final static int __ID_image3 = MuckCarsCheckInRecordInfo_.image3.id;
    private final static int __ID_image4 = MuckCarsCheckInRecordInfo_.image4.id;
    private final static int __ID_onLoadLatLng = MuckCarsCheckInRecordInfo_.onLoadLatLng.id;// 上装完成经纬度
    private final static int __ID_onLoadTime = MuckCarsCheckInRecordInfo_.onLoadTime.id;// 上装完成-上装完成时间
    private final static int __ID_unloadLatLng = MuckCarsCheckInRecordInfo_.unloadLatLng.id;// 卸载经纬度
    private final static int __ID_unloadTime = MuckCarsCheckInRecordInfo_.unloadTime.id;// 卸载-卸载完成时间
    private final static int __ID_locationJson = MuckCarsCheckInRecordInfo_.locationJson.id;// 轨迹list
    private final static int __ID_dataType = MuckCarsCheckInRecordInfo_.dataType.id;// 记录类型
    private final static int __ID_userId = MuckCarsCheckInRecordInfo_.userId.id;// 用户Id
    private final static int __ID_isDelete = MuckCarsCheckInRecordInfo_.isDelete.id;
    private final static int __ID_createTime = MuckCarsCheckInRecordInfo_.createTime.id;// 创建时间
    private final static int __ID_updateTime = MuckCarsCheckInRecordInfo_.updateTime.id;// 更新时间
    private final static int __ID_uploadState = MuckCarsCheckInRecordInfo_.uploadState.id;// 上报状态
    private final static int __ID_reportType = MuckCarsCheckInRecordInfo_.reportType.id;// 上报类型
    private final static int __ID_reportAction = MuckCarsCheckInRecordInfo_.reportAction.id;// 上报行为

    /**
     * One converter of each kind per cursor; put calls them only when the matching field is
     * non-null.
     */
    private final LocationListTypeConverter locationJsonConverter = new LocationListTypeConverter();
    private final DataRecordTypeConverter dataTypeConverter = new DataRecordTypeConverter();
    private final DataUploadStateConverter uploadStateConverter = new DataUploadStateConverter();
    private final DataReportTypeConverter reportTypeConverter = new DataReportTypeConverter();
    private final DataReportStateConverter reportActionConverter = new DataReportStateConverter();


    /**
     * Passing __INSTANCE gives the base Cursor this entity's property metadata.
     */
    public MuckCarsCheckInRecordInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MuckCarsCheckInRecordInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MuckCarsCheckInRecordInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The collect calls must stay in this order: the first carries PUT_FLAG_FIRST and key 0, the
     * middle ones carry flag 0, and only the last carries the entity's key and PUT_FLAG_COMPLETE
     * and returns the stored id. Moving a value between calls needs a slot of the matching type in
     * the target call.
     */
    @Override
    public final long put(MuckCarsCheckInRecordInfo entity) {
        String excavatorNo = entity.getExcavatorNo();
        // A non-null excavatorNo such as "EX-1" gives slot id 4. A null one gives 0, which marks
        // the slot as holding nothing, so the null string is never written.
        int __id4 = excavatorNo != null ? __ID_excavatorNo : 0;
        String image1 = entity.getImage1();
        int __id5 = image1 != null ? __ID_image1 : 0;
        String image2 = entity.getImage2();
        int __id6 = image2 != null ? __ID_image2 : 0;
        String loadLatLng = entity.getLoadLatLng();
        int __id8 = loadLatLng != null ? __ID_loadLatLng : 0;

        // Four string slots.
        collect400000(
                cursor, 0, PUT_FLAG_FIRST,
                __id4, excavatorNo,
                __id5, image1,
                __id6, image2,
                __id8, loadLatLng
        );
        String routeNo = entity.getRouteNo();
        int __id10 = routeNo != null ? __ID_routeNo : 0;
        String image3 = entity.getImage3();
        int __id12 = image3 != null ? __ID_image3 : 0;
        String image4 = entity.getImage4();
        int __id13 = image4 != null ? __ID_image4 : 0;
        String onLoadLatLng = entity.getOnLoadLatLng();
        int __id14 = onLoadLatLng != null ? __ID_onLoadLatLng : 0;

        collect400000(
                cursor, 0, 0,
                __id10, routeNo,
                __id12, image3,
                __id13, image4,
                __id14, onLoadLatLng
        );

        String unloadLatLng = entity.getUnloadLatLng();
        int __id17 = unloadLatLng != null ? __ID_unloadLatLng : 0;
        List<GeoLocationRecordInfo> locationJson = entity.getLocationJson();
        int __id18 = locationJson != null ? __ID_locationJson : 0;
        String userId = entity.getUserId();
        int __id20 = userId != null ? __ID_userId : 0;
        Long companyId = entity.getCompanyId();
        int __id = companyId != null ? __ID_companyId : 0;
        Long projectionId = entity.getProjectionId();
        int __id2 = projectionId != null ? __ID_projectionId : 0;
        Long loadTime = entity.getLoadTime();
        int __id7 = loadTime != null ? __ID_loadTime : 0;
        Integer loadWorkMode = entity.getLoadWorkMode();
        int __id3 = loadWorkMode != null ? __ID_loadWorkMode : 0;
        Integer onLoadWorkMode = entity.getOnLoadWorkMode();
        int __id11 = onLoadWorkMode != null ? __ID_onLoadWorkMode : 0;
        DataRecordType dataType = entity.getDataType();
        int __id19 = dataType != null ? __ID_dataType : 0;

        // Slots in this call are, in order: three strings (the location list is turned into a
        // string by its converter), an unused 0/null slot, three Long values, three Integer
        // values, and unused float and double slots. The checks on the id values guard the
        // unboxing. For example, companyId 42L gives the pair (2, 42), while a null companyId
        // gives (0, 0) instead of throwing NullPointerException from longValue().
        collect313311(
                cursor, 0, 0,
                __id17, unloadLatLng,
                __id18, __id18 != 0 ? locationJsonConverter.convertToDatabaseValue(locationJson) : null,
                __id20, userId,
                0, null,
                __id, __id != 0 ? companyId.longValue() : 0,
                __id2, __id2 != 0 ? projectionId.longValue() : 0,
                __id7, __id7 != 0 ? loadTime.longValue() : 0,
                __id3, __id3 != 0 ? loadWorkMode.intValue() : 0,
                __id11, __id11 != 0 ? onLoadWorkMode.intValue() : 0,
                __id19, __id19 != 0 ? dataTypeConverter.convertToDatabaseValue(dataType).intValue() : 0,
                0, 0.0F,
                0, 0.0
        );

        Long onLoadTime = entity.getOnLoadTime();
        int __id15 = onLoadTime != null ? __ID_onLoadTime : 0;
        Long unloadTime = entity.getUnloadTime();
        int __id16 = unloadTime != null ? __ID_unloadTime : 0;
        Long createTime = entity.getCreateTime();
        int __id21 = createTime != null ? __ID_createTime : 0;
        Long updateTime = entity.getUpdateTime();
        int __id22 = updateTime != null ? __ID_updateTime : 0;

        // Four long slots for the timestamps, with the same null-to-0 rule.
        collect004000(
                cursor, 0, 0,
                __id15, __id15 != 0 ? onLoadTime.longValue() : 0,
                __id16, __id16 != 0 ? unloadTime.longValue() : 0,
                __id21, __id21 != 0 ? createTime.longValue() : 0,
                __id22, __id22 != 0 ? updateTime.longValue() : 0
        );

        // A null id is sent as key 0, which asks the store to assign a new id rather than
        // overwrite an existing record.
        Long id = entity.getId();

        DataUploadState uploadState = entity.getUploadState();
        int __id23 = uploadState != null ? __ID_uploadState : 0;
        DataReportType reportType = entity.getReportType();
        int __id24 = reportType != null ? __ID_reportType : 0;
        DataReportAction reportAction = entity.getReportAction();
        int __id25 = reportAction != null ? __ID_reportAction : 0;

        // The three enum converters yield Integer values that go into long slots. isDelete has no
        // null case and is always written, true as 1 and false as 0.
        long __assignedId = collect004000(
                cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                __id23, __id23 != 0 ? uploadStateConverter.convertToDatabaseValue(uploadState).intValue() : 0,
                __id24, __id24 != 0 ? reportTypeConverter.convertToDatabaseValue(reportType).intValue() : 0,
                __id25, __id25 != 0 ? reportActionConverter.convertToDatabaseValue(reportAction).intValue() : 0,
                __ID_isDelete, entity.isDelete() ? 1 : 0
        );
        // Writing the assigned id back means a later put of the same object updates this record
        // instead of inserting another.
        entity.setId(__assignedId);

        return __assignedId;
    }

    /**
     * Exposed to the store as __CURSOR_FACTORY in the metadata class.
     */
    static final class Factory implements CursorFactory<MuckCarsCheckInRecordInfo> {
        @Override
        public Cursor<MuckCarsCheckInRecordInfo> createCursor(Transaction tx,
                                                        long cursor,
                                                        BoxStore boxStore) {
            return new MuckCarsCheckInRecordInfoCursor(tx, cursor, boxStore);
        }
    }
}
