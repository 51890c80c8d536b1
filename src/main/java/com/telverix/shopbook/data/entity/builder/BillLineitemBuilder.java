/*
 * Carries one bill line's organization, bill, user, store unit, serial and money fields through
 * chained setters; build() copies them onto a new BillLineitem.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.Bill;
import com.telverix.shopbook.data.entity.BillLineitem;
import com.telverix.shopbook.data.entity.Organization;
import com.telverix.shopbook.data.entity.StoreUnit;
import com.telverix.shopbook.data.entity.User;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class BillLineitemBuilder extends EntityBuilder {
  private Organization organization;
  private Bill bill;
  private User user;
  private StoreUnit store;
  private int serial;
  private String itemCode, description;
  /**
   * No relation among rate, quantity, value, discount and amount is computed here; each is copied
   * as set, and any unset one as 0.
   */
  private float rate, value, discountValue, amount, quantity;

  public static BillLineitemBuilder billLineitem() {
    return new BillLineitemBuilder();
  }

  public BillLineitem build() {
    return copyTo(new BillLineitem());
  }
}
