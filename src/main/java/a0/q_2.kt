/*
 * Places each child in t using the matching entry of u plus the shared values from v, w, x and y.
 */
package a0

class q_2(
    @JvmField val t: Array<b2.s0_2?>,
    @JvmField val u: List<*>,
    @JvmField val v: b2.l0_2,
    @JvmField val w: bc.u_2,
    @JvmField val x: bc.u_2,
    @JvmField val y: r_2
) : bc.m_2(1), ac.k_2 {
    override fun k(p1: Any?): Any? {
        val sc = p1 as b2.r0_2
        val items = t
        var i = 0
        // u needs an entry for each child, and a null child fails its cast.
        for (item in items) {
            val child = item as b2.s0_2
            o_2.b(sc, child, u[i] as b2.i0_2, v.layoutDirection, w.s, x.s, y.a)
            i++
        }
        return mb.a0_2.a
    }
}
