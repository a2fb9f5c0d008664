/*
 * Holds machamp's task table name and priority settings, each with its default value.
 */
package io.github.elnelin.machamp.springboot

open class MachampProperties {

    class Priority {
        var enabled: Boolean = true
        var defaultValue: Int = 100
    }

    var taskTable: String = "async_task"

    val priority: Priority = Priority()

}
