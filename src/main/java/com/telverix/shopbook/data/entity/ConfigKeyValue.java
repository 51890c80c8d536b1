/*
 * Maps an entity holding nothing but a database-generated identity id.
 */
package com.telverix.shopbook.data.entity;

import javax.persistence.*;

@Entity
public class ConfigKeyValue {
  @Id @GeneratedValue(strategy = GenerationType.IDENTITY) private int id;
}
