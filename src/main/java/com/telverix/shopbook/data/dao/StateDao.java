/*
 * Repository bean giving State the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.State;
import org.springframework.stereotype.Repository;

@Repository
public class StateDao extends BaseDao<State> {}
