/*
 * Key-value source queried by Config, where hasKey decides whether the typed getters are consulted
 * at all.
 */
package co.draverix.inbox_config;

public interface ConfigModule
{
	public boolean hasKey(final String key);

	public String getString(final String key);

	public int getInt(final String key);

	public boolean getBoolean(final String key);

}
