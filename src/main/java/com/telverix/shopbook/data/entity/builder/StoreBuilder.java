/*
 * Holds a store's key, organization, org entity, area, city, contact numbers, external ids,
 * coordinates, offset, update stamp and active flag; build() copies them onto a new Store.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.Area;
import com.telverix.shopbook.data.entity.City;
import com.telverix.shopbook.data.entity.OrgEntity;
import com.telverix.shopbook.data.entity.Organization;
import com.telverix.shopbook.data.entity.Store;
import java.util.Date;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class StoreBuilder extends EntityBuilder {
  private Store.StorePK pk;
  private Organization organization;
  private OrgEntity orgEntity;
  private Area area;
  private City city;
  private String email, mobileNumber, landLineNumber, externalId, externalId1, externalId2;
  /**
   * The coordinates and the offset are strings copied as text; nothing here parses or range-checks
   * them.
   */
  private String latitude, longitude, timeZoneOffset;
  private int lastUpdatedBy;
  private Date lastUpdatedOn;
  private boolean active;

  public static StoreBuilder store() {
    return new StoreBuilder();
  }

  public Store build() {
    return copyTo(new Store());
  }
}
