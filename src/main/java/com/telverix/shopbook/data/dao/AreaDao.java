/*
 * Gives Area the shared BaseDao operations as a component-scanned repository bean.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.Area;
import org.springframework.stereotype.Repository;

@Repository
public class AreaDao extends BaseDao<Area> {}
