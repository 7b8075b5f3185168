/*
 * Spring configuration that connects to MariaDB, runs schema.sql against the new data source and
 * hands it to a MyBatis session factory, with the mapper interfaces in the scanned package
 * registered as beans. The data source bean is created first, because the session factory takes it
 * as a parameter.
 */
package cn.org.dalnonia.fluent.mybatis.generate;

import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

import javax.sql.DataSource;

/**
 * MariaDB, the schema created at start, and the mappers as beans under their @Component names.
 * Settings: system properties db.url, db.user, db.password.
 */
@Configuration
@MapperScan("cn.org.dalnonia.fluent.mybatis.generate.entity.mapper")
public class BackEndConfig {
    @Bean
    public DataSource dataSource() {
        // Each setting falls back to a local default when its system property is unset.
        // DriverManagerDataSource opens a new connection on each request and keeps no pool.
        DataSource dataSource = new DriverManagerDataSource(
            System.getProperty("db.url", "jdbc:mariadb://localhost:3306/back_end"),
            System.getProperty("db.user", "back_end"),
            System.getProperty("db.password", "back_end"));
        // The script runs each time this bean is built, before it is returned, so the tables exist
        // before any mapper is used.
        new ResourceDatabasePopulator(new ClassPathResource("schema.sql")).execute(dataSource);
        return dataSource;
    }

    /**
     * Only the data source is set on the factory; nothing here registers mapper XML files.
     */
    @Bean
    public SqlSessionFactoryBean sqlSessionFactory(DataSource dataSource) {
        SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
        factory.setDataSource(dataSource);
        return factory;
    }
}
