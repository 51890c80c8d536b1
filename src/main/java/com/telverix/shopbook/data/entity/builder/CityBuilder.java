/*
 * Gathers a city's country, state, time zone and name through chained Lombok setters, and build()
 * copies them onto a new City; nothing here ties the state or time zone to the same country.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.City;
import com.telverix.shopbook.data.entity.Country;
import com.telverix.shopbook.data.entity.State;
import com.telverix.shopbook.data.entity.TimeZone;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class CityBuilder extends EntityBuilder {
  private Country country;
  private State state;
  private TimeZone timeZone;
  private String cityName;

  public static CityBuilder city() {
    return new CityBuilder();
  }

  public City build() {
    return copyTo(new City());
  }
}
