/*
 * Pairs a cluster and its organization with one string value; build() copies them onto a new
 * ClusterValue, and there is no static factory method.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.Cluster;
import com.telverix.shopbook.data.entity.ClusterValue;
import com.telverix.shopbook.data.entity.Organization;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class ClusterValueBuilder extends EntityBuilder {
  private Organization organization;
  private Cluster cluster;
  private String value;

  public ClusterValue build() {
    return copyTo(new ClusterValue());
  }
}
