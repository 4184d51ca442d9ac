/*
 * Declares the nullable name that every member must supply.
 */
package members

/** A member that sorts by its name. */
interface MemberImpl {
    fun name(): String?
}
