/*
 * Writes MuckCarsRecordInfo objects into an ObjectBox store by spreading their fields over a chain
 * of native collect calls on one cursor handle. put opens the record with PUT_FLAG_FIRST and adds
 * four strings. A second call with no flag adds a mixed batch of values, and a final call with
 * PUT_FLAG_COMPLETE stores the record and returns its id. Property ids come from the
 * MuckCarsRecordInfo_ metadata, and enum and list fields pass through converter instances held by
 * each cursor. The nested Factory lets the store build a cursor for a transaction.
 */
package com.ralmetix.syt.data.obx.table.record;

import com.ralmetix.syt.data.extra.DataRecordType;
import com.ralmetix.syt.data.extra.DataReportAction;
import com.ralmetix.syt.data.extra.DataReportType;
import com.ralmetix.syt.data.extra.DataUploadState;
import com.ralmetix.syt.data.extra.LoadSoilType;
import com.ralmetix.syt.data.obx.convert.DataRecordTypeConverter;
import com.ralmetix.syt.data.obx.convert.DataReportStateConverter;
import com.ralmetix.syt.data.obx.convert.DataReportTypeConverter;
import com.ralmetix.syt.data.obx.convert.DataUploadStateConverter;
import com.ralmetix.syt.data.obx.convert.LoadSoilTypeConverter;
import com.ralmetix.syt.data.obx.convert.LocationListTypeConverter;
import com.ralmetix.syt.data.obx.table.location.GeoLocationRecordInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class MuckCarsRecordInfoCursor extends Cursor<MuckCarsRecordInfo> {
  /**
   * One converter instance per cursor. put calls each converter only when the matching field is
   * non-null, because the id it checks is non-zero only in that case.
   */
  private final LoadSoilTypeConverter loadSoilTypeConverter = new LoadSoilTypeConverter();

  /**
   * Turns the List of GeoLocationRecordInfo into the String stored in the coordinateJson column.
   */
  private final LocationListTypeConverter coordinateJsonConverter = new LocationListTypeConverter();

  private final DataRecordTypeConverter dataTypeConverter = new DataRecordTypeConverter();

  private final DataUploadStateConverter uploadStateConverter = new DataUploadStateConverter();

  private final DataReportTypeConverter reportTypeConverter = new DataReportTypeConverter();

  private final DataReportStateConverter reportActionConverter = new DataReportStateConverter();

  /**
   * Static, so every cursor shares one getter; getId below delegates to it.
   */
  private static final MuckCarsRecordInfo_.MuckCarsRecordInfoIdGetter ID_GETTER = MuckCarsRecordInfo_.__ID_GETTER;

  /**
   * These constants hold model property ids, not ordinals: workAddress has ordinal 6 but id 18, so
   * __ID_workAddress is 18. Passing 0 in place of one of these tells a collect call to skip that
   * slot.
   */
  private static final int __ID_companyId = MuckCarsRecordInfo_.companyId.id;

  private static final int __ID_projectionId = MuckCarsRecordInfo_.projectionId.id;

  private static final int __ID_imgPath = MuckCarsRecordInfo_.imgPath.id;

  private static final int __ID_longitude = MuckCarsRecordInfo_.longitude.id;

  private static final int __ID_latitude = MuckCarsRecordInfo_.latitude.id;

  private static final int __ID_workAddress = MuckCarsRecordInfo_.workAddress.id;

  private static final int __ID_landMassNo = MuckCarsRecordInfo_.landMassNo.id;

  private static final int __ID_excavatorNo = MuckCarsRecordInfo_.excavatorNo.id;

  private static final int __ID_transportRouteNo = MuckCarsRecordInfo_.transportRouteNo.id;

  private static final int __ID_loadSoilType = MuckCarsRecordInfo_.loadSoilType.id;

  private static final int __ID_coordinateJson = MuckCarsRecordInfo_.coordinateJson.id;

  private static final int __ID_dataType = MuckCarsRecordInfo_.dataType.id;

  private static final int __ID_userId = MuckCarsRecordInfo_.userId.id;

  private static final int __ID_createTime = MuckCarsRecordInfo_.createTime.id;

  private static final int __ID_updateTime = MuckCarsRecordInfo_.updateTime.id;

  private static final int __ID_isDelete = MuckCarsRecordInfo_.isDelete.id;

  private static final int __ID_uploadState = MuckCarsRecordInfo_.uploadState.id;

  private static final int __ID_reportType = MuckCarsRecordInfo_.reportType.id;

  private static final int __ID_reportAction = MuckCarsRecordInfo_.reportAction.id;

  /**
   * Takes the native cursor handle from the store and gives the base class the entity metadata
   * from MuckCarsRecordInfo_.__INSTANCE.
   */
  public MuckCarsRecordInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, MuckCarsRecordInfo_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(MuckCarsRecordInfo entity) {
    // A null id is read as 0, which ObjectBox treats as an object not yet stored.
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(MuckCarsRecordInfo entity) {
    String imgPath = entity.getImgPath();
    // Each nullable field yields either its property id or 0. A 0 makes the collect call leave
    // that property out, so a null field is not written.
    int __id5 = imgPath != null ? __ID_imgPath : 0;
    String workAddress = entity.getWorkAddress();
    int __id15 = workAddress != null ? __ID_workAddress : 0;
    String landMassNo = entity.getLandMassNo();
    int __id6 = landMassNo != null ? __ID_landMassNo : 0;
    String excavatorNo = entity.getExcavatorNo();
    int __id7 = excavatorNo != null ? __ID_excavatorNo : 0;
    // PUT_FLAG_FIRST begins a new record on this cursor and fills the four string slots. The key
    // is 0 here; the real key is passed on the completing call below.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id5, imgPath, __id15, workAddress, __id6, landMassNo, __id7, excavatorNo);
    String transportRouteNo = entity.getTransportRouteNo();
    int __id8 = transportRouteNo != null ? __ID_transportRouteNo : 0;
    List<GeoLocationRecordInfo> coordinateJson = entity.getCoordinateJson();
    int __id10 = coordinateJson != null ? __ID_coordinateJson: 0;
    String userId = entity.getUserId();
    int __id2 = userId != null ? __ID_userId : 0;
    Long companyId = entity.getCompanyId();
    int __id3 = companyId != null ? __ID_companyId: 0;
    Long projectionId = entity.getProjectionId();
    int __id4 = projectionId != null ? __ID_projectionId: 0;
    Long createTime = entity.getCreateTime();
    int __id11 = createTime != null ? __ID_createTime: 0;
    LoadSoilType loadSoilType = entity.getLoadSoilType();
    int __id9 = loadSoilType != null ? __ID_loadSoilType: 0;
    DataRecordType dataType = entity.getDataType();
    int __id12 = dataType != null ? __ID_dataType: 0;
    DataUploadState uploadState = entity.getUploadState();
    int __id14 = uploadState != null ? __ID_uploadState: 0;
    Double longitude = entity.getLongitude();
    int __id = longitude != null ? __ID_longitude: 0;
    // Adds to the open record in this order: two string slots (transportRouteNo and the converted
    // coordinate list), a third string slot (userId), an unused byte-array slot, three long slots
    // (companyId, projectionId, createTime), three int slots (converted loadSoilType, dataType,
    // uploadState), an unused float slot and the double slot (longitude). Each converter runs only
    // when its id is non-zero.
    collect313311(cursor, 0, 0, __id8, transportRouteNo, __id10, __id10 != 0 ? coordinateJsonConverter.convertToDatabaseValue(coordinateJson) : null, __id2, userId, 0, null, __id3, __id3 != 0 ? companyId : 0, __id4, __id4 != 0 ? projectionId : 0, __id11, __id11 != 0 ? createTime : 0, __id9, __id9 != 0 ? loadSoilTypeConverter.convertToDatabaseValue(loadSoilType) : 0, __id12, __id12 != 0 ? dataTypeConverter.convertToDatabaseValue(dataType) : 0, __id14, __id14 != 0 ? uploadStateConverter.convertToDatabaseValue(uploadState) : 0, 0, 0, __id, __id != 0 ? longitude : 0);
    // A null id becomes key 0 below, so the store assigns a new id; an existing id replaces the
    // stored record with that id.
    Long id = entity.getId();
    Long updateTime = entity.getUpdateTime();
    int __id13 = updateTime != null ? __ID_updateTime: 0;
    DataReportType reportType = entity.getReportType();
    int __id17 = reportType != null ? __ID_reportType: 0;
    DataReportAction reportAction = entity.getReportAction();
    int __id16 = reportAction != null ? __ID_reportAction: 0;
    Double latitude = entity.getLatitude();
    int __id1 = latitude != null ? __ID_latitude: 0;
    // PUT_FLAG_COMPLETE writes the record and returns its id. The long slots carry updateTime and
    // the converted reportType and reportAction. isDelete is a primitive, so its id is always
    // passed and it is stored as 1 or 0. latitude takes the double slot.
    long __insertedId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __id13, __id13 != 0 ? updateTime : 0, __id17, __id17 != 0 ? reportTypeConverter.convertToDatabaseValue(reportType) : 0, __id16, __id16 != 0 ? reportActionConverter.convertToDatabaseValue(reportAction) : 0, __ID_isDelete, entity.isDelete() ? 1 : 0, 0, 0, 0, 0, 0, 0, __id1, __id1 != 0 ? latitude : 0);
    // Writes the id back so a newly inserted object carries its assigned id, and a later put of
    // the same object updates it instead of inserting a copy.
    entity.setId(__insertedId);
    return __insertedId;
  }

  /**
   * Exposed as MuckCarsRecordInfo_.__CURSOR_FACTORY. The store calls createCursor with a
   * transaction and a native handle whenever it needs a cursor for this entity.
   */
  static final class Factory implements CursorFactory<MuckCarsRecordInfo> {
    @Override
    public Cursor<MuckCarsRecordInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new MuckCarsRecordInfoCursor(tx, cursor, boxStore);
    }
  }
}
