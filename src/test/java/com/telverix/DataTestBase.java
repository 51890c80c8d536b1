/*
 * Shares one Spring context built from the library's configuration, the data service registered as
 * its own static instance, and a JdbcTemplate on the same DataSource for row counts.
 */
package com.telverix;

import com.telverix.services.TestDataService;
import com.telverix.shopbook.data.DataConfig;
import javax.sql.DataSource;
import org.junit.BeforeClass;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/** Starts the library once per test run as a caller does, and reads tables back with JDBC. */
public abstract class DataTestBase {

  protected static AnnotationConfigApplicationContext context;
  protected static TestDataService service;
  protected static JdbcTemplate jdbc;

  @BeforeClass
  public static void startContext() {
    // Static fields persist across test classes in one JVM, so the null check lets later classes
    // reuse the first context and database.
    if (context == null) {
      context = new AnnotationConfigApplicationContext(DataConfig.class);
      service = context.getBean(TestDataService.class);
      service.setInstance(service);
      jdbc = new JdbcTemplate(context.getBean(DataSource.class));
    }
  }

  /**
   * count("user where id = ?", 5) runs select count(*) from user where id = ? with 5 bound.
   */
  protected static int count(String sql, Object... args) {
    return jdbc.queryForObject("select count(*) from " + sql, Integer.class, args);
  }
}
