package core.matcher

/**
 * Common base of the matchers.
 */
interface MatcherBase<T> : Matcher<T>
