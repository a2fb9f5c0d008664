/*
 * Uses Spring Boot's ApplicationContextRunner to check that auto-configuration builds an
 * AsyncTaskDao from the context's JdbcTemplate and ObjectMapper plus the machamp properties. The
 * test runs three contexts in turn. The first sets explicit properties, the second sets none so
 * the defaults show, and the third holds a user-supplied DAO that must win over the
 * auto-configured one.
 */
package io.github.elnelin.machamp.client.sqlserver.springboot

import com.fasterxml.jackson.databind.ObjectMapper

import io.github.elnelin.machamp.AsyncTaskDao

import org.assertj.core.api.Assertions.assertThat
import org.junit.jupiter.api.Test
import org.springframework.boot.autoconfigure.EnableAutoConfiguration
import org.springframework.boot.test.context.runner.ApplicationContextRunner
import org.springframework.jdbc.core.JdbcTemplate
import org.springframework.jdbc.datasource.SimpleDriverDataSource

class AsyncTaskDaoAutoConfigurationTest {

    @EnableAutoConfiguration
    class Application

    /**
     * The JdbcTemplate wraps a SimpleDriverDataSource with no driver or URL set, so each context
     * starts without a real database.
     */
    private val runner = ApplicationContextRunner().withUserConfiguration(Application::class.java)
        .withBean(JdbcTemplate::class.java, SimpleDriverDataSource()).withBean(ObjectMapper::class.java)

    @Test
    fun `configures the dao`() {
        runner.withPropertyValues("machamp.task-table=client_task", "machamp.priority.default-value=5").run {
            val dao = it.getBean(AsyncTaskDao::class.java)
            // isClient is expected to be true even though no property in this run sets it.
            assertThat(listOf(dao.jdbcTemplate, dao.objectMapper, dao.isClient, dao.defaultPriority, dao.tableName))
                .containsExactly(it.getBean(JdbcTemplate::class.java), it.getBean(ObjectMapper::class.java), true, 5, "client_task")
        }
        runner.run {
            val dao = it.getBean(AsyncTaskDao::class.java)
            // With no properties set, the defaults are expected to be priority 100 and the table
            // async_task.
            assertThat(listOf(dao.defaultPriority, dao.tableName)).containsExactly(100, "async_task")
        }
        val own = AsyncTaskDao(JdbcTemplate(), ObjectMapper(), false, 1, "own")
        // The supplier returns this exact instance, so isSameAs shows that the context kept the
        // user's bean as its only AsyncTaskDao.
        runner.withBean(AsyncTaskDao::class.java, { own }).run {
            assertThat(it.getBean(AsyncTaskDao::class.java)).isSameAs(own)
        }
    }
}
