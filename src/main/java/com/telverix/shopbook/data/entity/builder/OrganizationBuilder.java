/*
 * Holds an organization's address, name, phone, reporting email, currency and time-zone ids and
 * active flag; build() copies them onto a new Organization.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.Organization;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class OrganizationBuilder extends EntityBuilder {
  private String address, name, phone, reportingEmail;
  private int baseCurrencyID, defaultTimeZoneID;
  private boolean active;

  public static OrganizationBuilder organization() {
    return new OrganizationBuilder();
  }

  public Organization build() {
    return copyTo(new Organization());
  }
}
