/*
 * Serves BillLineitem through BaseDao, where findById takes a BillLineitemPK key object.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.BillLineitem;
import org.springframework.stereotype.Repository;

@Repository
public class BillLineItemDao extends BaseDao<BillLineitem> {}
