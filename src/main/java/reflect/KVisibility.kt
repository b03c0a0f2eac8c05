/*
 * The four Kotlin visibility levels KCallable.visibility can report.
 */
package reflect

enum class KVisibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
