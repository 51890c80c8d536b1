/*
 * Holds a login account's key, organization, type, reference id, credentials, recovery question,
 * validity and activity dates and active flag; build() copies them onto a new LoggableUser.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.LoggableUser;
import com.telverix.shopbook.data.entity.OrgEntityType;
import com.telverix.shopbook.data.entity.Organization;
import java.util.Date;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class LoggableUserBuilder extends EntityBuilder {
  private LoggableUser.LoggableUserPK pk;
  private Organization organization;
  private int refId, lastUpdatedBy;
  private OrgEntityType type;
  /**
   * The password is copied exactly as given; nothing in this builder transforms it.
   */
  private String username, password, email, secretQuestion, secretAnswer;
  private Date passwordValidity, lastLogin, lastUpdatedOn;
  private boolean active;

  public static LoggableUserBuilder loggableUser() {
    return new LoggableUserBuilder();
  }

  public LoggableUser build() {
    return copyTo(new LoggableUser());
  }
}
