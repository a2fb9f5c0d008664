/*
 * Binds "machamp"-prefixed settings, adding to the inherited ones a task sequence name that
 * defaults to async_task_seq.
 */
package io.github.elnelin.machamp.oracle.springboot

import io.github.elnelin.machamp.springboot.MachampProperties

import org.springframework.boot.context.properties.ConfigurationProperties

@ConfigurationProperties(prefix = "machamp")
open class OracleMachampProperties : MachampProperties() {

    var taskSequence: String = "async_task_seq"
}
