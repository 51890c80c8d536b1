/*
 * Maps a country with its names, codes and mobile number fields, stored in snake_case columns such
 * as mobile_regex.
 */
package com.telverix.shopbook.data.entity;

import java.util.Date;
import javax.persistence.*;
import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class Country {
  @Id @GeneratedValue(strategy = GenerationType.IDENTITY) private int id;
  private String name, shortName, isoName, code, capital;
  private String mobileCountryCode, mobileLengthCsv, mobileRegex;
  private int numericCode, lastUpdatedBy;
  private Date lastUpdated;
}
