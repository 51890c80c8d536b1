/*
 * Tests the bulk bill helpers and a native bulk insert query against the database that
 * DataTestBase provides, reading results back through its count helper. The first test runs
 * createBills inside a transaction and then checks that the loyalty_log rows, the static billMap
 * and the line item totals all agree. The second test shows that a query from
 * createNativeQueryForBulkInventoryItemAttributeInsert can only execute while the caller's own
 * transaction is open.
 */
package com.telverix.utils;

import static org.junit.Assert.*;

import com.telverix.DataTestBase;
import com.telverix.commons.TestDataPopulator;
import com.telverix.shopbook.data.entity.Organization;
import com.telverix.shopbook.data.entity.StoreUnit;
import java.util.Map;
import javax.persistence.Query;
import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

public class BulkBillsTest extends DataTestBase {

  /** A caller of the bulk helpers, as their protected methods mean. */
  static class BulkBills extends TestBuilderBulkUtils {
    /**
     * Returns createBills' count of bills made, which the test below requires to be at least six.
     */
    int create(Organization org, StoreUnit storeUnit) {
      return createBills(org, storeUnit, 6, 4, 5, 500);
    }
  }

  /**
   * Each call builds a fresh template, whose execute runs the callback in one transaction and
   * hands back the callback's return value.
   */
  private static TransactionTemplate transaction() {
    return new TransactionTemplate(context.getBean(PlatformTransactionManager.class));
  }

  @Test
  public void createBillsInsertsBillsWhoseLineItemsAddUpToThem() {
    Organization org = TestDataPopulator.createOrganization();
    StoreUnit unit = TestDataPopulator.createStoreUnit(TestDataPopulator.createStore(org), null);
    int bills = transaction().execute(status -> new BulkBills().create(org, unit));

    assertTrue(bills >= 6);
    assertEquals(bills, count("loyalty_log where org_id = ? and entered_by = 1", org.getId()));
    // billMap is static and maps each bill's number within the call to its user id, so its size
    // must equal exactly this call's bill count.
    assertEquals(bills, TestBuilderBulkUtils.billMap.size());
    for (Map.Entry<Long, Integer> bill : TestBuilderBulkUtils.billMap.entrySet()) {
      assertEquals(1, count("loyalty_log where org_id = ? and bill_number = ? and user_id = ?",
          org.getId(), "Bill-" + bill.getKey(), bill.getValue()));
    }
    // Each line item names its bill by the bill's number within the call, Bill-<n>.
    assertEquals(0, count("loyalty_log b where org_id = ? and abs(bill_amount - (select"
        + " coalesce(sum(amount), 0) from loyalty_bill_lineitems l where l.org_id = b.org_id"
        + " and concat('Bill-', l.loyalty_log_id) = b.bill_number)) > 0.01", org.getId()));
    // A line item pointing past the last bill number would fail this; with six bills, a
    // loyalty_log_id of 7 counts here.
    assertEquals(0, count("loyalty_bill_lineitems where org_id = ? and loyalty_log_id > ?",
        org.getId(), bills));
  }

  @Test
  public void nativeQueryRunsOnlyInTheCallersTransaction() {
    int orgId = TestDataPopulator.createOrganization().getId();
    String sql = "insert into inventory_item_attribute (org_id, name) values (?, ?)";
    // This query is built outside any transaction, so it is used after the service's call has
    // ended.
    Query outside = service.createNativeQueryForBulkInventoryItemAttributeInsert(sql);
    // Its EntityManager closed with the service's own transaction.
    assertThrows(IllegalStateException.class,
        () -> outside.setParameter(1, orgId).setParameter(2, "outside").executeUpdate());

    // Within the template the query runs in the caller's open transaction, so the single-row
    // insert succeeds and commits.
    int inserted = transaction().execute(status -> service
        .createNativeQueryForBulkInventoryItemAttributeInsert(sql)
        .setParameter(1, orgId).setParameter(2, "inside").executeUpdate());
    assertEquals(1, inserted);
    // Only the inside row exists because the outside attempt threw before inserting.
    assertEquals(1, count("inventory_item_attribute where org_id = ?", orgId));
  }
}
