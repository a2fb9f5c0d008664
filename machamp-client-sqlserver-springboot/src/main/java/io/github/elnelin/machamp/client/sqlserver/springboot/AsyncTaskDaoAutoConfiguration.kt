/*
 * Spring Boot auto-configuration that builds an AsyncTaskDao in client mode from the context's
 * JdbcTemplate and ObjectMapper, with its default priority and table name read from
 * ClientMachampProperties bound under "machamp". It applies only when AsyncTaskDao is on the
 * classpath, and the bean is skipped if the context already defines its own AsyncTaskDao.
 */
package io.github.elnelin.machamp.client.sqlserver.springboot

import com.fasterxml.jackson.databind.ObjectMapper

import io.github.elnelin.machamp.AsyncTaskDao

import org.springframework.beans.factory.annotation.Qualifier
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean
import org.springframework.boot.context.properties.EnableConfigurationProperties
import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Configuration
import org.springframework.jdbc.core.JdbcTemplate

@Configuration
@EnableConfigurationProperties(ClientMachampProperties::class)
@ConditionalOnClass(AsyncTaskDao::class)
class AsyncTaskDaoAutoConfiguration {

    @Bean
    @Qualifier
    @ConditionalOnMissingBean(AsyncTaskDao::class)
    fun asyncTaskDao(jdbcTemplate: JdbcTemplate, objectMapper: ObjectMapper, machampProperties: ClientMachampProperties): AsyncTaskDao {
        // With no properties set, the DAO uses table async_task and priority 100, taken from the
        // property defaults.
        return AsyncTaskDao(
            jdbcTemplate = jdbcTemplate,
            objectMapper = objectMapper,
            isClient = true,
            defaultPriority = machampProperties.priority.defaultValue,
            tableName = machampProperties.taskTable
        )
    }

}
