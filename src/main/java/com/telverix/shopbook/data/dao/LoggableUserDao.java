/*
 * Serves LoggableUser through BaseDao, where findById expects a LoggableUserPK key.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.LoggableUser;
import org.springframework.stereotype.Repository;

@Repository
public class LoggableUserDao extends BaseDao<LoggableUser> {}
