/*
 * Repository bean giving TimeZone the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.TimeZone;
import org.springframework.stereotype.Repository;

@Repository
public class TimeZoneDao extends BaseDao<TimeZone> {}
