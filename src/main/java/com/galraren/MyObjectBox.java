/*
 * Builds the ObjectBox schema for eight entities and hands it to a BoxStoreBuilder. builder()
 * first calls getModel(), which opens a ModelBuilder, records the highest entity, index and
 * relation numbers, and then runs one buildEntity method per entity. Each of those methods
 * declares an entity's properties, each with a type code, a number pair and optional flags, and
 * closes the entity with entityDone(). The resulting byte array seeds the BoxStoreBuilder, after
 * which builder() registers the matching info object for the same eight entities.
 */
package com.galraren;

import com.ralmetix.syt.data.obx.table.location.GeoLocationRecordInfo_;
import com.ralmetix.syt.data.obx.table.other.KeyValueInfo_;
import com.ralmetix.syt.data.obx.table.record.ExcavatorReportRecordInfo_;
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimeRecordInfo_;
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimesRecordInfo_;
import com.ralmetix.syt.data.obx.table.record.MuckCarsCheckInRecordInfo_;
import com.ralmetix.syt.data.obx.table.record.MuckCarsRecordInfo_;
import com.ralmetix.syt.data.obx.table.record.PetroleumRecordInfo_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

  /**
   * Each call runs a fresh getModel() pass and creates a new BoxStoreBuilder, so nothing is cached
   * between calls and the returned builder has not yet opened a store.
   */
  public static BoxStoreBuilder builder() {
    // The eight entity() registrations below pair one-to-one with the eight buildEntity calls in
    // getModel(), so adding or removing an entity means keeping both lists in step.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    // Registrations follow the same alphabetical order as getModel(), and each argument is read
    // from the static __INSTANCE field of the entity's info class.
    builder.entity(ExcavatorReportRecordInfo_.__INSTANCE);
    builder.entity(ExcavatorTimeRecordInfo_.__INSTANCE);
    builder.entity(ExcavatorTimesRecordInfo_.__INSTANCE);
    builder.entity(GeoLocationRecordInfo_.__INSTANCE);
    builder.entity(KeyValueInfo_.__INSTANCE);
    builder.entity(MuckCarsCheckInRecordInfo_.__INSTANCE);
    builder.entity(MuckCarsRecordInfo_.__INSTANCE);
    builder.entity(PetroleumRecordInfo_.__INSTANCE);
    return builder;
  }

  /**
   * This method is private and is reached only through builder(); it rebuilds the whole model on
   * every call.
   */
  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // The pair (8, 8512931898225858569L) repeats the id of MuckCarsCheckInRecordInfo, whose entity
    // number 8 is the highest of the eight. The numbers follow neither call order nor name order:
    // KeyValueInfo is 2 and PetroleumRecordInfo is 3.
    modelBuilder.lastEntityId(8, 8512931898225858569L);
    // No property here is declared with an index and no entity declares a relation, which matches
    // both of these markers being left at zero.
    modelBuilder.lastIndexId(0, 0L);
    modelBuilder.lastRelationId(0, 0L);
    // Entities are declared in alphabetical order, which gives the entity numbers 1, 4, 5, 6, 2,
    // 8, 7, 3; each number is set explicitly inside its own method, so this order does not decide
    // them.
    buildEntityExcavatorReportRecordInfo(modelBuilder);
    buildEntityExcavatorTimeRecordInfo(modelBuilder);
    buildEntityExcavatorTimesRecordInfo(modelBuilder);
    buildEntityGeoLocationRecordInfo(modelBuilder);
    buildEntityKeyValueInfo(modelBuilder);
    buildEntityMuckCarsCheckInRecordInfo(modelBuilder);
    buildEntityMuckCarsRecordInfo(modelBuilder);
    buildEntityPetroleumRecordInfo(modelBuilder);
    // build() turns everything declared above into the byte array that the BoxStoreBuilder
    // constructor takes.
    return modelBuilder.build();
  }

  /**
   * Declares ExcavatorReportRecordInfo, entity 1, with 17 properties. Their numbers reach 19 but
   * skip 2 and 5, and call order differs from numeric order: workTimeData is 3 while companyId is
   * 10.
   */
  private static void buildEntityExcavatorReportRecordInfo(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ExcavatorReportRecordInfo");
    // In every entity in this file, the lastPropertyId pair equals the pair of that entity's
    // highest-numbered property. Here that property is dataType (19, 4100931755824971855L), so a
    // new property needs a number above 19, and this marker must move with it.
    entityBuilder.id(1, 2292273632995628630L).lastPropertyId(19, 4100931755824971855L);
    // In every entity the id property is the only one given flags 3. Most other properties not of
    // type code 9 get flags 2, code-9 properties mostly get none, and code-1 isDelete properties
    // never get any.
    entityBuilder.property("id", 6).id(1, 734238337077362917L)
        .flags(3);
    // companyId and projectionId come right after id in call order but carry the numbers 10 and
    // 11, which shows that a property's number does not depend on its position.
    entityBuilder.property("companyId", 6).id(10, 7189405277341868406L)
        .flags(2);
    entityBuilder.property("projectionId", 6).id(11, 3272269293662685794L)
        .flags(2);
    entityBuilder.property("imgPath", 9).id(12, 7348318998737255506L);
    entityBuilder.property("workTimeData", 9).id(3, 7475315821992696252L);
    entityBuilder.property("workTimeType", 5).id(4, 4951839237316643713L)
        .flags(2);
    entityBuilder.property("longitude", 8).id(13, 6167218760387600341L)
        .flags(2);
    entityBuilder.property("latitude", 8).id(14, 8138051471116407510L)
        .flags(2);
    entityBuilder.property("workAddress", 9).id(16, 4499807641503333082L);
    // dataType is declared in the middle of the list but holds the highest number, 19, which is
    // why the marker above repeats its pair.
    entityBuilder.property("dataType", 5).id(19, 4100931755824971855L)
        .flags(2);
    entityBuilder.property("userId", 9).id(9, 328355143310753232L);
    entityBuilder.property("createTime", 6).id(7, 6028350985131670973L)
        .flags(2);
    entityBuilder.property("updateTime", 6).id(8, 3318351837203816543L)
        .flags(2);
    // isDelete is the only property with type code 1 in this entity, and it carries no flags.
    entityBuilder.property("isDelete", 1).id(15, 5374375070313313031L);
    entityBuilder.property("uploadState", 5).id(6, 5184592948642634953L)
        .flags(2);
    entityBuilder.property("reportType", 5).id(18, 391220363333290790L)
        .flags(2);
    entityBuilder.property("reportAction", 5).id(17, 3935301488105046919L)
        .flags(2);
    // entityDone() closes this entity before getModel() calls modelBuilder.entity() for the next
    // one, so every build method ends with it.
    entityBuilder.entityDone();
  }

  /**
   * Declares ExcavatorTimeRecordInfo, entity 4, with 19 properties numbered up to 20, with 11
   * unused. It keeps the id, location, user, timestamp and upload fields of the report entity but
   * replaces workTimeData and workTimeType with landMassNo, saturationMode, paymentWay and
   * workContent.
   */
  private static void buildEntityExcavatorTimeRecordInfo(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ExcavatorTimeRecordInfo");
    // The marker (20, 8586961805694505573L) matches dataType, the highest-numbered property, and
    // not reportAction, which is declared last.
    entityBuilder.id(4, 4750609919060815464L).lastPropertyId(20, 8586961805694505573L);
    entityBuilder.property("id", 6).id(1, 7917000365893755420L)
        .flags(3);
    entityBuilder.property("companyId", 6).id(2, 2055656210965460244L)
        .flags(2);
    entityBuilder.property("projectionId", 6).id(3, 1274473700584190462L)
        .flags(2);
    entityBuilder.property("imgPath", 9).id(4, 143351214463338367L);
    entityBuilder.property("longitude", 8).id(5, 5469719578810218935L)
        .flags(2);
    entityBuilder.property("latitude", 8).id(6, 9095799205994779143L)
        .flags(2);
    entityBuilder.property("workAddress", 9).id(17, 6181216524043462342L);
    // landMassNo (7) sits between workAddress (17) and saturationMode (8) in call order; the
    // numbers come only from the id() arguments.
    entityBuilder.property("landMassNo", 9).id(7, 1389662781564333819L);
    entityBuilder.property("saturationMode", 5).id(8, 9120582752184875857L)
        .flags(2);
    entityBuilder.property("paymentWay", 9).id(9, 8477447918544444665L);
    entityBuilder.property("workContent", 9).id(10, 2084001942152908859L);
    entityBuilder.property("dataType", 5).id(20, 8586961805694505573L)
        .flags(2);
    entityBuilder.property("userId", 9).id(12, 6857471318198972723L);
    entityBuilder.property("createTime", 6).id(14, 8379992726021643833L)
        .flags(2);
    entityBuilder.property("updateTime", 6).id(15, 8666985377724174380L)
        .flags(2);
    entityBuilder.property("isDelete", 1).id(16, 2217414721779778057L);
    entityBuilder.property("uploadState", 5).id(13, 2679861343459975894L)
        .flags(2);
    entityBuilder.property("reportType", 5).id(19, 6007356717616766914L)
        .flags(2);
    entityBuilder.property("reportAction", 5).id(18, 6413056301531841734L)
        .flags(2);
    entityBuilder.entityDone();
  }

  /**
   * Declares ExcavatorTimesRecordInfo, entity 5, with 20 properties numbered up to 22, with 10 and
   * 11 unused. Beyond the shared fields it adds truckNo, dustNo, loadType and transportCarNo.
   */
  private static void buildEntityExcavatorTimesRecordInfo(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ExcavatorTimesRecordInfo");
    // The marker pairs with dataType at 22, not with reportAction at 20, the property declared
    // last.
    entityBuilder.id(5, 7445445030556082415L).lastPropertyId(22, 8703131326296919918L);
    entityBuilder.property("id", 6).id(1, 3283225087186636498L)
        .flags(3);
    entityBuilder.property("companyId", 6).id(2, 1835399516636229363L)
        .flags(2);
    entityBuilder.property("projectionId", 6).id(3, 3994789869543689664L)
        .flags(2);
    entityBuilder.property("imgPath", 9).id(4, 3797171359047933068L);
    entityBuilder.property("longitude", 8).id(5, 1157534654583157167L)
        .flags(2);
    entityBuilder.property("latitude", 8).id(6, 6325165246217860211L)
        .flags(2);
    entityBuilder.property("workAddress", 9).id(18, 3578351403528433006L);
    entityBuilder.property("landMassNo", 9).id(7, 2574401851676374306L);
    entityBuilder.property("truckNo", 9).id(8, 5967432286483754118L);
    entityBuilder.property("dustNo", 9).id(9, 5827625088053860729L);
    entityBuilder.property("loadType", 5).id(17, 2770432164748893564L)
        .flags(2);
    entityBuilder.property("transportCarNo", 9).id(19, 920653176182880475L);
    entityBuilder.property("dataType", 5).id(22, 8703131326296919918L)
        .flags(2);
    entityBuilder.property("userId", 9).id(12, 8325047878156555508L);
    entityBuilder.property("createTime", 6).id(14, 2854411716650145534L)
        .flags(2);
    entityBuilder.property("updateTime", 6).id(15, 1091022078481806474L)
        .flags(2);
    entityBuilder.property("isDelete", 1).id(16, 4551663081905730535L);
    entityBuilder.property("uploadState", 5).id(13, 8405440040649269046L)
        .flags(2);
    entityBuilder.property("reportType", 5).id(21, 4878780156632133955L)
        .flags(2);
    entityBuilder.property("reportAction", 5).id(20, 8192284628783073859L)
        .flags(2);
    entityBuilder.entityDone();
  }

  /**
   * Declares GeoLocationRecordInfo, entity 6, with six properties numbered 1 to 6 in call order,
   * so the marker equals the pair of updateTime, the last one declared.
   */
  private static void buildEntityGeoLocationRecordInfo(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GeoLocationRecordInfo");
    entityBuilder.id(6, 5551100336806130603L).lastPropertyId(6, 7907202800335733322L);
    entityBuilder.property("id", 6).id(1, 3274666425425259486L)
        .flags(3);
    entityBuilder.property("longitude", 8).id(2, 2036898614308210424L)
        .flags(2);
    entityBuilder.property("latitude", 8).id(3, 3753933086565765219L)
        .flags(2);
    entityBuilder.property("userId", 9).id(4, 9037505634805214947L);
    entityBuilder.property("createTime", 6).id(5, 4274007649360164668L)
        .flags(2);
    entityBuilder.property("updateTime", 6).id(6, 7907202800335733322L)
        .flags(2);
    entityBuilder.entityDone();
  }

  /**
   * Declares KeyValueInfo, entity 2, with five properties numbered 1 to 5 in call order. key
   * carries no flags.
   */
  private static void buildEntityKeyValueInfo(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KeyValueInfo");
    entityBuilder.id(2, 8853683079627654454L).lastPropertyId(5, 3237213103018242520L);
    entityBuilder.property("id", 6).id(1, 5432211040861915242L)
        .flags(3);
    entityBuilder.property("key", 9).id(2, 6033252786490507840L);
    // value is the only property in the whole model declared with type code 13.
    entityBuilder.property("value", 13).id(3, 8693778007883405395L);
    entityBuilder.property("createTime", 6).id(4, 3424565772026870747L)
        .flags(2);
    entityBuilder.property("updateTime", 6).id(5, 3237213103018242520L)
        .flags(2);
    entityBuilder.entityDone();
  }

  /**
   * Declares MuckCarsCheckInRecordInfo, the highest-numbered entity, which is why getModel()
   * starts with lastEntityId(8, ...). Its 26 properties are numbered 1 to 26 exactly in call
   * order, so the marker pairs with reportAction, the final one.
   */
  private static void buildEntityMuckCarsCheckInRecordInfo(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MuckCarsCheckInRecordInfo");
    entityBuilder.id(8, 8512931898225858569L).lastPropertyId(26, 6924777355789458013L);
    entityBuilder.property("id", 6).id(1, 6633218627748615255L)
        .flags(3);
    entityBuilder.property("companyId", 6).id(2, 2817075943910304470L)
        .flags(2);
    entityBuilder.property("projectionId", 6).id(3, 1178186126401995412L)
        .flags(2);
    entityBuilder.property("excavatorNo", 9).id(4, 7861298077906886944L);
    entityBuilder.property("loadWorkMode", 5).id(5, 4139260481605943007L)
        .flags(2);
    entityBuilder.property("image1", 9).id(6, 2857578165991618439L);
    entityBuilder.property("image2", 9).id(7, 3837955444659618414L);
    entityBuilder.property("loadLatLng", 9).id(8, 7935039810428617113L);
    entityBuilder.property("loadTime", 6).id(9, 3283884684315435772L)
        .flags(2);
    entityBuilder.property("routeNo", 9).id(10, 3448691840270854054L);
    entityBuilder.property("onLoadWorkMode", 5).id(11, 5264086330535114750L)
        .flags(2);
    entityBuilder.property("image3", 9).id(12, 2902264682605578661L);
    entityBuilder.property("image4", 9).id(13, 2644319294841645273L);
    entityBuilder.property("onLoadLatLng", 9).id(14, 1565781056112940373L);
    entityBuilder.property("onLoadTime", 6).id(15, 2337705808090614443L)
        .flags(2);
    entityBuilder.property("unloadLatLng", 9).id(16, 1288160525817566286L);
    entityBuilder.property("unloadTime", 6).id(17, 6459562731379583893L)
        .flags(2);
    // locationJson is one of only two type-9 properties in the model that carry flags; the other
    // is coordinateJson in MuckCarsRecordInfo.
    entityBuilder.property("locationJson", 9).id(18, 6826787493452007915L)
        .flags(2);
    entityBuilder.property("dataType", 5).id(19, 5279686292312012267L)
        .flags(2);
    entityBuilder.property("userId", 9).id(20, 6309826889586873195L);
    entityBuilder.property("isDelete", 1).id(21, 8603559324888739463L);
    entityBuilder.property("createTime", 6).id(22, 4304013317532219925L)
        .flags(2);
    entityBuilder.property("updateTime", 6).id(23, 9002414130802122950L)
        .flags(2);
    entityBuilder.property("uploadState", 5).id(24, 5259894423694526008L)
        .flags(2);
    entityBuilder.property("reportType", 5).id(25, 6997667198159316041L)
        .flags(2);
    entityBuilder.property("reportAction", 5).id(26, 6924777355789458013L)
        .flags(2);
    entityBuilder.entityDone();
  }

  /**
   * Declares MuckCarsRecordInfo, entity 7, with 20 properties numbered up to 21, with 12 unused.
   * The marker pairs with dataType at 21.
   */
  private static void buildEntityMuckCarsRecordInfo(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MuckCarsRecordInfo");
    entityBuilder.id(7, 4021544877536983312L).lastPropertyId(21, 6750280485440366652L);
    entityBuilder.property("id", 6).id(1, 7989517633787618676L)
        .flags(3);
    entityBuilder.property("companyId", 6).id(2, 2164942503431717694L)
        .flags(2);
    entityBuilder.property("projectionId", 6).id(3, 5585191700147834476L)
        .flags(2);
    entityBuilder.property("imgPath", 9).id(4, 326580219821190567L);
    entityBuilder.property("longitude", 8).id(5, 3942411432810214250L)
        .flags(2);
    entityBuilder.property("latitude", 8).id(6, 458912317137996051L)
        .flags(2);
    entityBuilder.property("workAddress", 9).id(18, 3281843766249578895L);
    entityBuilder.property("landMassNo", 9).id(7, 5517521812500485504L);
    entityBuilder.property("excavatorNo", 9).id(8, 7905822942261711174L);
    entityBuilder.property("transportRouteNo", 9).id(9, 8857736472691345779L);
    entityBuilder.property("loadSoilType", 5).id(10, 6289549374690048616L)
        .flags(2);
    // coordinateJson has type code 9 like imgPath and workAddress, but unlike them it carries
    // flags 2, as locationJson does in the check-in entity.
    entityBuilder.property("coordinateJson", 9).id(11, 8325001980932081551L)
        .flags(2);
    entityBuilder.property("dataType", 5).id(21, 6750280485440366652L)
        .flags(2);
    entityBuilder.property("userId", 9).id(13, 5918712343297456134L);
    entityBuilder.property("createTime", 6).id(15, 6447066115487646368L)
        .flags(2);
    entityBuilder.property("updateTime", 6).id(16, 7238449501915681395L)
        .flags(2);
    entityBuilder.property("isDelete", 1).id(17, 3740647313416623342L);
    entityBuilder.property("uploadState", 5).id(14, 467627387827263181L)
        .flags(2);
    entityBuilder.property("reportType", 5).id(20, 616269310636439976L)
        .flags(2);
    entityBuilder.property("reportAction", 5).id(19, 7948866766328701814L)
        .flags(2);
    entityBuilder.entityDone();
  }

  /**
   * Declares PetroleumRecordInfo, entity 3, the largest entity, with 27 properties whose numbers
   * reach 33 and leave 3, 6, 7, 8, 9 and 11 unused. Numbers are scattered far from call order
   * (companyId 27, managerNo 30, operatorType 2), so a new number has to be checked against the
   * whole list.
   */
  private static void buildEntityPetroleumRecordInfo(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PetroleumRecordInfo");
    // The marker (33, 5686599188676504942L) matches dataType, which is declared near the end of
    // the list.
    entityBuilder.id(3, 5347739579780446077L).lastPropertyId(33, 5686599188676504942L);
    entityBuilder.property("id", 6).id(1, 3318288340055686320L)
        .flags(3);
    entityBuilder.property("companyId", 6).id(27, 2553418674318801187L)
        .flags(2);
    entityBuilder.property("projectionId", 6).id(28, 7919210485219939944L)
        .flags(2);
    entityBuilder.property("operatorType", 5).id(2, 7213732831700676209L)
        .flags(2);
    entityBuilder.property("managerNo", 9).id(30, 765320726947629137L);
    entityBuilder.property("gasCan", 9).id(29, 2267969693662109967L);
    entityBuilder.property("deviceNo", 9).id(4, 6817575203316520376L);
    entityBuilder.property("deviceType", 5).id(16, 3993660831377876611L)
        .flags(2);
    entityBuilder.property("unitPrice", 9).id(5, 589178322451260332L);
    entityBuilder.property("operateStartTime", 6).id(17, 5884348121687696426L)
        .flags(2);
    entityBuilder.property("operateStartVolume", 9).id(18, 7439389119853294532L);
    entityBuilder.property("operateStartImgPath", 9).id(19, 1683104132331124991L);
    entityBuilder.property("operateStartCoordinate", 9).id(20, 1075198610207648329L);
    entityBuilder.property("operateEndTime", 6).id(21, 2573503329795687113L)
        .flags(2);
    entityBuilder.property("operateEndVolume", 9).id(22, 3079714084818971417L);
    entityBuilder.property("operateEndImgPath", 9).id(23, 2297867724987365302L);
    entityBuilder.property("operateEndCoordinate", 9).id(24, 6466132390665700659L);
    entityBuilder.property("extraImg1Path", 9).id(25, 3284888347970020638L);
    entityBuilder.property("extraImg2Path", 9).id(26, 3087809860034228277L);
    entityBuilder.property("isDelete", 1).id(10, 3417861208016662517L);
    entityBuilder.property("dataType", 5).id(33, 5686599188676504942L)
        .flags(2);
    entityBuilder.property("userId", 9).id(15, 5960802650214563894L);
    entityBuilder.property("createTime", 6).id(13, 7533663905598652523L)
        .flags(2);
    entityBuilder.property("updateTime", 6).id(14, 2639742185777695928L)
        .flags(2);
    entityBuilder.property("uploadState", 5).id(12, 2440944470783050629L)
        .flags(2);
    entityBuilder.property("reportType", 5).id(32, 3136233688436128551L)
        .flags(2);
    entityBuilder.property("reportAction", 5).id(31, 6916521852661441162L)
        .flags(2);
    entityBuilder.entityDone();
  }
}
