/*
 * Holds the JDBC template, JSON mapper, priority switch, default priority, task table and sequence
 * name for an Oracle task DAO.
 */
package io.github.elnelin.machamp.oracle

import com.fasterxml.jackson.databind.ObjectMapper

import org.springframework.jdbc.core.JdbcTemplate

class OracleAsyncTaskDao(
    val jdbcTemplate: JdbcTemplate,
    val objectMapper: ObjectMapper,
    val isPriorityEnabled: Boolean,
    val defaultPriority: Int,
    val tableName: String,
    val sequenceName: String
)
