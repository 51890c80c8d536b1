/*
 * Repository bean giving TrackerData the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.TrackerData;
import org.springframework.stereotype.Repository;

@Repository
public class TrackerDataDao extends BaseDao<TrackerData> {}
