/*
 * Serves Loyalty through BaseDao, where findById expects a LoyaltyPK key.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.Loyalty;
import org.springframework.stereotype.Repository;

@Repository
public class LoyaltyDao extends BaseDao<Loyalty> {}
