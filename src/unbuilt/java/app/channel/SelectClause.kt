/*
 * Lets a select instance register a clause and process its result.
 */
package app.channel

import select.SelectInstance

public interface SelectClause<T> {

  public fun registerSelectClause(select: Any?, instance: SelectInstance): Any?

  public fun processResult(value:Unit): Any?
}
