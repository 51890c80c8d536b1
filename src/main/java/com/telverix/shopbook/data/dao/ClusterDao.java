/*
 * Repository bean for Cluster, where saving a cluster also merges its values.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.Cluster;
import org.springframework.stereotype.Repository;

@Repository
public class ClusterDao extends BaseDao<Cluster> {}
