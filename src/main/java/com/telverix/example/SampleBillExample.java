/*
 * Runs the data layer end to end from a plain main method. It boots Spring on DataConfig, creates
 * an organization and a sample bill, reads the bill back by organization id and bill id, prints it
 * with its line items, and then removes the test data.
 */
package com.telverix.example;

import com.telverix.commons.TestDataPopulator;
import com.telverix.services.TestDataService;
import com.telverix.shopbook.data.DataConfig;
import com.telverix.shopbook.data.entity.Bill;
import com.telverix.shopbook.data.entity.BillLineitem;
import com.telverix.shopbook.data.entity.Organization;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/** Starts the library as a caller does, saves a sample bill, loads it back, then cleans up. */
public class SampleBillExample {

  public static void main(String[] args) {
    try (AnnotationConfigApplicationContext context =
        new AnnotationConfigApplicationContext(DataConfig.class)) {
      TestDataService service = context.getBean(TestDataService.class);
      // Passes the context's bean to setInstance ahead of the static getInstance call that loads
      // the bill.
      service.setInstance(service);

      Organization org = TestDataPopulator.createOrganization();
      Bill saved = TestDataPopulator.createSampleBill(org);
      Bill bill = TestDataService.getInstance().loadBill(org.getId(), saved.getId());
      System.out.println("Bill " + bill.getBillNumber() + ", amount " + bill.getBillAmount()
          + ", customer " + bill.getUser().getFirstName()
          + ", line items: " + bill.getBillLineitems().size());
      for (BillLineitem item : bill.getBillLineitems()) {
        System.out.println("  item code " + item.getItemCode());
      }
      // Runs only if every step above succeeds, while the try block closes the context either way.
      TestDataPopulator.cleanup();
    }
  }
}
