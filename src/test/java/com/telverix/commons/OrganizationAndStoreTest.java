/*
 * Checks saves of organizations, customers, time zones, org entities, loggable users, stores,
 * store units and loyalties made through the populator and service, reading them back with count
 * queries and load calls. Org entities, stores and store units are keyed within their
 * organization. A new organization's first one gets id 1, and saving another into the same
 * organization rewrites that row.
 */
package com.telverix.commons;

import static org.junit.Assert.*;

import com.telverix.DataTestBase;
import com.telverix.shopbook.data.entity.*;
import com.telverix.utils.TestBuilderUtils;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class OrganizationAndStoreTest extends DataTestBase {

  @Test
  public void organizationIsSavedWithItsNameAndAddress() {
    Organization org = TestDataPopulator.createOrganization("Acme");
    // The name is the one passed in; the address is Bangalore without being given.
    assertEquals(1, count("organization where id = ? and name = 'Acme' and address = 'Bangalore'",
        org.getId()));
    // A second populator call gets a different organization id.
    assertNotEquals(org.getId(), TestDataPopulator.createOrganization().getId());
  }

  @Test
  public void customersGetFreshIdsInTheirOrganization() {
    Organization org = TestDataPopulator.createOrganization();
    User first = TestDataPopulator.createCustomer(org);
    User second = TestDataPopulator.createCustomer(org, "9876");
    assertEquals(org.getId(), first.getOrgId());
    assertEquals(org.getId(), second.getOrgId());
    assertNotEquals(first.getId(), second.getId());
    assertEquals(1, count("user where id = ? and org_id = ? and mobile_number = '9876'",
        second.getId(), org.getId()));
    // The no-argument form gave these two customers different organizations.
    assertNotEquals(TestDataPopulator.createCustomer().getOrgId(),
        TestDataPopulator.createCustomer().getOrgId());
  }

  @Test
  public void timeZoneIsSavedOnItsOwnCountry() {
    TimeZone timeZone = TestDataPopulator.createTimeZone();
    // The row refers to the country that the returned time zone holds.
    assertEquals(1, count("time_zone where id = ? and country_id = ?",
        timeZone.getId(), timeZone.getCountry().getId()));
  }

  @Test
  public void orgEntityIsOnePerOrganizationAndSavedAgainAsAnUpdate() {
    Organization org = TestDataPopulator.createOrganization();
    OrgEntity orgEntity = TestDataPopulator.createOrgEntity(org);
    // Id 1 in a fresh organization: the id counts within the organization, not across the table.
    assertEquals(1, orgEntity.getId());
    assertEquals(org.getId(), orgEntity.getOrgId());
    TestDataPopulator.createOrgEntity(org);
    // Creating it again for the same organization leaves one row, so the second save updates row
    // 1.
    assertEquals(1, count("org_entity where org_id = ?", org.getId()));
    // The no-argument forms also yield id 1 for both an org entity and a store.
    assertEquals(1, TestDataPopulator.createOrgEntity().getId());
    assertEquals(1, TestDataPopulator.createStore().getId());
    assertEquals("A", service.loadOrgEntity(org.getId(), 1).getCode());
  }

  @Test
  public void loggableUsersGetGeneratedIdsReferringToTheOrgEntity() {
    Organization org = TestDataPopulator.createOrganization();
    OrgEntity orgEntity = TestDataPopulator.createOrgEntity(org);
    LoggableUser one = service.saveLoggableUser(TestBuilderUtils.createLoggableUser(org, orgEntity));
    List<LoggableUser> more = service.saveLoggableUsersInBatches(Arrays.asList(
        TestBuilderUtils.createLoggableUser(org, orgEntity),
        TestBuilderUtils.createLoggableUser(org, orgEntity)), 1);
    more = service.saveLoggableUsers(more);
    assertNotEquals(one.getId(), more.get(0).getId());
    assertNotEquals(more.get(0).getId(), more.get(1).getId());
    // All three accounts refer to org entity 1 by ref_id, yet each has its own generated id.
    assertEquals(3, count("loggable_user where org_id = ? and ref_id = 1", org.getId()));
  }

  @Test
  public void storeAndUnitShareTheOrgEntityKeyAndLoadAfterTheirTransaction() {
    Organization org = TestDataPopulator.createOrganization();
    Store store = TestDataPopulator.createStore(org);
    StoreUnit unit = TestDataPopulator.createStoreUnit(store, null);
    assertEquals(1, store.getId());
    assertEquals(1, unit.getId());
    assertEquals(org.getId(), unit.getOrgId());

    Store loaded = service.loadStore(org.getId(), 1);
    City city = loaded.getCity();
    // The store's city matches its area's city, and the city's state lies in the city's country.
    assertEquals(loaded.getArea().getCity().getId(), city.getId());
    assertEquals(city.getState().getCountry().getId(), city.getCountry().getId());
    // The populator puts the city's time zone on a different country from the city itself.
    assertNotEquals(city.getTimeZone().getCountry().getId(), city.getCountry().getId());
    assertEquals("Org Entity", loaded.getOrgEntity().getName());
    assertEquals("Bangalore", loaded.getOrganization().getAddress());
    // Nested relations, including the store's unit list, are reachable on the object the service
    // returned.
    assertEquals(1, loaded.getStoreUnits().size());
    assertEquals("A", loaded.getStoreUnits().get(0).getOrgEntity().getCode());
    StoreUnit loadedUnit = service.loadStoreUnit(org.getId(), 1);
    assertEquals("BTM", loadedUnit.getStore().getArea().getAreaName());
    assertEquals("Org Entity", loadedUnit.getName());

    Store second = TestDataPopulator.createStore(org);
    TestDataPopulator.createStoreUnit(second, null);
    // A second store in the same organization reuses id 1, and the one row now points at the
    // second store's area.
    assertEquals(1, count("store where org_id = ? and id = 1 and area_id = ?",
        org.getId(), second.getArea().getId()));
    assertEquals(1, count("store_unit where org_id = ?", org.getId()));
  }

  @Test
  public void loyaltyIsKeyedAsItsCustomerAndRegisteredByTheUnit() {
    Organization org = TestDataPopulator.createOrganization();
    User customer = TestDataPopulator.createCustomer(org);
    StoreUnit unit = TestDataPopulator.createStoreUnit(TestDataPopulator.createStore(org), null);
    Loyalty loyalty = TestDataPopulator.createLoyalty(customer, "Gold", 2, "ext", unit, org);
    // The loyalty's id equals its customer's id, and registered_by 1 is the unit's id.
    assertEquals(customer.getId(), loyalty.getId());
    assertEquals(org.getId(), loyalty.getOrgId());
    assertEquals(1, count("loyalty where id = ? and org_id = ? and registered_by = 1"
        + " and slab_name = 'Gold' and loyalty_points = 0 and lifetime_purchases = 0",
        customer.getId(), org.getId()));
    // Passing the same loyalty twice with batch size 1 returns a two-element list.
    assertEquals(2, service.saveLoyaltiesInBatches(Arrays.asList(loyalty, loyalty), 1).size());
  }

  @Test
  public void listSavesReturnTheRowsWithTheirIds() {
    List<Organization> orgs = service.saveOrganizationsInBatches(Arrays.asList(
        TestBuilderUtils.createOrganization("b1"), TestBuilderUtils.createOrganization("b2"),
        TestBuilderUtils.createOrganization("b3")), 2);
    assertEquals(3, orgs.size());
    // Three organizations with batch size 2 run as two batches, and the ids still rise in list
    // order.
    assertTrue(orgs.get(0).getId() > 0 && orgs.get(2).getId() > orgs.get(1).getId());
    assertEquals(3, count("organization where name in ('b1', 'b2', 'b3') and id >= ?",
        orgs.get(0).getId()));
  }
}
