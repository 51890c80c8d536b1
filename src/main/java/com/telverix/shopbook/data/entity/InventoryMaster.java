/*
 * Maps an organization's master item record with SKU, EAN, description, price and the date it was
 * added.
 */
package com.telverix.shopbook.data.entity;

import java.util.Date;
import javax.persistence.*;
import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class InventoryMaster {
  @Id @GeneratedValue(strategy = GenerationType.IDENTITY) private int id;
  @ManyToOne @JoinColumn(name = "org_id") private Organization organization;
  private String itemSku, itemEan, description;
  private float price;
  private Date addedOn;
}
