/*
 * Records which cluster value a user is assigned to, within which cluster and organization, with
 * added-by and date stamps; build() copies it all onto a new ClusterUserAssignment.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.Cluster;
import com.telverix.shopbook.data.entity.ClusterUserAssignment;
import com.telverix.shopbook.data.entity.ClusterValue;
import com.telverix.shopbook.data.entity.Organization;
import com.telverix.shopbook.data.entity.User;
import java.util.Date;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class ClusterUserAssignmentBuilder extends EntityBuilder {
  private Organization organization;
  private User user;
  private Cluster cluster;
  private ClusterValue clusterValue;
  /**
   * A plain long, so leaving it unset copies 0.
   */
  private long addedBy;
  private Date addedOn, lastUpdated;

  public ClusterUserAssignment build() {
    return copyTo(new ClusterUserAssignment());
  }
}
