/*
 * Exercises bill saving and loading through the shared service and populator: ids, stored amounts
 * and discounts, the default outlier status, line items given as objects, by count or at random,
 * and batch and list saves. Results are checked on the returned objects and by counting
 * loyalty_log and loyalty_bill_lineitems rows. Each test makes its own organization, so counts
 * filtered by org_id see only that test's rows.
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

public class BillTest extends DataTestBase {

  /**
   * Amounts are widened to double and summed, so callers compare with a tolerance or against an
   * exact value such as 12.5.
   */
  private static double sum(List<BillLineitem> items) {
    return items.stream().mapToDouble(BillLineitem::getAmount).sum();
  }

  /**
   * Each item is built with a null bill, which leaves the linking to the save; the user and store
   * unit come from the given bill.
   */
  private static List<BillLineitem> items(Bill bill, Organization org, float... amounts) {
    BillLineitem[] items = new BillLineitem[amounts.length];
    for (int i = 0; i < amounts.length; i++) {
      items[i] = TestBuilderUtils.createBillLineItem(null, bill.getUser(), bill.getEnteredBy(), org,
          amounts[i], i + 1, 0, 1, amounts[i], amounts[i]);
    }
    return Arrays.asList(items);
  }

  @Test
  public void billIsSavedWithAFreshIdItsLoyaltysUserAndItsStoreUnit() {
    Organization org = TestDataPopulator.createOrganization();
    Bill first = TestDataPopulator.createBill(org);
    Bill bill = TestDataPopulator.createBillWithDiscount(first.getLoyalty(), "B-2", new Date(),
        80f, first.getEnteredBy(), 5f, org);
    assertNotEquals(first.getId(), bill.getId());

    Bill loaded = service.loadBill(org.getId(), bill.getId());
    assertEquals(org.getId(), loaded.getOrgId());
    assertEquals(first.getLoyalty().getUser().getId(), loaded.getUser().getId());
    assertEquals(80f, loaded.getBillGrossAmount(), 0);
    // Gross and net both load as 80 while the discount of 5 is stored beside them, so nothing is
    // subtracted on save.
    assertEquals(80f, loaded.getBillAmount(), 0);
    assertEquals(5f, loaded.getBillDiscount(), 0);
    assertEquals(OutlierStatus.NORMAL, loaded.getOutlierStatus());
    assertEquals("Org Entity", loaded.getEnteredBy().getName());
    // Two saved bills still leave lifetimePurchases at 0, so the save path is expected not to
    // update loyalty totals.
    assertEquals(0, loaded.getLoyalty().getLifetimePurchases());
    assertEquals(100f, service.loadBill(org.getId(), first.getId()).getBillAmount(), 0);
  }

  @Test
  public void loadingAMissingBillGivesNull() {
    // No row has id -1, so the lookup must return null rather than throw.
    assertNull(service.loadBill(TestDataPopulator.createOrganization().getId(), -1));
  }

  @Test
  public void billWithLineItemsTakesTheirSumAndLoadsThem() {
    Organization org = TestDataPopulator.createOrganization();
    Bill first = TestDataPopulator.createBill(org);
    Bill bill = TestDataPopulator.createBillWithLineItems(first.getLoyalty(), "B-2", new Date(),
        first.getEnteredBy(), org, items(first, org, 10f, 2.5f));
    // 10 + 2.5 = 12.5: when item objects are given, the bill's amount is their sum.
    assertEquals(12.5f, bill.getBillAmount(), 0);
    List<BillLineitem> loaded = service.loadBill(org.getId(), bill.getId()).getBillLineitems();
    assertEquals(2, loaded.size());
    assertEquals(12.5, sum(loaded), 0);
    assertEquals(bill.getId(), loaded.get(0).getBill().getId());
  }

  @Test
  public void billWithCountedLineItemsKeepsItsAmount() {
    Organization org = TestDataPopulator.createOrganization();
    Bill first = TestDataPopulator.createBill(org);
    Bill bill = TestDataPopulator.createBillWithLineItems(first.getLoyalty(), "B-2", new Date(),
        100f, first.getEnteredBy(), org, 4);
    Bill loaded = service.loadBill(org.getId(), bill.getId());
    assertEquals(100f, loaded.getBillAmount(), 0);
    assertEquals(4, loaded.getBillLineitems().size());
    // The sum and each item's amount are checked with a 0.01 tolerance to allow float rounding in
    // the 100 / 4 = 25 split.
    assertEquals(100, sum(loaded.getBillLineitems()), 0.01);
    for (BillLineitem item : loaded.getBillLineitems()) {
      assertEquals(25, item.getAmount(), 0.01);
    }
  }

  @Test
  public void itemsGivenWithoutTheirBillStillBelongToIt() {
    Organization org = TestDataPopulator.createOrganization();
    Bill first = TestDataPopulator.createBill(org);
    Bill bill = TestDataPopulator.createBillWithLineItemsAndBillLevelDiscount(first.getLoyalty(),
        "B-2", new Date(), 50f, first.getEnteredBy(), 7f, org, items(first, org, 30f, 30f));
    // The items arrived with a null bill, yet both rows carry the bill's id and organization.
    assertEquals(2, count("loyalty_bill_lineitems where loyalty_log_id = ? and org_id = ?",
        bill.getId(), org.getId()));
    Bill loaded = service.loadBill(org.getId(), bill.getId());
    assertEquals(2, loaded.getBillLineitems().size());
    // The given 50 is kept although the items total 30 + 30 = 60, unlike createBillWithLineItems,
    // which takes the sum; 7 is stored as the discount.
    assertEquals(50f, loaded.getBillAmount(), 0);
    assertEquals(7f, loaded.getBillDiscount(), 0);
  }

  @Test
  public void randomLineItemsAreNumberedAndAddUpToTheBill() {
    Organization org = TestDataPopulator.createOrganization();
    Bill bill = TestDataPopulator.createNewBillWithLineItemsOfRandomAmount(org, 3);
    List<BillLineitem> items = service.loadBill(org.getId(), bill.getId()).getBillLineitems();
    assertEquals(3, items.size());
    // A serial total of 6 matches the numbering 1 + 2 + 3.
    assertEquals(6, items.stream().mapToInt(BillLineitem::getSerial).sum());
    assertEquals(bill.getBillAmount(), sum(items), 0.01);

    Bill empty = TestDataPopulator.createNewBillWithLineItemsOfRandomAmount(org, 0);
    // Zero items give an amount of 0, and loading yields an empty list, not null.
    assertEquals(0f, empty.getBillAmount(), 0);
    assertTrue(service.loadBill(org.getId(), empty.getId()).getBillLineitems().isEmpty());
  }

  @Test
  public void sampleBillIsSavedAgainWithItsOneItem() {
    Organization org = TestDataPopulator.createOrganization();
    Bill bill = TestDataPopulator.createSampleBill(org);
    Bill loaded = service.loadBill(org.getId(), bill.getId());
    assertEquals(200f, loaded.getBillAmount(), 0);
    assertEquals(1, loaded.getBillLineitems().size());
    assertEquals("meraItem1", loaded.getBillLineitems().get(0).getItemCode());
    // Only one loyalty_log row exists for the organization after the sample is saved.
    assertEquals(1, count("loyalty_log where org_id = ?", org.getId()));
  }

  @Test
  public void billListsAreSaved() {
    Organization org = TestDataPopulator.createOrganization();
    Bill first = TestDataPopulator.createBill(org);
    Bill bill = TestBuilderUtils.createBill(first.getLoyalty(), "B-2", new Date(), 1f,
        first.getEnteredBy(), 0, org);
    // With batch size 1, each bill goes in its own batch; the returned list is then passed through
    // saveBills again.
    List<Bill> saved = service.saveBillsInBatches(Arrays.asList(bill), 1);
    saved = service.saveBills(saved);
    // The createBill row plus this bill's row makes 2, so saving the returned list a second time
    // adds no row.
    assertEquals(2, count("loyalty_log where org_id = ?", org.getId()));
    assertNotEquals(first.getId(), saved.get(0).getId());
  }
}
