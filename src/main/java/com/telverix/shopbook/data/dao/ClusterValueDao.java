/*
 * Repository bean giving ClusterValue the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.ClusterValue;
import org.springframework.stereotype.Repository;

@Repository
public class ClusterValueDao extends BaseDao<ClusterValue> {}
