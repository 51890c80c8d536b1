/*
 * Gathers an area's country, state, city and name through Lombok setters that return the builder
 * for chaining; build() copies them onto a new Area, so any left unset arrive there as null.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.Area;
import com.telverix.shopbook.data.entity.City;
import com.telverix.shopbook.data.entity.Country;
import com.telverix.shopbook.data.entity.State;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class AreaBuilder extends EntityBuilder {
  private Country country;
  private State state;
  private City city;
  private String areaName;

  public static AreaBuilder area() {
    return new AreaBuilder();
  }

  public Area build() {
    return copyTo(new Area());
  }
}
