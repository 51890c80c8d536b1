/*
 * Holds one named, coded value of an inventory item attribute together with its organization.
 * build() copies these onto a new InventoryItemAttributeValue, and callers start from new because
 * no factory exists.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.InventoryItemAttribute;
import com.telverix.shopbook.data.entity.InventoryItemAttributeValue;
import com.telverix.shopbook.data.entity.Organization;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class InventoryItemAttributeValueBuilder extends EntityBuilder {
  private Organization organization;
  private InventoryItemAttribute attribute;
  private String valueName, valueCode;

  public InventoryItemAttributeValue build() {
    return copyTo(new InventoryItemAttributeValue());
  }
}
