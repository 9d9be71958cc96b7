/*
 * Stand-in for an entry of the multi-process preferences library (see r.a.a.a_2).
 */
package r.a.a.c

class e_2(private val created: Long, private val key: String, private val value: String?) {
    /** The time the entry was first created. */
    fun a(): Long = created

    fun b(): String = key

    fun c(): String? = value
}
