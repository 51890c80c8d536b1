/*
 * Gives test code one place to write and read persisted rows of the shop domain by passing each
 * call to the DAO for that entity type. Every public method runs in a Spring transaction, so the
 * getter calls that follow many saves and loads run while the persistence context is open and load
 * related rows into the returned objects. Single-entity, list and batched saves go unchanged to
 * the DAO's save or saveInBatches, and the native-query factories return queries that have not
 * been run. The cleanup method empties every table the DAOs manage, and a static field lets code
 * outside Spring reach a registered instance.
 */
package com.telverix.services;

import com.telverix.shopbook.data.dao.AreaDao;
import com.telverix.shopbook.data.dao.BillDao;
import com.telverix.shopbook.data.dao.BillLineItemDao;
import com.telverix.shopbook.data.dao.CityDao;
import com.telverix.shopbook.data.dao.ClusterDao;
import com.telverix.shopbook.data.dao.ClusterUserAssignmentDao;
import com.telverix.shopbook.data.dao.ClusterValueDao;
import com.telverix.shopbook.data.dao.ConfigKeyDao;
import com.telverix.shopbook.data.dao.ConfigKeyValueDao;
import com.telverix.shopbook.data.dao.CountryDao;
import com.telverix.shopbook.data.dao.InventoryItemAttributeDao;
import com.telverix.shopbook.data.dao.InventoryItemAttributeValueDao;
import com.telverix.shopbook.data.dao.InventoryItemDao;
import com.telverix.shopbook.data.dao.InventoryMasterDao;
import com.telverix.shopbook.data.dao.LoggableUserDao;
import com.telverix.shopbook.data.dao.LoyaltyDao;
import com.telverix.shopbook.data.dao.OrgEntityDao;
import com.telverix.shopbook.data.dao.OrgEntityRelationDao;
import com.telverix.shopbook.data.dao.OrganizationDao;
import com.telverix.shopbook.data.dao.StateDao;
import com.telverix.shopbook.data.dao.StoreDao;
import com.telverix.shopbook.data.dao.StoreUnitDao;
import com.telverix.shopbook.data.dao.TimeZoneDao;
import com.telverix.shopbook.data.dao.TrackerDataDao;
import com.telverix.shopbook.data.dao.TrackerInfoDao;
import com.telverix.shopbook.data.dao.UserDao;
import com.telverix.shopbook.data.dao.ZoneDao;
import com.telverix.shopbook.data.entity.Area;
import com.telverix.shopbook.data.entity.Bill;
import com.telverix.shopbook.data.entity.City;
import com.telverix.shopbook.data.entity.Cluster;
import com.telverix.shopbook.data.entity.ClusterUserAssignment;
import com.telverix.shopbook.data.entity.ClusterValue;
import com.telverix.shopbook.data.entity.Country;
import com.telverix.shopbook.data.entity.InventoryItem;
import com.telverix.shopbook.data.entity.InventoryItemAttribute;
import com.telverix.shopbook.data.entity.InventoryItemAttributeValue;
import com.telverix.shopbook.data.entity.InventoryMaster;
import com.telverix.shopbook.data.entity.LoggableUser;
import com.telverix.shopbook.data.entity.Loyalty;
import com.telverix.shopbook.data.entity.OrgEntity;
import com.telverix.shopbook.data.entity.Organization;
import com.telverix.shopbook.data.entity.State;
import com.telverix.shopbook.data.entity.Store;
import com.telverix.shopbook.data.entity.StoreUnit;
import com.telverix.shopbook.data.entity.TimeZone;
import com.telverix.shopbook.data.entity.User;

import java.util.List;

import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Propagation REQUIRED makes each public method join the caller's transaction when one is active
 * and start its own otherwise. A test that already holds a transaction therefore sees these writes
 * and reads in its own persistence context.
 */
@Service
@Transactional(propagation = Propagation.REQUIRED)
public class TestDataService {

  /**
   * Spring sets every DAO by field injection and no code here assigns them, so on an instance
   * created with new all of these fields are null.
   */
  @Autowired private OrganizationDao organizationDao;

  @Autowired private UserDao userDao;

  @Autowired private StoreDao storeDao;

  @Autowired private StoreUnitDao storeUnitDao;

  @Autowired private LoggableUserDao loggableUserDao;

  @Autowired private TimeZoneDao timeZoneDao;

  @Autowired private CountryDao countryDao;

  @Autowired private StateDao stateDao;

  @Autowired private CityDao cityDao;

  @Autowired private AreaDao areaDao;

  @Autowired private ZoneDao zoneDao;

  @Autowired private OrgEntityDao orgEntityDao;

  @Autowired private LoyaltyDao loyaltyDao;

  @Autowired private BillDao billDao;

  @Autowired private BillLineItemDao billLineItemDao;

  @Autowired private TrackerDataDao trackerDataDao;

  @Autowired private TrackerInfoDao trackerInfoDao;

  @Autowired private ClusterDao clusterDao;

  @Autowired private ClusterValueDao clusterValueDao;

  @Autowired private ClusterUserAssignmentDao clusterUserAssignmentDao;

  @Autowired private OrgEntityRelationDao orgEntityRelationDao;

  @Autowired private ConfigKeyDao configKeyDao;

  @Autowired private ConfigKeyValueDao configKeyValueDao;

  @Autowired private InventoryItemAttributeDao inventoryItemAttributeDao;

  @Autowired private InventoryItemAttributeValueDao inventoryItemAttributeValueDao;

  @Autowired private InventoryItemDao inventoryItemDao;

  @Autowired private InventoryMasterDao inventoryMasterDao;

  /**
   * Static handle shared by all callers. It stays null until setInstance is called and then holds
   * the reference passed last.
   */
  private static TestDataService INSTANCE = null;

  /**
   * This is an instance method that writes the static field, so registration needs an existing
   * object. Spring transactions apply to calls made through the stored reference only when that
   * reference is the container's bean.
   */
  public void setInstance(TestDataService testDataService) {
    INSTANCE = testDataService;
  }

  /**
   * Returns null before any setInstance call, because nothing here creates an instance on demand.
   */
  public static TestDataService getInstance() {
    return INSTANCE;
  }

  /**
   * Deletes every row through each DAO's deleteAll, in a fixed order, inside one transaction. When
   * this method starts that transaction, a runtime exception from any deleteAll rolls back the
   * deletes that ran before it.
   */
  public void cleaup() {
    orgEntityRelationDao.deleteAll();
    // Cluster user assignments and cluster values both reach a cluster through getCluster, so they
    // are deleted before clusters.
    clusterUserAssignmentDao.deleteAll();
    clusterValueDao.deleteAll();
    clusterDao.deleteAll();
    // Line items go before bills. Bills go before loyalty records and store units, because a bill
    // reads those through getLoyalty and getEnteredBy.
    billLineItemDao.deleteAll();
    billDao.deleteAll();
    loyaltyDao.deleteAll();
    // Store units reach their store through getStore, so they are deleted before stores. Users and
    // organizations come after, because bills and stores refer to them.
    storeUnitDao.deleteAll();
    storeDao.deleteAll();
    userDao.deleteAll();
    organizationDao.deleteAll();
    trackerDataDao.deleteAll();
    trackerInfoDao.deleteAll();
    // Org entities, areas and cities are cleared after the stores and store units that reach them
    // through getOrgEntity, getCity and getArea.
    orgEntityDao.deleteAll();
    areaDao.deleteAll();
    cityDao.deleteAll();
    stateDao.deleteAll();
    timeZoneDao.deleteAll();
    zoneDao.deleteAll();
    countryDao.deleteAll();
    inventoryItemAttributeDao.deleteAll();
    inventoryItemAttributeValueDao.deleteAll();
    // An inventory item reads its master through getInventoryMaster, so items are deleted before
    // masters.
    inventoryItemDao.deleteAll();
    inventoryMasterDao.deleteAll();
  }

  // ---- Organization

  public Organization saveOrganization(Organization organization) {
    // Passes the call straight to the DAO and adds no work beyond the class-level transaction. The
    // list and batched variants below follow the same pattern.
    return organizationDao.save(organization);
  }

  public List<Organization> saveOrganizations(List<Organization> orgs) {
    return organizationDao.save(orgs);
  }

  public List<Organization> saveOrganizationsInBatches(List<Organization> orgs, int batchSize) {
    // batchSize reaches the DAO unchanged. This method does no checks on zero, negative or empty
    // input, so the DAO decides what those do.
    return organizationDao.saveInBatches(orgs, batchSize);
  }

  // ----- User
  public User saveCustomer(User customer) {
    return userDao.save(customer);
  }

  public List<User> saveCustomers(List<User> customers) {
    return userDao.save(customers);
  }

  public List<User> saveCustomersInBatches(List<User> customers, int batchSize) {
    return userDao.saveInBatches(customers, batchSize);
  }

  // ---- Timezone

  public TimeZone saveTimeZone(TimeZone timeZone) {
    // Time zones, countries, states, cities and areas have single and list saves here but no
    // batched variant.
    return timeZoneDao.save(timeZone);
  }

  public List<TimeZone> saveTimeZones(List<TimeZone> timeZones) {
    return timeZoneDao.save(timeZones);
  }

  // ---- Country

  public Country saveCountry(Country country) {
    return countryDao.save(country);
  }

  public List<Country> saveCountries(List<Country> countries) {
    return countryDao.save(countries);
  }

  // ---- State
  public State saveState(State state) {
    return stateDao.save(state);
  }

  public List<State> saveStates(List<State> states) {
    return stateDao.save(states);
  }

  // ---- City
  public City saveCity(City city) {
    return cityDao.save(city);
  }

  public List<City> saveCities(List<City> cities) {
    return cityDao.save(cities);
  }

  // ---- Area
  public Area saveArea(Area area) {
    return areaDao.save(area);
  }

  public List<Area> saveAreas(List<Area> areas) {
    return areaDao.save(areas);
  }

  // ---- LoggableUser

  public LoggableUser saveLoggableUser(LoggableUser loggableUser) {
    return loggableUserDao.save(loggableUser);
  }

  public List<LoggableUser> saveLoggableUsers(List<LoggableUser> loggableUsers) {
    return loggableUserDao.save(loggableUsers);
  }

  public List<LoggableUser> saveLoggableUsersInBatches(
      List<LoggableUser> loggableUsers, int batchSize) {
    return loggableUserDao.saveInBatches(loggableUsers, batchSize);
  }

  // ---- OrgEntity

  public OrgEntity saveOrgEntity(OrgEntity orgEntity) {
    return orgEntityDao.save(orgEntity);
  }

  public OrgEntity loadOrgEntity(int orgId, int orgEntityId) {
    // The composite key takes the entity id first and the organization id second, the reverse of
    // this method's parameter order. For example, loadOrgEntity(1, 5) looks up OrgEntityPK(5, 1).
    return orgEntityDao.findById(new OrgEntity.OrgEntityPK(orgEntityId, orgId));
  }

  public List<OrgEntity> saveOrgEntities(List<OrgEntity> orgEntities) {
    return orgEntityDao.save(orgEntities);
  }

  // ---- Store

  public Store saveStore(Store store) {
    return storeDao.save(store);
  }

  public Store loadStore(int orgId, int storeId) {
    // The key is built as store id, then org id, so loadStore(2, 40) looks up StorePK(40, 2).
    Store store = storeDao.findById(new Store.StorePK(storeId, orgId));
    // These getters are called only to load the city, area, organization and org entity while the
    // transaction is open, and their values are discarded. The caller can then read them from the
    // returned store. Each one is dereferenced without a null check, so the store must have all
    // four.
    store.getCity().getCityName();
    store.getArea().getAreaName();
    store.getOrganization().getAddress();
    store.getOrgEntity().getCode();

    // Walking the store units loads the collection and each unit's org entity in the same way. An
    // empty list skips the loop.
    List<StoreUnit> storeUnits = store.getStoreUnits();
    for (StoreUnit storeUnit : storeUnits) {
      storeUnit.getOrgEntity().getCode();
    }

    return store;
  }

  public List<Store> saveStores(List<Store> stores) {
    return storeDao.save(stores);
  }

  public List<Store> saveStoresInBatches(List<Store> stores, int batchSize) {
    return storeDao.saveInBatches(stores, batchSize);
  }

  // ---- StoreUnit

  public StoreUnit saveStoreUnit(StoreUnit storeUnit) {
    return storeUnitDao.save(storeUnit);
  }

  public StoreUnit loadStoreUnit(int orgId, int storeUnitId) {
    // The key is built with the store unit id before the org id, as for stores.
    StoreUnit storeUnit =
        storeUnitDao.findById(new StoreUnit.StoreUnitPK(storeUnitId, orgId));
    // The store, organization and org entity are reached here so they are loaded before the
    // transaction closes. Each is dereferenced without a check.
    storeUnit.getStore().getArea();
    storeUnit.getOrganization().getAddress();
    storeUnit.getOrgEntity().getCode();
    return storeUnit;
  }

  public List<StoreUnit> saveStoreUnits(List<StoreUnit> storeUnits) {
    return storeUnitDao.save(storeUnits);
  }

  public List<StoreUnit> saveStoreUnitsInBatches(List<StoreUnit> storeUnits, int batchSize) {
    return storeUnitDao.saveInBatches(storeUnits, batchSize);
  }

  // ---- Loyalty

  public Loyalty saveLoyalty(Loyalty loyalty) {
    return loyaltyDao.save(loyalty);
  }

  public List<Loyalty> saveLoyalties(List<Loyalty> loyalties) {
    return loyaltyDao.save(loyalties);
  }

  public List<Loyalty> saveLoyaltiesInBatches(List<Loyalty> loyalties, int batchSize) {
    return loyaltyDao.saveInBatches(loyalties, batchSize);
  }

  // ---- Bill

  public Bill saveBill(Bill bill) {
    // The instance returned by the DAO replaces the argument. Its user is then touched so that the
    // user is loaded for the caller, and a bill with no user throws NullPointerException here.
    bill = billDao.save(bill);
    bill.getUser().getFirstName();
    return bill;
  }

  public Bill loadBill(int orgId, long billId) {
    // Bill ids are long, unlike the int ids used for the other entities. The key again puts the
    // bill id before the org id.
    Bill bill = billDao.findById(new Bill.BillPK(billId, orgId));
    // A missing bill returns null before any getter runs, so callers must check the result.
    if (bill == null) {
      return null;
    }
    // The entering store unit is optional and is loaded only when present. Organization, user and
    // loyalty below are dereferenced unconditionally, so they must be set.
    StoreUnit storeUnit = bill.getEnteredBy();
    if (storeUnit != null) {
      storeUnit.getName();
    }
    bill.getOrganization().getName();
    bill.getUser().getFirstName();
    bill.getLoyalty().getLifetimePurchases();
    return bill;
  }

  public List<Bill> saveBills(List<Bill> bills) {
    return billDao.save(bills);
  }

  public List<Bill> saveBillsInBatches(List<Bill> bills, int batchSize) {
    return billDao.saveInBatches(bills, batchSize);
  }

  // ---- Bill NativeQueries

  public Query createNativeQueryForBulkBillInsert(String sqlString) {
    // Builds a native query from the caller's SQL string and returns it without running it. The
    // caller binds any parameters and executes it, and the string is passed through exactly as
    // given.
    return billDao.createNativeQuery(sqlString);
  }

  // ---- Bill Line Items NativeQueries

  public Query createNativeQueryForBulkBillLineItemInsert(String sqlString) {
    // Works like the bill factory above but goes through the line-item DAO.
    return billLineItemDao.createNativeQuery(sqlString);
  }

  // ---- InventoryItemAttribute

  public InventoryItemAttribute saveInventoryItemAttribute(
          InventoryItemAttribute inventoryItemAttribute) {
    // As with bills, the instance returned by save replaces the argument before its name is read.
    inventoryItemAttribute =  inventoryItemAttributeDao.save(inventoryItemAttribute);
    inventoryItemAttribute.getName();
    return inventoryItemAttribute;
  }

  public List<InventoryItemAttribute> saveInventoryItemAttributes(
          List<InventoryItemAttribute> inventoryItemAttributes) {
    return inventoryItemAttributeDao.save(inventoryItemAttributes);
  }

  public List<InventoryItemAttribute> saveInventoryItemAttributesInBatches(
          List<InventoryItemAttribute> inventoryItemAttributes, int batchSize) {
    return inventoryItemAttributeDao.saveInBatches(inventoryItemAttributes, batchSize);
  }

  public Query createNativeQueryForBulkInventoryItemAttributeInsert(String sqlString) {
    return inventoryItemAttributeDao.createNativeQuery(sqlString);
  }

  // ---- InventoryItemAttributeValue

  public InventoryItemAttributeValue saveInventoryItemAttributeValue(
          InventoryItemAttributeValue inventoryItemAttributeValue) {
    // Reads the value name on the instance returned by save, not on the argument.
    inventoryItemAttributeValue = inventoryItemAttributeValueDao.save(inventoryItemAttributeValue);
    inventoryItemAttributeValue.getValueName();
    return inventoryItemAttributeValue;
  }

  public List<InventoryItemAttributeValue> saveInventoryItemAttributeValues(
          List<InventoryItemAttributeValue> inventoryItemAttributeValues) {
    return inventoryItemAttributeValueDao.save(inventoryItemAttributeValues);
  }

  public List<InventoryItemAttributeValue> saveInventoryItemAttributeValuesInBatches(
          List<InventoryItemAttributeValue> inventoryItemAttributeValues, int batchSize) {
    return inventoryItemAttributeValueDao.saveInBatches(inventoryItemAttributeValues, batchSize);
  }

  public Query createNativeQueryForBulkInventoryItemAttributeValueInsert(String sqlString) {
    return inventoryItemAttributeValueDao.createNativeQuery(sqlString);
  }

  // ---- InventoryMaster

  public InventoryMaster saveInventoryMaster(InventoryMaster inventoryMaster) {
    inventoryMaster = inventoryMasterDao.save(inventoryMaster);
    // Reads the EAN on the instance returned by save before returning it.
    inventoryMaster.getItemEan();
    return inventoryMaster;
  }

  public List<InventoryMaster> saveInventoryMasters(List<InventoryMaster> inventoryMasters) {
    return inventoryMasterDao.save(inventoryMasters);
  }

  public List<InventoryMaster> saveInventoryMastersInBatches(List<InventoryMaster> inventoryMasters, int batchSize) {
    return inventoryMasterDao.saveInBatches(inventoryMasters, batchSize);
  }

  public Query createNativeQueryForBulkInventoryMasterInsert(String sqlString) {
    return inventoryMasterDao.createNativeQuery(sqlString);
  }

  // ---- InventoryItem

  public InventoryItem saveInventoryItem(InventoryItem inventoryItem) {
    inventoryItem = inventoryItemDao.save(inventoryItem);
    // Loads the item's master through getInventoryMaster and reads its price. An item saved
    // without a master throws NullPointerException here.
    inventoryItem.getInventoryMaster().getPrice();
    return inventoryItem;
  }

  public List<InventoryItem> saveInventoryItems(List<InventoryItem> inventoryItems) {
    return inventoryItemDao.save(inventoryItems);
  }

  public List<InventoryItem> saveInventoryItemsInBatches(List<InventoryItem> inventoryItems, int batchSize) {
    return inventoryItemDao.saveInBatches(inventoryItems, batchSize);
  }

  public Query createNativeQueryForBulkInventoryItemInsert(String sqlString) {
    return inventoryItemDao.createNativeQuery(sqlString);
  }

  // ---- Cluster

  public Cluster saveCluster(Cluster cluster) {
    // getClusterValues and getDataTypeForClient are called on the saved cluster and their results
    // are discarded, like the other saves here that touch related data before returning.
    cluster = clusterDao.save(cluster);
    cluster.getClusterValues();
    cluster.getDataTypeForClient();
    return cluster;
  }

  public List<Cluster> saveClusters(List<Cluster> clusters) {
    return clusterDao.save(clusters);
  }

  public List<Cluster> saveClustersInBatches(List<Cluster> clusters, int batchSize) {
    return clusterDao.saveInBatches(clusters, batchSize);
  }

  public Query createNativeQueryForBulkClusterInsert(String sqlString) {
    return clusterDao.createNativeQuery(sqlString);
  }


  // ---- Cluster Values

  public ClusterValue saveClusterValue(ClusterValue clusterValue) {
    clusterValue = clusterValueDao.save(clusterValue);
    // Reaches the owning cluster after the save. A value saved without a cluster throws
    // NullPointerException.
    clusterValue.getCluster().getId();
    return clusterValue;
  }

  public List<ClusterValue> saveClusterValues(List<ClusterValue> clusterValues) {
    return clusterValueDao.save(clusterValues);
  }

  public List<ClusterValue> saveClusterValuesInBatches(List<ClusterValue> clusterValues, int batchSize) {
    return clusterValueDao.saveInBatches(clusterValues, batchSize);
  }

  public Query createNativeQueryForBulkClusterValueInsert(String sqlString) {
    return clusterValueDao.createNativeQuery(sqlString);
  }

  // ---- ClusterUserAssignment

  public ClusterUserAssignment saveClusterUserAssignment(ClusterUserAssignment clusterUserAssignment) {
    clusterUserAssignment = clusterUserAssignmentDao.save(clusterUserAssignment);
    // Same pattern as cluster values: the assignment must have a cluster, because getCluster is
    // dereferenced without a check.
    clusterUserAssignment.getCluster().getId();
    return clusterUserAssignment;
  }

  /**
   * Assignments have single and batched saves here but no plain list save, unlike clusters and
   * cluster values.
   */
  public List<ClusterUserAssignment> saveClusterUserAssignmentsInBatches(List<ClusterUserAssignment> clusterUserAssignments, int batchSize) {
    return clusterUserAssignmentDao.saveInBatches(clusterUserAssignments, batchSize);
  }

  public Query createNativeQueryForBulkClusterUserAssignmentInsert(String sqlString) {
    // Returns a native query built from the caller's SQL through the assignment DAO, again without
    // running it.
    return clusterUserAssignmentDao.createNativeQuery(sqlString);
  }
}
