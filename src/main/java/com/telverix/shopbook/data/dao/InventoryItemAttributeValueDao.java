/*
 * Repository bean giving InventoryItemAttributeValue the generic BaseDao operations, found by the
 * component scan.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.InventoryItemAttributeValue;
import org.springframework.stereotype.Repository;

@Repository
public class InventoryItemAttributeValueDao extends BaseDao<InventoryItemAttributeValue> {}
