/*
 * Describes the MuckCarsCheckInRecordInfo entity to ObjectBox: one Property descriptor per stored
 * field, giving its ordinal, property id, stored type and name, plus the converter and entity-side
 * type for converted fields. The singleton __INSTANCE is the owner each Property points back to,
 * and the cursor passes it to its base class. The EntityInfo methods hand out these static values,
 * including the cursor factory and id getter that let the store build
 * MuckCarsCheckInRecordInfoCursor and read an entity's key. The cursor copies its property ids
 * from here, so a change to an id or type must be matched in its put method.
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

import io.objectbox.EntityInfo;

import java.util.List;

public final class MuckCarsCheckInRecordInfo_ implements EntityInfo<MuckCarsCheckInRecordInfo> {

/**
 * Static fields initialise in textual order, so __INSTANCE must stay above the Property fields;
 * otherwise each would capture a null owner.
 */
public final static MuckCarsCheckInRecordInfo_ __INSTANCE = new MuckCarsCheckInRecordInfo_();

/**
 * Arguments are owner, ordinal 0, property id 1, Java type, name, the flag marking this as the id
 * property, and the database name.
 */
public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

/**
 * For plain properties the ordinal is one less than the id, for example companyId has ordinal 1
 * and id 2. The cursor reads only the id.
 */
public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> companyId = new io.objectbox.Property<>(__INSTANCE, 1, 2, Long.class, "companyId");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> projectionId = new io.objectbox.Property<>(__INSTANCE, 2, 3, Long.class, "projectionId");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> excavatorNo = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "excavatorNo");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> loadWorkMode = new io.objectbox.Property<>(__INSTANCE, 4, 5, Integer.class, "loadWorkMode");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> image1 = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "image1");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> image2 = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "image2");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> loadLatLng = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "loadLatLng");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> loadTime = new io.objectbox.Property<>(__INSTANCE, 8, 9, Long.class, "loadTime");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> routeNo = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "routeNo");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> onLoadWorkMode = new io.objectbox.Property<>(__INSTANCE, 10, 11, Integer.class, "onLoadWorkMode");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> image3 = new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "image3");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> image4 = new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "image4");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> onLoadLatLng = new io.objectbox.Property<>(__INSTANCE, 13, 14, String.class, "onLoadLatLng");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> onLoadTime = new io.objectbox.Property<>(__INSTANCE, 14, 15, Long.class, "onLoadTime");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> unloadLatLng = new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, "unloadLatLng");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> unloadTime = new io.objectbox.Property<>(__INSTANCE, 16, 17, Long.class, "unloadTime");

/**
 * Stored as a String. LocationListTypeConverter maps it to and from the List held by the entity.
 */
public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> locationJson = new io.objectbox.Property<>(__INSTANCE, 17, 18, String.class, "locationJson", false, "locationJson", LocationListTypeConverter.class, List.class);

/**
 * Stored as int and held in the entity as DataRecordType through DataRecordTypeConverter. The
 * cursor calls the same converter with intValue() on the result.
 */
public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> dataType = new io.objectbox.Property<>(__INSTANCE, 18, 19, int.class, "dataType", false, "dataType", DataRecordTypeConverter.class, DataRecordType.class);

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> userId = new io.objectbox.Property<>(__INSTANCE, 19, 20, String.class, "userId");

/**
 * A primitive boolean, so the cursor always writes it as 1 or 0 with no null case.
 */
public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> isDelete = new io.objectbox.Property<>(__INSTANCE, 20, 21, boolean.class, "isDelete");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> createTime = new io.objectbox.Property<>(__INSTANCE, 21, 22, Long.class, "createTime");

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> updateTime = new io.objectbox.Property<>(__INSTANCE, 22, 23, Long.class, "updateTime");

/**
 * The three report fields follow the same pattern: stored as int and converted to their enum
 * types.
 */
public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> uploadState = new io.objectbox.Property<>(__INSTANCE, 23, 24, int.class, "uploadState", false, "uploadState", DataUploadStateConverter.class, DataUploadState.class);

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> reportType = new io.objectbox.Property<>(__INSTANCE, 24, 25, int.class, "reportType", false, "reportType", DataReportTypeConverter.class, DataReportType.class);

public static final io.objectbox.Property<MuckCarsCheckInRecordInfo> reportAction = new io.objectbox.Property<>(__INSTANCE, 25, 26, int.class, "reportAction", false, "reportAction", DataReportStateConverter.class, DataReportAction.class);
/**
 * The 26 entries are listed in ordinal order from 0 to 25, so an entry's position matches its
 * ordinal.
 */
@SuppressWarnings("unchecked")
public final static io.objectbox.Property<MuckCarsCheckInRecordInfo>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    companyId,
    projectionId,
    excavatorNo,
    loadWorkMode,
    image1,
    image2,
    loadLatLng,
    loadTime,
    routeNo,
    onLoadWorkMode,
    image3,
    image4,
    onLoadLatLng,
    onLoadTime,
    unloadLatLng,
    unloadTime,
    locationJson,
    dataType,
    userId,
    isDelete,
    createTime,
    updateTime,
    uploadState,
    reportType,
    reportAction
};

/**
 * Points to the same object as the id field above, which was built with the id flag set.
 */
public final static io.objectbox.Property<MuckCarsCheckInRecordInfo> __ID_PROPERTY = id;

/**
 * Shared with the cursor as ID_GETTER, so both report an entity's key the same way.
 */
final static MuckCarsCheckInRecordInfoIdGetter __ID_GETTER = new MuckCarsCheckInRecordInfoIdGetter();

public static final Class<MuckCarsCheckInRecordInfo> __ENTITY_CLASS = MuckCarsCheckInRecordInfo.class;
/**
 * Lets the store create MuckCarsCheckInRecordInfoCursor instances without naming the class
 * directly.
 */
public static final io.objectbox.internal.CursorFactory<MuckCarsCheckInRecordInfo> __CURSOR_FACTORY = new MuckCarsCheckInRecordInfoCursor.Factory();
public static final String __DB_NAME = "MuckCarsCheckInRecordInfo";
public static final String __ENTITY_NAME = "MuckCarsCheckInRecordInfo";
public static final int __ENTITY_ID = 8;

@Override
public Class<MuckCarsCheckInRecordInfo> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

/**
 * Returns the shared static array itself, so a caller that changes it changes it for every user.
 */
@Override
public io.objectbox.Property<MuckCarsCheckInRecordInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public io.objectbox.Property<MuckCarsCheckInRecordInfo> getIdProperty() {
    return __ID_PROPERTY;
}


@Override
public io.objectbox.internal.CursorFactory<MuckCarsCheckInRecordInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public io.objectbox.internal.IdGetter<MuckCarsCheckInRecordInfo> getIdGetter() {
    return __ID_GETTER;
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
 * Maps a null id, as on an entity that put has not yet stored, to 0. A stored entity reports the
 * id that put wrote back.
 */
static final class MuckCarsCheckInRecordInfoIdGetter implements io.objectbox.internal.IdGetter<MuckCarsCheckInRecordInfo> {
    @Override
    public long getId(MuckCarsCheckInRecordInfo entity) {
        Long id = entity.getId();
        return id != null ? id : 0;
    }
}

}
