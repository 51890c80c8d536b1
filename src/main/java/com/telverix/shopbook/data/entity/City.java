/*
 * Maps a city with a generated id, tied by default foreign-key columns to its country, state and
 * time zone.
 */
package com.telverix.shopbook.data.entity;

import javax.persistence.*;
import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class City {
  @Id @GeneratedValue(strategy = GenerationType.IDENTITY) private int id;
  @ManyToOne private Country country;
  @ManyToOne private State state;
  @ManyToOne private TimeZone timeZone;
  private String cityName;
}
