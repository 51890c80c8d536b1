/*
 * Serves OrgEntity through BaseDao, where findById expects an OrgEntityPK key.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.OrgEntity;
import org.springframework.stereotype.Repository;

@Repository
public class OrgEntityDao extends BaseDao<OrgEntity> {}
