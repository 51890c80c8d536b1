/*
 * Repository bean giving InventoryItemAttribute the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.InventoryItemAttribute;
import org.springframework.stereotype.Repository;

@Repository
public class InventoryItemAttributeDao extends BaseDao<InventoryItemAttribute> {}
