/*
 * Seeds an organization with a sample bill, a cluster and a user-to-cluster assignment, confirms
 * that line items and assignments exist, then runs TestDataPopulator.cleanup and asserts that
 * every listed table is left with no rows.
 */
package com.telverix.utils;

import static org.junit.Assert.*;

import com.telverix.DataTestBase;
import com.telverix.commons.TestDataPopulator;
import com.telverix.shopbook.data.entity.Bill;
import com.telverix.shopbook.data.entity.Cluster;
import com.telverix.shopbook.data.entity.Organization;
import org.junit.Test;

public class CleanupTest extends DataTestBase {

  @Test
  public void cleanupEmptiesEveryTableItDeletes() {
    Organization org = TestDataPopulator.createOrganization();
    Bill bill = TestDataPopulator.createSampleBill(org);
    Cluster cluster = TestDataPopulator.createSampleCluster(org);
    TestDataPopulator.createSampleUserClusterAssignment(
        org, bill.getUser(), cluster.getClusterValues().get(0));
    // Without seeded rows, the emptiness checks below would pass even if cleanup did nothing.
    assertTrue(count("loyalty_bill_lineitems") > 0 && count("cluster_user_assignment") > 0);

    TestDataPopulator.cleanup();
    // Counts take no org filter, so rows left in these tables by any test fail the check, not only
    // this test's rows.
    for (String table : new String[] {"org_entity_relation", "cluster_user_assignment",
        "cluster_value", "cluster", "loyalty_bill_lineitems", "loyalty_log", "loyalty",
        "store_unit", "store", "user", "organization", "tracker_data", "tracker_info",
        "org_entity", "area", "city", "state", "time_zone", "zone", "country",
        "inventory_item_attribute", "inventory_item_attribute_value", "inventory_item",
        "inventory_master"}) {
      // The table name is the assertion message, so a failure names the table still holding rows.
      assertEquals(table, 0, count(table));
    }
  }
}
