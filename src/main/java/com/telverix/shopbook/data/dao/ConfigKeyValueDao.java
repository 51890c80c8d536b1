/*
 * Repository bean giving ConfigKeyValue the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.ConfigKeyValue;
import org.springframework.stereotype.Repository;

@Repository
public class ConfigKeyValueDao extends BaseDao<ConfigKeyValue> {}
