/*
 * Repository bean giving InventoryItem the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.InventoryItem;
import org.springframework.stereotype.Repository;

@Repository
public class InventoryItemDao extends BaseDao<InventoryItem> {}
