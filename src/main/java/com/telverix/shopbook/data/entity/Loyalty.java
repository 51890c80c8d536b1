/*
 * Maps a loyalty account that shares its (id, org_id) key with a User row. The id is not
 * generated, so it must be set to the customer's id before saving. The user link reads those same
 * two columns and is never written. registeredBy resolves a store unit by registered_by within the
 * account's organization.
 */
package com.telverix.shopbook.data.entity;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.*;
import lombok.*;
import org.hibernate.annotations.JoinColumnOrFormula;
import org.hibernate.annotations.JoinColumnsOrFormulas;
import org.hibernate.annotations.JoinFormula;

/** A customer's loyalty account, keyed as the customer is. */
@Entity
@Getter
@Setter
@IdClass(Loyalty.LoyaltyPK.class)
public class Loyalty {
  @Id private int id;
  @Id @Column(name = "org_id") private int orgId;
  @ManyToOne @JoinColumn(name = "org_id", insertable = false, updatable = false)
  private Organization organization;
  @ManyToOne
  @JoinColumns({
    @JoinColumn(name = "id", referencedColumnName = "id", insertable = false, updatable = false),
    @JoinColumn(name = "org_id", referencedColumnName = "org_id", insertable = false, updatable = false)
  })
  private User user;
  @ManyToOne
  @JoinColumnsOrFormulas({
    @JoinColumnOrFormula(column = @JoinColumn(name = "registered_by", referencedColumnName = "id")),
    @JoinColumnOrFormula(formula = @JoinFormula(value = "org_id", referencedColumnName = "org_id"))
  })
  private StoreUnit registeredBy;
  private double loyaltyPoints;
  private long lifetimePoints, lifetimePurchases;
  private String slabName, externalId;
  private int slabNumber, lastUpdatedBy, baseStore;
  private Date joined, lastUpdated;

  /**
   * For example, setPk(new LoyaltyPK(12, 3)) ties the account to user 12 of organization 3.
   */
  public void setPk(LoyaltyPK pk) {
    id = pk.getId();
    orgId = pk.getOrgId();
  }

  @Data
  @NoArgsConstructor
  @AllArgsConstructor
  public static class LoyaltyPK implements Serializable {
    private int id;
    private int orgId;
  }
}
