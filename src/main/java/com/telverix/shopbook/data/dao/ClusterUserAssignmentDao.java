/*
 * Repository bean giving ClusterUserAssignment the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.ClusterUserAssignment;
import org.springframework.stereotype.Repository;

@Repository
public class ClusterUserAssignmentDao extends BaseDao<ClusterUserAssignment> {}
