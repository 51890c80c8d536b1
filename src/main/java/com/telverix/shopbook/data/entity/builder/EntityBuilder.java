package com.telverix.shopbook.data.entity.builder;

import org.springframework.beans.BeanUtils;

/**
 * Base of the builders: each holds the values its chained setters were given and copies them, by
 * property name, onto a new entity in build().
 */
abstract class EntityBuilder {

  protected <E> E copyTo(E entity) {
    BeanUtils.copyProperties(this, entity);
    return entity;
  }
}
