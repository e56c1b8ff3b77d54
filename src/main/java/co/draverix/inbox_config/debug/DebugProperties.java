/*
 * Static wrapper over a private SharedPreferences file named "debug" that works only after init
 * has bound it with a non-null Context. Until then, getters return their defaults and setters do
 * nothing. Writes use apply, except disableDebug, which commits synchronously. createModule
 * exposes the same store as a ConfigModule.
 */
package co.draverix.inbox_config.debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import co.draverix.inbox_config.ConfigModule;

public class DebugProperties
{
	static SharedPreferences prefs;

	public static void init(final Context context)
	{
		// Only the first successful init binds the store, and later calls with another Context are
		// ignored. A null Context leaves it unbound, so a later call can still bind it.
		if (prefs == null)
		{
			prefs = (context == null ? null : context.getSharedPreferences("debug", Context.MODE_PRIVATE));
		}
	}

	static boolean isReady()
	{
		return prefs != null;
	}


	public static void disableDebug()
	{
		if (isReady())
		{
			prefs.edit().putBoolean("debug_enabled", false).commit();
		}
	}

	public static boolean getBoolean(final String key, final boolean def)
	{
		return isReady() ? prefs.getBoolean(key, def) : def;
	}

	public static void putBoolean(final String key, final boolean value)
	{
		if (isReady())
		{
			prefs.edit().putBoolean(key, value).apply();
		}
	}


	public static String getString(final String key, final String def)
	{
		return isReady() ? prefs.getString(key, def) : def;
	}

	public static void putString(final String key, final String value)
	{
		if (isReady())
		{
			Log.d("DebugProperties", "setting key: " + key + " to: " + value);
			// A null value removes the key rather than storing null, so a later getString returns
			// the caller's default.
			if (value == null)
			{
				prefs.edit().remove(key).apply();
			}
			else
			{
				prefs.edit().putString(key, value).apply();
			}
		}
	}

	public static long getLong(final String key, final long def)
	{
		return isReady() ? prefs.getLong(key, def) : def;
	}

	public static void setLong(final String key, final long value)
	{
		if (isReady())
		{
			prefs.edit().putLong(key, value).apply();
		}
	}

	public static ConfigModule createModule()
	{
		return new ConfigModule()
		{
			@Override
			public boolean hasKey(final String key)
			{
				// Only hasKey checks isReady, and Config calls the getters only after hasKey
				// returned true.
				return isReady() && prefs.contains(key);
			}

			@Override
			public boolean getBoolean(final String key)
			{
				return prefs.getBoolean(key, false);
			}

			@Override
			public String getString(final String key)
			{
				return prefs.getString(key, null);
			}

			@Override
			public int getInt(final String key)
			{
				return prefs.getInt(key, -1);
			}
		};
	}

}
