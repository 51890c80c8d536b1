/*
 * Repository bean giving InventoryMaster the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.InventoryMaster;
import org.springframework.stereotype.Repository;

@Repository
public class InventoryMasterDao extends BaseDao<InventoryMaster> {}
