/*
 * Maps a customer whose two-part key pairs a sequence id with the organization id. takeOrgId
 * copies orgId from the organization link just before insert, so callers set organization rather
 * than orgId. Inserting without an organization throws NullPointerException.
 */
package com.telverix.shopbook.data.entity;

import java.io.Serializable;
import javax.persistence.*;
import lombok.*;

/** A customer, keyed per organization; the id comes from user_seq. */
@Entity
@Getter
@Setter
@IdClass(User.UserPK.class)
public class User {
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "user_seq")
  @SequenceGenerator(name = "user_seq", sequenceName = "user_seq", allocationSize = 1)
  private int id;
  @Id @Column(name = "org_id") private int orgId;
  @ManyToOne @JoinColumn(name = "org_id", insertable = false, updatable = false)
  private Organization organization;
  private String firstName, lastName, mobileNumber, email, tag, username, passwordHash;
  private boolean inactive;

  public void setPk(UserPK pk) {
    id = pk.getId();
    orgId = pk.getOrgId();
  }

  @PrePersist
  void takeOrgId() {
    orgId = organization.getId();
  }

  @Data
  @NoArgsConstructor
  @AllArgsConstructor
  public static class UserPK implements Serializable {
    private int id;
    private int orgId;
  }
}
