/*
 * Holds the values a Bill is made from: its composite key, organization, user, loyalty record, the
 * store unit that entered it, number, notes, date, amounts, points and outlier status. build()
 * copies them onto a fresh Bill.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.Bill;
import com.telverix.shopbook.data.entity.Loyalty;
import com.telverix.shopbook.data.entity.Organization;
import com.telverix.shopbook.data.entity.OutlierStatus;
import com.telverix.shopbook.data.entity.StoreUnit;
import com.telverix.shopbook.data.entity.User;
import java.util.Date;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class BillBuilder extends EntityBuilder {
  private Bill.BillPK pk;
  private Organization organization;
  private User user;
  private Loyalty loyalty;
  private StoreUnit enteredBy;
  private String billNumber, notes;
  private Date billDate;
  /**
   * Left unset, these floats and the points copy across as 0 rather than being skipped, so a build
   * without amounts yields a zero bill.
   */
  private float billAmount, billGrossAmount, billDiscount;
  private double points;
  private OutlierStatus outlierStatus;

  public static BillBuilder bill() {
    return new BillBuilder();
  }

  public Bill build() {
    return copyTo(new Bill());
  }
}
