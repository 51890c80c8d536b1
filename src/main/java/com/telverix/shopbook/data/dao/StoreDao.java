/*
 * Serves Store through BaseDao, where findById expects a StorePK key.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.Store;
import org.springframework.stereotype.Repository;

@Repository
public class StoreDao extends BaseDao<Store> {}
