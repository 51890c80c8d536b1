/*
 * Serves StoreUnit through BaseDao, where findById expects a StoreUnitPK key.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.StoreUnit;
import org.springframework.stereotype.Repository;

@Repository
public class StoreUnitDao extends BaseDao<StoreUnit> {}
