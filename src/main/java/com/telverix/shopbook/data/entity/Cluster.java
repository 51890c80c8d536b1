/*
 * Maps a named cluster belonging to one organization through org_id. The cluster owns its
 * ClusterValue rows: each value holds the foreign key, and every JPA operation on the cluster
 * cascades to them.
 */
package com.telverix.shopbook.data.entity;

import java.util.Date;
import java.util.List;
import javax.persistence.*;
import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class Cluster {
  @Id @GeneratedValue(strategy = GenerationType.IDENTITY) private int id;
  @ManyToOne @JoinColumn(name = "org_id") private Organization organization;
  @OneToMany(mappedBy = "cluster", cascade = CascadeType.ALL) private List<ClusterValue> clusterValues;
  private String name, type, valueType, paramsJson;
  @Enumerated(EnumType.STRING) private DataTypeForClient dataTypeForClient;
  private boolean syncToClient;
  private Date createdOn;
}
