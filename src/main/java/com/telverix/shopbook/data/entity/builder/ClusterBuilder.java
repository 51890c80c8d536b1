/*
 * Holds a cluster's organization, name, type strings, JSON params, client data type, sync flag and
 * creation date, which build() copies onto a new Cluster. There is no static factory, so callers
 * start from new ClusterBuilder().
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.Cluster;
import com.telverix.shopbook.data.entity.DataTypeForClient;
import com.telverix.shopbook.data.entity.Organization;
import java.util.Date;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class ClusterBuilder extends EntityBuilder {
  private Organization organization;
  private String name, type, valueType, paramsJson;
  private DataTypeForClient dataTypeForClient;
  private boolean syncToClient;
  private Date createdOn;

  public Cluster build() {
    return copyTo(new Cluster());
  }
}
