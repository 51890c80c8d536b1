/*
 * Maps one named and coded value of an inventory item attribute, held per organization through
 * org_id.
 */
package com.telverix.shopbook.data.entity;

import javax.persistence.*;
import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class InventoryItemAttributeValue {
  @Id @GeneratedValue(strategy = GenerationType.IDENTITY) private int id;
  @ManyToOne @JoinColumn(name = "org_id") private Organization organization;
  @ManyToOne private InventoryItemAttribute attribute;
  private String valueName, valueCode;
}
