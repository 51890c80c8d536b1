/*
 * Holds an inventory master's SKU, EAN, description, price and added date for an organization;
 * build() copies them onto a new InventoryMaster, and an unset price copies as 0.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.InventoryMaster;
import com.telverix.shopbook.data.entity.Organization;
import java.util.Date;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class InventoryMasterBuilder extends EntityBuilder {
  private Organization organization;
  private String itemSku, itemEan, description;
  private float price;
  private Date addedOn;

  public InventoryMaster build() {
    return copyTo(new InventoryMaster());
  }
}
