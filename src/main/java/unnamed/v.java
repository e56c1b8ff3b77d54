/*
 * The constructor calls a(1), then chains three a(...) calls in order.
 */
package unnamed;

public final class v extends ay {
    public v() {
        a(1);
        a(new ab(2)).a(new x()).a(new ab(1));
    }
}
