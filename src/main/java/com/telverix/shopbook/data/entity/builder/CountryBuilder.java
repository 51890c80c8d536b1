/*
 * Gathers a country's names, codes, capital, mobile-number rules and update stamp through chained
 * setters; build() copies them onto a new Country, with unset ints as 0.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.Country;
import java.util.Date;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class CountryBuilder extends EntityBuilder {
  private String name, shortName, isoName, code, capital;
  private String mobileCountryCode, mobileLengthCsv, mobileRegex;
  private int numericCode, lastUpdatedBy;
  private Date lastUpdated;

  public static CountryBuilder country() {
    return new CountryBuilder();
  }

  public Country build() {
    return copyTo(new Country());
  }
}
