/*
 * Holds the JDBC template, JSON mapper, client flag, default priority and table name for a task
 * DAO.
 */
package io.github.elnelin.machamp

import com.fasterxml.jackson.databind.ObjectMapper

import org.springframework.jdbc.core.JdbcTemplate

class AsyncTaskDao(
    val jdbcTemplate: JdbcTemplate,
    val objectMapper: ObjectMapper,
    val isClient: Boolean,
    val defaultPriority: Int,
    val tableName: String
)
