/*
 * Maps a store unit under an (id, org_id) key shared with an OrgEntity row, whose name it reports
 * as its own. Its orgEntity and store links only read their columns, and store_id is written from
 * the storeId field alone.
 */
package com.telverix.shopbook.data.entity;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.*;
import lombok.*;

/** A unit (till) of a store: the org entity with the same key. */
@Entity
@Getter
@Setter
@IdClass(StoreUnit.StoreUnitPK.class)
public class StoreUnit {
  @Id private int id;
  @Id @Column(name = "org_id") private int orgId;
  @ManyToOne @JoinColumn(name = "org_id", insertable = false, updatable = false)
  private Organization organization;
  @ManyToOne
  @JoinColumns({
    @JoinColumn(name = "id", referencedColumnName = "id", insertable = false, updatable = false),
    @JoinColumn(name = "org_id", referencedColumnName = "org_id", insertable = false, updatable = false)
  })
  private OrgEntity orgEntity;
  @ManyToOne
  @JoinColumns({
    @JoinColumn(name = "store_id", referencedColumnName = "id", insertable = false, updatable = false),
    @JoinColumn(name = "org_id", referencedColumnName = "org_id", insertable = false, updatable = false)
  })
  private Store store;
  @Column(name = "store_id") private int storeId;
  @Enumerated(EnumType.STRING) private OrgEntityType clientType;
  private String clientVersionNum;
  private int zoneId, lastUpdatedBy;
  private Date establishedOn, lastLogin, lastUpdatedOn;
  private boolean active;

  public void setPk(StoreUnitPK pk) {
    id = pk.getId();
    orgId = pk.getOrgId();
  }

  /**
   * Use this rather than assigning store directly, because only storeId reaches the database; a
   * null store throws NullPointerException.
   */
  public void setStore(Store store) {
    this.store = store;
    storeId = store.getId();
  }

  /**
   * Reads through the orgEntity link and throws NullPointerException when no org entity with the
   * same key is linked.
   */
  public String getName() {
    return orgEntity.getName();
  }

  @Data
  @NoArgsConstructor
  @AllArgsConstructor
  public static class StoreUnitPK implements Serializable {
    private int id;
    private int orgId;
  }
}
