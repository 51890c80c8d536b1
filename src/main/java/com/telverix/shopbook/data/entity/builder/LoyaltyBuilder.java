/*
 * Holds a loyalty record's key, organization, user, registering store unit, point balances, slab
 * and external id; build() copies them onto a new Loyalty.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.Loyalty;
import com.telverix.shopbook.data.entity.Organization;
import com.telverix.shopbook.data.entity.StoreUnit;
import com.telverix.shopbook.data.entity.User;
import java.util.Date;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class LoyaltyBuilder extends EntityBuilder {
  private Loyalty.LoyaltyPK pk;
  private Organization organization;
  private User user;
  private StoreUnit registeredBy;
  /**
   * Current points are a double while the lifetime totals are longs, so only loyaltyPoints can
   * hold a fraction; all three copy as 0 when unset.
   */
  private double loyaltyPoints;
  private long lifetimePoints, lifetimePurchases;
  private String slabName, externalId;
  private int slabNumber, lastUpdatedBy, baseStore;
  private Date joined, lastUpdated;

  public static LoyaltyBuilder loyalty() {
    return new LoyaltyBuilder();
  }

  public Loyalty build() {
    return copyTo(new Loyalty());
  }
}
