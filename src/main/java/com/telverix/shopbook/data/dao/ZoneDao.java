/*
 * Repository bean giving Zone the generic BaseDao operations, found by scanning.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.Zone;
import org.springframework.stereotype.Repository;

@Repository
public class ZoneDao extends BaseDao<Zone> {}
