/*
 * Config module backed by a Java properties file read from the app's assets. loadFromAssets is the
 * only way to build one, and the getters parse the stored text on every call.
 */
package co.draverix.inbox_config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyFileConfigModule implements ConfigModule
{
	private Properties properties = new Properties();

	private PropertyFileConfigModule()
	{
	}

	public static PropertyFileConfigModule loadFromAssets(final Context context, final String fileName)
	{
		PropertyFileConfigModule configModule;
		try
		{
			configModule = new PropertyFileConfigModule();
			// The extension is appended here, so callers pass a bare name; for example, "app"
			// opens "app.properties".
			final InputStream inputStream = context.getResources().getAssets().open(fileName + ".properties");
			try
			{
				configModule.properties = new Properties();
				configModule.properties.load(inputStream);
			}
			finally
			{
				inputStream.close();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// Callers get null on any I/O failure; if that is passed to Config.addModule, it is
			// logged and ignored.
			configModule = null;
		}
		return configModule;
	}

	@Override
	public boolean hasKey(final String key)
	{
		return properties.containsKey(key);
	}

	@Override
	public boolean getBoolean(final String key)
	{
		return Boolean.parseBoolean(properties.getProperty(key));
	}

	@Override
	public String getString(final String key)
	{
		return properties.getProperty(key);
	}

	@Override
	public int getInt(final String key)
	{
		return Integer.parseInt(properties.getProperty(key));
	}
}
