/*
 * Repository bean giving Country the generic BaseDao operations, keyed by int.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.Country;
import org.springframework.stereotype.Repository;

@Repository
public class CountryDao extends BaseDao<Country> {}
