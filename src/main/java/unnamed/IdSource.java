/*
 * Supplies the keys and ids that IdGenerator hands out.
 */
package unnamed;

public interface IdSource {
	
	String createKey();
	String createId();
	
}
