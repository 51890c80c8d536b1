/*
 * Maps a store under an (id, org_id) key shared with an OrgEntity row, which the orgEntity link
 * reads without ever writing. Store units own the storeUnits list through their store link, so
 * adding a unit to the list alone stores nothing. Area and city use default foreign-key columns.
 */
package com.telverix.shopbook.data.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import javax.persistence.*;
import lombok.*;

/** A store: the org entity with the same key, placed in an area. */
@Entity
@Getter
@Setter
@IdClass(Store.StorePK.class)
public class Store {
  /**
   * Assigned, not generated: copy it from the matching OrgEntity, for example 5 for org entity 5
   * of the same organization.
   */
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
  @ManyToOne private Area area;
  @ManyToOne private City city;
  @OneToMany(mappedBy = "store") private List<StoreUnit> storeUnits;
  private String email, mobileNumber, landLineNumber, externalId, externalId1, externalId2;
  private String latitude, longitude, timeZoneOffset;
  private int lastUpdatedBy;
  private Date lastUpdatedOn;
  private boolean active;

  public void setPk(StorePK pk) {
    id = pk.getId();
    orgId = pk.getOrgId();
  }

  @Data
  @NoArgsConstructor
  @AllArgsConstructor
  public static class StorePK implements Serializable {
    private int id;
    private int orgId;
  }
}
