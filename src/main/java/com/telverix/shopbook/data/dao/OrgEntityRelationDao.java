/*
 * Repository bean giving OrgEntityRelation the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.OrgEntityRelation;
import org.springframework.stereotype.Repository;

@Repository
public class OrgEntityRelationDao extends BaseDao<OrgEntityRelation> {}
