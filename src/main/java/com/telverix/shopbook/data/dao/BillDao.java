/*
 * Serves Bill through BaseDao, where findById takes a BillPK holding both key parts.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.Bill;
import org.springframework.stereotype.Repository;

@Repository
public class BillDao extends BaseDao<Bill> {}
