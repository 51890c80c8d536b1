/*
 * Repository bean giving ConfigKey the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.ConfigKey;
import org.springframework.stereotype.Repository;

@Repository
public class ConfigKeyDao extends BaseDao<ConfigKey> {}
