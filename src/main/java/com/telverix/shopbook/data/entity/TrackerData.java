/*
 * Maps an entity holding only a database-generated identity id.
 */
package com.telverix.shopbook.data.entity;

import javax.persistence.*;

@Entity
public class TrackerData {
  @Id @GeneratedValue(strategy = GenerationType.IDENTITY) private int id;
}
