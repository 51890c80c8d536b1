/*
 * Maps an organization's inventory item, linking a master record to an attribute and an attribute
 * value through default foreign-key columns.
 */
package com.telverix.shopbook.data.entity;

import javax.persistence.*;
import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class InventoryItem {
  @Id @GeneratedValue(strategy = GenerationType.IDENTITY) private int id;
  @ManyToOne @JoinColumn(name = "org_id") private Organization organization;
  @ManyToOne private InventoryMaster inventoryMaster;
  @ManyToOne private InventoryItemAttribute attribute;
  @ManyToOne private InventoryItemAttributeValue attributeValue;
}
