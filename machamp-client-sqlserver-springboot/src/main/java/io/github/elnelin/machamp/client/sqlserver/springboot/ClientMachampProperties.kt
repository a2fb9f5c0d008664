/*
 * Settings bound under the "machamp" prefix: the task table name, defaulting to async_task, and a
 * nested default priority of 100.
 */
package io.github.elnelin.machamp.client.sqlserver.springboot

import org.springframework.boot.context.properties.ConfigurationProperties

@ConfigurationProperties(prefix = "machamp")
open class ClientMachampProperties {

    class Priority {
        var defaultValue: Int = 100
    }

    var taskTable: String = "async_task"

    val priority: Priority = Priority()

}
