/*
 * Static front to a single IdSource, a DefaultIdSource created when the class loads, for ids and
 * keys.
 */
package unnamed;

public final class IdGenerator {
	
	private static IdSource source;
	
	static {
		source = new DefaultIdSource();
	}
	
	public static String generateId() {
		return source.createId();
	}
	
	public static String generateKey() {
		return source.createKey();
	}
	
}
