/*
 * Holds a user's organization, names, contact details, tag, username, password hash and inactive
 * flag; build() copies them onto a new User, where the flag is false unless set.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.Organization;
import com.telverix.shopbook.data.entity.User;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class UserBuilder extends EntityBuilder {
  private Organization organization;
  private String firstName, lastName, mobileNumber, email, tag, username, passwordHash;
  private boolean inactive;

  public static UserBuilder user() {
    return new UserBuilder();
  }

  public User build() {
    return copyTo(new User());
  }
}
