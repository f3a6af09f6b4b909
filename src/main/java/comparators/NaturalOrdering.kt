/*
 * Orders comparables by their own compareTo, and reversed() returns the ReverseNaturalOrdering
 * singleton.
 */
package comparators

object NaturalOrdering : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseNaturalOrdering
    }
}
