package co.draverix.inbox_config;

/**
 * Config calls the getters only after hasKey returned true for the same key.
 */
public interface ConfigModule
{
	public boolean hasKey(final String key);

	public String getString2(final String key);

	public int getInt2(final String key);

	public boolean getBoolean2(final String key);

}
