package com.telverix.shopbook.data.dao;

import java.util.ArrayList;
import java.util.List;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import org.springframework.core.GenericTypeResolver;

/** JPA access to one entity type, T, which each DAO names as its type argument. */
public abstract class BaseDao<T> {

  @PersistenceContext protected EntityManager entityManager;

  @SuppressWarnings("unchecked")
  private final Class<T> entityClass =
      (Class<T>) GenericTypeResolver.resolveTypeArgument(getClass(), BaseDao.class);

  /** Inserts or updates; returns the managed copy, which holds a generated id. */
  public T save(T entity) {
    return entityManager.merge(entity);
  }

  public List<T> save(List<T> entities) {
    List<T> saved = new ArrayList<>();
    for (T entity : entities) {
      saved.add(save(entity));
    }
    return saved;
  }

  /** As save(List), flushing and clearing the persistence context after every batchSize rows. */
  public List<T> saveInBatches(List<T> entities, int batchSize) {
    List<T> saved = new ArrayList<>();
    for (T entity : entities) {
      saved.add(save(entity));
      if (saved.size() % batchSize == 0) {
        entityManager.flush();
        entityManager.clear();
      }
    }
    return saved;
  }

  public T findById(Object key) {
    return entityManager.find(entityClass, key);
  }

  public void deleteAll() {
    entityManager.createQuery("delete from " + entityClass.getSimpleName()).executeUpdate();
  }

  public Query createNativeQuery(String sql) {
    return entityManager.createNativeQuery(sql);
  }
}
