/*
 * Maps an organization whose database-generated id is the org_id that other entities join on, and
 * whose two ID fields carry explicit column names.
 */
package com.telverix.shopbook.data.entity;

import javax.persistence.*;
import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class Organization {
  @Id @GeneratedValue(strategy = GenerationType.IDENTITY) private int id;
  private String name, address, phone, reportingEmail;
  @Column(name = "base_currency_id") private int baseCurrencyID;
  @Column(name = "default_time_zone_id") private int defaultTimeZoneID;
  private boolean active;
}
