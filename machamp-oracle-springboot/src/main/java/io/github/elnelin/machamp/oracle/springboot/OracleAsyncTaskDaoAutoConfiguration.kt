/*
 * Registers an OracleAsyncTaskDao bean only when that class is on the classpath. It builds the
 * bean from the context's JdbcTemplate and ObjectMapper, plus the priority flag, default priority,
 * task table and task sequence names bound from the "machamp" properties.
 */
package io.github.elnelin.machamp.oracle.springboot

import com.fasterxml.jackson.databind.ObjectMapper

import io.github.elnelin.machamp.oracle.OracleAsyncTaskDao

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean
import org.springframework.boot.context.properties.EnableConfigurationProperties
import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Configuration
import org.springframework.context.annotation.Primary
import org.springframework.jdbc.core.JdbcTemplate

@Configuration
@EnableConfigurationProperties(OracleMachampProperties::class)
@ConditionalOnClass(OracleAsyncTaskDao::class)
class OracleAsyncTaskDaoAutoConfiguration {

    @Bean
    @Primary
    @ConditionalOnMissingBean(OracleAsyncTaskDao::class)
    fun oracleAsyncTaskDao(
        jdbcTemplate: JdbcTemplate,
        objectMapper: ObjectMapper,
        oracleMachampProperties: OracleMachampProperties
    ) =
        OracleAsyncTaskDao(
            jdbcTemplate,
            objectMapper,
            oracleMachampProperties.priority.enabled,
            oracleMachampProperties.priority.defaultValue,
            oracleMachampProperties.taskTable,
            oracleMachampProperties.taskSequence
        )
}
