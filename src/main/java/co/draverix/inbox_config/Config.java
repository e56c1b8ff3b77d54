/*
 * Keeps a static, ordered list of ConfigModule objects and answers each typed lookup from the
 * first module whose hasKey accepts the key, so a module added earlier shadows later ones for the
 * same key. When no module has the key, the caller's default is returned, or null for strings.
 */
package co.draverix.inbox_config;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Config
{
	private static List<ConfigModule> modules = new ArrayList<ConfigModule>();

	/**
	 * Null is logged and ignored, and a module already in the list (by equals) keeps its original
	 * position.
	 */
	public static void addModule(final ConfigModule module)
	{
		if (module == null)
		{
			Log.e("Config", "Null module was added");
		}
		else if (!modules.contains(module))
		{
			modules.add(module);
		}
	}

	public static String getString(final String key)
	{
		final ConfigModule configModule = findModule(key);
		return (configModule != null ? configModule.getString(key) : null);
	}

	public static int getInt(final String key, final int defaultValue)
	{
		final ConfigModule configModule = findModule(key);
		return (configModule != null ? configModule.getInt(key) : defaultValue);
	}

	public static boolean getBoolean(final String key, final boolean defaultValue)
	{
		final ConfigModule configModule = findModule(key);
		return (configModule != null ? configModule.getBoolean(key) : defaultValue);
	}

	private static ConfigModule findModule(final String key)
	{
		ConfigModule module = null;
		for (final ConfigModule configModule : modules)
		{
			if (configModule.hasKey(key))
			{
				module = configModule;
				break;
			}
		}
		return module;
	}
}
