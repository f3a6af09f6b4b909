/*
 * Orders comparables by swapping the arguments to compareTo, and reversed() returns the
 * NaturalOrdering singleton.
 */
package comparators

object ReverseNaturalOrdering : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrdering
    }
}
