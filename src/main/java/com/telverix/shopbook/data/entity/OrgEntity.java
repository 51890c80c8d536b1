/*
 * Maps a unit of an organization under an assigned (id, org_id) key. Neither part is generated, so
 * both must be set before saving, for example through setPk. Store and StoreUnit rows join to it
 * through the same two columns to reach its name.
 */
package com.telverix.shopbook.data.entity;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.*;
import lombok.*;

/** A till, store or other unit of an organization, keyed per organization. */
@Entity
@Getter
@Setter
@IdClass(OrgEntity.OrgEntityPK.class)
public class OrgEntity {
  @Id private int id;
  @Id @Column(name = "org_id") private int orgId;
  @ManyToOne @JoinColumn(name = "org_id", insertable = false, updatable = false)
  private Organization organization;
  @Enumerated(EnumType.STRING) private OrgEntityType type;
  private String name, code, description;
  private int currencyId, languageId, timeZoneId, lastUpdatedBy;
  private Date lastUpdatedOn;
  private boolean active;

  public void setPk(OrgEntityPK pk) {
    id = pk.getId();
    orgId = pk.getOrgId();
  }

  @Data
  @NoArgsConstructor
  @AllArgsConstructor
  public static class OrgEntityPK implements Serializable {
    private int id;
    private int orgId;
  }
}
