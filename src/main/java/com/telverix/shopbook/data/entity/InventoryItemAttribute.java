/*
 * Maps an item attribute defined per organization, with its extraction rule and type stored as
 * enum names. Each nested enum has a single constant, so a stored name other than USERDEF or
 * String fails to load.
 */
package com.telverix.shopbook.data.entity;

import javax.persistence.*;
import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class InventoryItemAttribute {
  @Id @GeneratedValue(strategy = GenerationType.IDENTITY) private int id;
  @ManyToOne @JoinColumn(name = "org_id") private Organization organization;
  private String name, extractionRuleData;
  @Enumerated(EnumType.STRING) private ExtractionRuleType extractionRuleType;
  @Enumerated(EnumType.STRING) private Type type;
  private boolean enumAttribute, softEnumAttribute, useInDump;

  public enum ExtractionRuleType {
    USERDEF
  }

  public enum Type {
    String
  }
}
