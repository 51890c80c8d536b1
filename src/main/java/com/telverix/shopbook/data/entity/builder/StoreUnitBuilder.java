/*
 * Holds a store unit's key, organization, org entity, parent store, client type and version, zone
 * id, dates and active flag; build() copies them onto a new StoreUnit.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.OrgEntity;
import com.telverix.shopbook.data.entity.OrgEntityType;
import com.telverix.shopbook.data.entity.Organization;
import com.telverix.shopbook.data.entity.Store;
import com.telverix.shopbook.data.entity.StoreUnit;
import java.util.Date;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class StoreUnitBuilder extends EntityBuilder {
  private StoreUnit.StoreUnitPK pk;
  private Organization organization;
  private OrgEntity orgEntity;
  private Store store;
  private OrgEntityType clientType;
  private String clientVersionNum;
  /**
   * zoneId is a bare int rather than a Zone reference, and both ints copy as 0 when unset.
   */
  private int zoneId, lastUpdatedBy;
  private Date establishedOn, lastLogin, lastUpdatedOn;
  private boolean active;

  public static StoreUnitBuilder storeUnit() {
    return new StoreUnitBuilder();
  }

  public StoreUnit build() {
    return copyTo(new StoreUnit());
  }
}
