/*
 * Repository bean giving City the generic BaseDao save, find and delete.
 */
package com.telverix.shopbook.data.dao;

import com.telverix.shopbook.data.entity.City;
import org.springframework.stereotype.Repository;

@Repository
public class CityDao extends BaseDao<City> {}
