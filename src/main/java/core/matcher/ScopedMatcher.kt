/*
 * Joins MatcherBase and Function in one interface and adds no members.
 */
package core.matcher

interface ScopedMatcher<R> : MatcherBase<R>, Function<R>
