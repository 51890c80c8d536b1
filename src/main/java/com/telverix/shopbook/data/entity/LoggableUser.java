/*
 * Maps a login under a key of sequence id plus organization id. org_id is stored only from orgId
 * and no callback fills it, so callers must set orgId or call setPk, while the organization link
 * just reads the column. refId and type are plain columns with no mapped association.
 */
package com.telverix.shopbook.data.entity;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.*;
import lombok.*;

/** A login of an org entity, keyed per organization; the id comes from loggable_user_seq. */
@Entity
@Getter
@Setter
@IdClass(LoggableUser.LoggableUserPK.class)
public class LoggableUser {
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "loggable_user_seq")
  @SequenceGenerator(name = "loggable_user_seq", sequenceName = "loggable_user_seq", allocationSize = 1)
  private int id;
  @Id @Column(name = "org_id") private int orgId;
  @ManyToOne @JoinColumn(name = "org_id", insertable = false, updatable = false)
  private Organization organization;
  private int refId, lastUpdatedBy;
  @Enumerated(EnumType.STRING) private OrgEntityType type;
  private String username, password, email, secretQuestion, secretAnswer;
  private Date passwordValidity, lastLogin, lastUpdatedOn;
  private boolean active;

  public void setPk(LoggableUserPK pk) {
    id = pk.getId();
    orgId = pk.getOrgId();
  }

  @Data
  @NoArgsConstructor
  @AllArgsConstructor
  public static class LoggableUserPK implements Serializable {
    private int id;
    private int orgId;

    /**
     * Builds a key naming only the organization, leaving id at 0.
     */
    public LoggableUserPK(int orgId) {
      this.orgId = orgId;
    }
  }
}
