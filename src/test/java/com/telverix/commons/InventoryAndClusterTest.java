/*
 * Checks that inventory and cluster entities saved through the populator and service keep their
 * links and column values. It reads rows back with count queries and checks that list saves assign
 * ids in list order.
 */
package com.telverix.commons;

import static org.junit.Assert.*;

import com.telverix.DataTestBase;
import com.telverix.shopbook.data.entity.*;
import com.telverix.utils.TestBuilderUtils;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Test;

public class InventoryAndClusterTest extends DataTestBase {

  @Test
  public void sampleInventoryItemTakesItsAttributeFromItsValue() {
    Organization org = TestDataPopulator.createOrganization();
    InventoryItem item = TestDataPopulator.createSampleInventoryItem(org);
    assertEquals(200f, item.getInventoryMaster().getPrice(), 0);
    assertEquals("meraItem1", item.getInventoryMaster().getItemSku());
    assertEquals("white", item.getAttributeValue().getValueName());
    // The item's attribute is the one its attribute value belongs to, not one chosen separately.
    assertEquals(item.getAttributeValue().getAttribute().getId(), item.getAttribute().getId());
    // The sample leaves two inventory_item rows on the same organization, attribute and master.
    assertEquals(2, count("inventory_item where org_id = ? and attribute_id = ?"
        + " and inventory_master_id = ?", org.getId(), item.getAttribute().getId(),
        item.getInventoryMaster().getId()));
    assertEquals(2, count("inventory_item_attribute_value where attribute_id = ?",
        item.getAttribute().getId()));
    // The bare enum_attribute in the where clause matches only rows where that flag is true.
    assertEquals(1, count("inventory_item_attribute where org_id = ? and name = 'color'"
        + " and extraction_rule_type = 'USERDEF' and enum_attribute", org.getId()));
  }

  @Test
  public void clusterValuesAreSavedThroughTheirCluster() {
    Organization org = TestDataPopulator.createOrganization();
    Cluster cluster = TestDataPopulator.createSampleCluster(org);
    assertEquals(2, cluster.getClusterValues().size());
    // Index 1 holding "high" shows the values keep the order they were added in.
    assertEquals("high", cluster.getClusterValues().get(1).getValue());
    // Both value rows carry the cluster's id and organization.
    assertEquals(2, count("cluster_value where cluster_id = ? and org_id = ?",
        cluster.getId(), org.getId()));
    assertEquals(1, count("cluster where id = ? and name = 'billValueCluster'"
        + " and data_type_for_client = 'String' and params_json = '{}'", cluster.getId()));
  }

  @Test
  public void valueAndUserAssignmentReachTheirCluster() {
    Organization org = TestDataPopulator.createOrganization();
    Cluster cluster = TestDataPopulator.createCluster(org, "c", "t", "String",
        DataTypeForClient.String, true, "{}", new Date());
    ClusterValue value = TestDataPopulator.createClusterValue(cluster, org, "mid");
    User user = TestDataPopulator.createCustomer(org);
    ClusterUserAssignment assignment =
        TestDataPopulator.createSampleUserClusterAssignment(org, user, value);
    // The assignment's cluster is the value's cluster, although only the value was passed in.
    assertEquals(cluster.getId(), value.getCluster().getId());
    assertEquals(cluster.getId(), assignment.getCluster().getId());
    assertEquals(user.getId(), assignment.getUser().getId());
    // The populator records the assignment as added by 1.
    assertEquals(1, count("cluster_user_assignment where user_id = ? and cluster_value_id = ?"
        + " and added_by = 1", user.getId(), value.getId()));
  }

  @Test
  public void inventoryAndClusterListsAreSaved() {
    Organization org = TestDataPopulator.createOrganization();
    List<InventoryMaster> masters = service.saveInventoryMastersInBatches(Arrays.asList(
        TestBuilderUtils.buildInventoryMaster(org, "s1", "e1", 1f, "d", new Date()),
        TestBuilderUtils.buildInventoryMaster(org, "s2", "e2", 2f, "d", new Date())), 1);
    // With batch size 1, the second master still gets the larger id, so ids follow list order.
    assertTrue(masters.get(1).getId() > masters.get(0).getId());
    List<Cluster> clusters = service.saveClusters(Arrays.asList(TestBuilderUtils.buildCluster(
        org, "c", "t", "v", DataTypeForClient.String, false, "{}", new Date())));
    assertEquals(1, count("cluster where id = ?", clusters.get(0).getId()));
    assertEquals(2, count("inventory_master where org_id = ?", org.getId()));
  }
}
