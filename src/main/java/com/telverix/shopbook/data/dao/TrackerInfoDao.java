/*
 * Repository bean giving TrackerInfo the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.TrackerInfo;
import org.springframework.stereotype.Repository;

@Repository
public class TrackerInfoDao extends BaseDao<TrackerInfo> {}
