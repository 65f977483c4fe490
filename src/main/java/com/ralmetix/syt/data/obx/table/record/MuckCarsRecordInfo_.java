/*
 * Describes the MuckCarsRecordInfo entity to ObjectBox: its name, entity id, a Property descriptor
 * for each of its twenty stored fields, which field is the id, how to read that id, and which
 * cursor factory writes records. MuckCarsRecordInfoCursor reads the model property ids from here
 * when it stores an object. Queries can use the public Property constants as handles to fields.
 * Every instance getter returns one of the static constants, so all callers share the same
 * objects.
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

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class MuckCarsRecordInfo_ implements EntityInfo<MuckCarsRecordInfo> {

  /** The database (table) name for this Entity as defined in Java code. */
  public static final String __DB_NAME = "MuckCarsRecordInfo";

  /** The ID constant for this Entity as defined in Java code. */
  public static final int __ENTITY_ID = 7;

  /** The Java class of the Entity. */
  public static final Class<MuckCarsRecordInfo> __ENTITY_CLASS = MuckCarsRecordInfo.class;

  /** The entity name, same as #__DB_NAME. */
  public static final String __ENTITY_NAME = "MuckCarsRecordInfo";

  /** Creates cursors for this entity. */
  public static final CursorFactory<MuckCarsRecordInfo> __CURSOR_FACTORY = new MuckCarsRecordInfoCursor.Factory();

  /** Internal ID accessor. */
  static final MuckCarsRecordInfoIdGetter __ID_GETTER = new MuckCarsRecordInfoIdGetter();

  /**
   * Reads the id for the store. A null id maps to 0, which ObjectBox takes as an object with no id
   * yet, so a put inserts it. The cursor's getId uses this same instance.
   */
  static final class MuckCarsRecordInfoIdGetter implements IdGetter<MuckCarsRecordInfo> {
    @Override
    public long getId(MuckCarsRecordInfo object) {
      Long id = object.getId();
      return id != null ? id : 0;
    }
  }

  /**
   * Must stay above the Property fields. Java runs static initializers in textual order, and each
   * Property constructor receives __INSTANCE, so moving this line lower would pass null to them.
   */
  public static final MuckCarsRecordInfo_ __INSTANCE = new MuckCarsRecordInfo_();

  /**
   * The arguments are the owning entity, the ordinal (its position in __ALL_PROPERTIES), the model
   * property id, the Java type and the field name. true marks this as the id property, and "id" is
   * its stored name.
   */
  public static final io.objectbox.Property<MuckCarsRecordInfo> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

  public static final io.objectbox.Property<MuckCarsRecordInfo> companyId = new io.objectbox.Property<>(__INSTANCE, 1, 2, Long.class, "companyId");

  public static final io.objectbox.Property<MuckCarsRecordInfo> projectionId = new io.objectbox.Property<>(__INSTANCE, 2, 3, Long.class, "projectionId");

  public static final io.objectbox.Property<MuckCarsRecordInfo> imgPath = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "imgPath");

  public static final io.objectbox.Property<MuckCarsRecordInfo> longitude = new io.objectbox.Property<>(__INSTANCE, 4, 5, Double.class, "longitude");

  public static final io.objectbox.Property<MuckCarsRecordInfo> latitude = new io.objectbox.Property<>(__INSTANCE, 5, 6, Double.class, "latitude");

  /**
   * The model id (18) differs from the ordinal (6). The cursor writes by model id, so the two
   * numbers are not interchangeable.
   */
  public static final io.objectbox.Property<MuckCarsRecordInfo> workAddress = new io.objectbox.Property<>(__INSTANCE, 6, 18, String.class, "workAddress");

  public static final io.objectbox.Property<MuckCarsRecordInfo> landMassNo = new io.objectbox.Property<>(__INSTANCE, 7, 7, String.class, "landMassNo");

  public static final io.objectbox.Property<MuckCarsRecordInfo> excavatorNo = new io.objectbox.Property<>(__INSTANCE, 8, 8, String.class, "excavatorNo");

  public static final io.objectbox.Property<MuckCarsRecordInfo> transportRouteNo = new io.objectbox.Property<>(__INSTANCE, 9, 9, String.class, "transportRouteNo");

  /**
   * A property with a converter class stores its Java type through that class. Here a LoadSoilType
   * is stored as an int through LoadSoilTypeConverter, and false says this is not the id property.
   */
  public static final io.objectbox.Property<MuckCarsRecordInfo> loadSoilType = new io.objectbox.Property<>(__INSTANCE, 10, 10, int.class, "loadSoilType", false, "loadSoilType", LoadSoilTypeConverter.class, LoadSoilType.class);

  /**
   * The List of locations is stored as a String column through LocationListTypeConverter.
   */
  public static final io.objectbox.Property<MuckCarsRecordInfo> coordinateJson = new io.objectbox.Property<>(__INSTANCE, 11, 11, String.class, "coordinateJson", false, "coordinateJson", LocationListTypeConverter.class, List.class);

  public static final io.objectbox.Property<MuckCarsRecordInfo> dataType = new io.objectbox.Property<>(__INSTANCE, 12, 21, int.class, "dataType", false, "dataType", DataRecordTypeConverter.class, DataRecordType.class);

  public static final io.objectbox.Property<MuckCarsRecordInfo> userId = new io.objectbox.Property<>(__INSTANCE, 13, 13, String.class, "userId");

  public static final io.objectbox.Property<MuckCarsRecordInfo> createTime = new io.objectbox.Property<>(__INSTANCE, 14, 15, Long.class, "createTime");

  public static final io.objectbox.Property<MuckCarsRecordInfo> updateTime = new io.objectbox.Property<>(__INSTANCE, 15, 16, Long.class, "updateTime");

  /**
   * A primitive boolean, so it always has a value. The cursor stores it as 1 or 0 and never skips
   * it.
   */
  public static final io.objectbox.Property<MuckCarsRecordInfo> isDelete = new io.objectbox.Property<>(__INSTANCE, 16, 17, boolean.class, "isDelete");

  /**
   * The model id (14) and the ordinal (17) differ, as with workAddress.
   */
  public static final io.objectbox.Property<MuckCarsRecordInfo> uploadState = new io.objectbox.Property<>(__INSTANCE, 17, 14, int.class, "uploadState", false, "uploadState", DataUploadStateConverter.class, DataUploadState.class);

  public static final io.objectbox.Property<MuckCarsRecordInfo> reportType = new io.objectbox.Property<>(__INSTANCE, 18, 20, int.class, "reportType", false, "reportType", DataReportTypeConverter.class, DataReportType.class);

  public static final io.objectbox.Property<MuckCarsRecordInfo> reportAction = new io.objectbox.Property<>(__INSTANCE, 19, 19, int.class, "reportAction", false, "reportAction", DataReportStateConverter.class, DataReportAction.class);

  /**
   * Entry i has ordinal i, from id at 0 to reportAction at 19. The unchecked warning is suppressed
   * because Java cannot create a generic array, so a raw Property array is assigned.
   */
  @SuppressWarnings("unchecked")
  public static final io.objectbox.Property<MuckCarsRecordInfo>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
      id,
      companyId,
      projectionId,
      imgPath,
      longitude,
      latitude,
      workAddress,
      landMassNo,
      excavatorNo,
      transportRouteNo,
      loadSoilType,
      coordinateJson,
      dataType,
      userId,
      createTime,
      updateTime,
      isDelete,
      uploadState,
      reportType,
      reportAction
  };

  /** Identifies the single property that represents the entity ID. */
  public static final io.objectbox.Property<MuckCarsRecordInfo> __ID_PROPERTY = id;

  @Override
  public Class<MuckCarsRecordInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  /**
   * Returns the shared MuckCarsRecordInfoCursor.Factory, which the store uses to create cursors
   * for this entity.
   */
  @Override
  public CursorFactory<MuckCarsRecordInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<MuckCarsRecordInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  /**
   * id is the only Property built with the isId flag set to true, so it is the one returned here.
   */
  @Override
  public io.objectbox.Property<MuckCarsRecordInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.Property<MuckCarsRecordInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  /**
   * Returns 7, the entity's id in the model. The store pairs it with the property ids the cursor
   * writes.
   */
  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }
}
