/*
 * Serves User through BaseDao, where findById expects a UserPK key.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.User;
import org.springframework.stereotype.Repository;

@Repository
public class UserDao extends BaseDao<User> {}
