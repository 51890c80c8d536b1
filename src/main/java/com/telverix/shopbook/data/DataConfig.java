/*
 * Builds the persistence stack as a chain of beans, and Spring creates them in order because each
 * bean method takes the previous bean as its parameter. The DataSource, read from the jdbc.*
 * properties and loaded with the schema script, feeds the entity manager factory. That factory
 * feeds the transaction manager, and the entity managers injected into the DAOs all run on this
 * one database.
 */
package com.telverix.shopbook.data;

import java.util.Properties;
import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Spring wiring of the data layer: the database named by shopbook.properties (a -D system
 * property of the same name wins), its schema applied at start, JPA over the entities, and the
 * DAOs and TestDataService found by the component scan.
 */
@Configuration
@ComponentScan("com.telverix")
@PropertySource("classpath:shopbook.properties")
@EnableTransactionManagement
public class DataConfig {

  @Bean
  public DataSource dataSource(Environment env) {
    // Property values are passed as given, so an absent key arrives as null, and this data source
    // opens a plain JDBC connection for each request.
    DriverManagerDataSource dataSource =
        new DriverManagerDataSource(
            env.getProperty("jdbc.url"),
            env.getProperty("jdbc.username"),
            env.getProperty("jdbc.password"));
    // Runs on every context start, before JPA sees the database. A statement that fails stops bean
    // creation, so the script has to succeed against an already populated database as well.
    new ResourceDatabasePopulator(new ClassPathResource("schema.sql")).execute(dataSource);
    return dataSource;
  }

  @Bean
  public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource) {
    LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
    factory.setDataSource(dataSource);
    // Only classes in this package become mapped entities, so an entity placed elsewhere is
    // ignored.
    factory.setPackagesToScan("com.telverix.shopbook.data.entity");
    factory.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
    Properties properties = new Properties();
    properties.setProperty("hibernate.dialect", "org.hibernate.dialect.MariaDB106Dialect");
    // Maps camelCase fields to snake_case columns, so billGrossAmount becomes bill_gross_amount,
    // which is why most fields need no @Column.
    properties.setProperty(
        "hibernate.physical_naming_strategy",
        "org.hibernate.boot.model.naming.CamelCaseToUnderscoresNamingStrategy");
    factory.setJpaProperties(properties);
    return factory;
  }

  @Bean
  public JpaTransactionManager transactionManager(EntityManagerFactory entityManagerFactory) {
    return new JpaTransactionManager(entityManagerFactory);
  }
}
