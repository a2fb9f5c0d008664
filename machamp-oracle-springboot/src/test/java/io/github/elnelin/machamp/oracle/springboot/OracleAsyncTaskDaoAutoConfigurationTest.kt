/*
 * Checks that auto-configuration builds an OracleAsyncTaskDao from the context's JdbcTemplate,
 * ObjectMapper and machamp properties. Three contexts run in turn. The first sets explicit
 * properties, including a disabled priority and a custom sequence. The second sets none, so the
 * defaults must appear. The third holds a user-defined DAO that must be returned unchanged.
 */
package io.github.elnelin.machamp.oracle.springboot

import com.fasterxml.jackson.databind.ObjectMapper

import io.github.elnelin.machamp.oracle.OracleAsyncTaskDao

import org.assertj.core.api.Assertions.assertThat
import org.junit.jupiter.api.Test
import org.springframework.boot.autoconfigure.EnableAutoConfiguration
import org.springframework.boot.test.context.runner.ApplicationContextRunner
import org.springframework.jdbc.core.JdbcTemplate
import org.springframework.jdbc.datasource.SimpleDriverDataSource

class OracleAsyncTaskDaoAutoConfigurationTest {

    @EnableAutoConfiguration
    class Application

    private val runner = ApplicationContextRunner().withUserConfiguration(Application::class.java)
        .withBean(JdbcTemplate::class.java, SimpleDriverDataSource()).withBean(ObjectMapper::class.java)

    @Test
    fun `configures the dao`() {
        // Both withPropertyValues calls add to the same runner, so all four properties apply to
        // this run.
        runner.withPropertyValues("machamp.task-table=ora_task", "machamp.priority.default-value=7")
            .withPropertyValues("machamp.priority.enabled=false", "machamp.task-sequence=ora_seq").run {
            val dao = it.getBean(OracleAsyncTaskDao::class.java)
            assertThat(listOf(dao.jdbcTemplate, dao.objectMapper, dao.isPriorityEnabled, dao.defaultPriority))
                .containsExactly(it.getBean(JdbcTemplate::class.java), it.getBean(ObjectMapper::class.java), false, 7)
            assertThat(listOf(dao.tableName, dao.sequenceName)).containsExactly("ora_task", "ora_seq")
        }
        runner.run {
            val dao = it.getBean(OracleAsyncTaskDao::class.java)
            // With no task-sequence set, the sequence name is expected to be async_task_seq, next
            // to the default table async_task.
            assertThat(listOf(dao.isPriorityEnabled, dao.defaultPriority, dao.tableName, dao.sequenceName))
                .containsExactly(true, 100, "async_task", "async_task_seq")
        }
        val own = OracleAsyncTaskDao(JdbcTemplate(), ObjectMapper(), true, 1, "own", "own_seq")
        // Registering own means the context must hand back that very instance rather than an
        // auto-configured DAO.
        runner.withBean(OracleAsyncTaskDao::class.java, { own }).run {
            assertThat(it.getBean(OracleAsyncTaskDao::class.java)).isSameAs(own)
        }
    }
}
