/*
 * Links an inventory master to an attribute and an attribute value for an organization. build()
 * copies the four references onto a new InventoryItem, and nothing here checks that the attribute
 * matches the value's own attribute.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.InventoryItem;
import com.telverix.shopbook.data.entity.InventoryItemAttribute;
import com.telverix.shopbook.data.entity.InventoryItemAttributeValue;
import com.telverix.shopbook.data.entity.InventoryMaster;
import com.telverix.shopbook.data.entity.Organization;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class InventoryItemBuilder extends EntityBuilder {
  private Organization organization;
  private InventoryMaster inventoryMaster;
  private InventoryItemAttribute attribute;
  private InventoryItemAttributeValue attributeValue;

  public InventoryItem build() {
    return copyTo(new InventoryItem());
  }
}
