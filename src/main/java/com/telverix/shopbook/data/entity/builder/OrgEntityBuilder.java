/*
 * Holds an org entity's key, organization, type, name, code, description, locale ids, update stamp
 * and active flag; build() copies them onto a new OrgEntity.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.OrgEntity;
import com.telverix.shopbook.data.entity.OrgEntityType;
import com.telverix.shopbook.data.entity.Organization;
import java.util.Date;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class OrgEntityBuilder extends EntityBuilder {
  private OrgEntity.OrgEntityPK pk;
  private Organization organization;
  private OrgEntityType type;
  private String name, code, description;
  /**
   * These are plain ints, so a build that never sets the currency, language or time zone copies 0
   * for each.
   */
  private int currencyId, languageId, timeZoneId, lastUpdatedBy;
  private Date lastUpdatedOn;
  private boolean active;

  public static OrgEntityBuilder orgEntity() {
    return new OrgEntityBuilder();
  }

  public OrgEntity build() {
    return copyTo(new OrgEntity());
  }
}
