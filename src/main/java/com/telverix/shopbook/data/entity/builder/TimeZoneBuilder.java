/*
 * Holds a time zone's country, name, standard offset, coordinates and comments, all of which
 * build() copies as given onto a new TimeZone.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.Country;
import com.telverix.shopbook.data.entity.TimeZone;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class TimeZoneBuilder extends EntityBuilder {
  private Country country;
  private String timeZone, stdOffset, coordinates, comments;

  public static TimeZoneBuilder timeZone() {
    return new TimeZoneBuilder();
  }

  public TimeZone build() {
    return copyTo(new TimeZone());
  }
}
