/*
 * Repository bean giving Organization the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.Organization;
import org.springframework.stereotype.Repository;

@Repository
public class OrganizationDao extends BaseDao<Organization> {}
