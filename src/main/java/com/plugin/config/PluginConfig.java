/*
 * Loads key-value settings from an XML asset into one process-wide map and returns them as
 * strings, with a default supplied by the caller. Each <property name="key">value</property>
 * element becomes one entry. Until init succeeds, or after a failed load, every lookup returns its
 * default.
 */
package com.plugin.config;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

//配置管理，加载bradavex_plugin_config.xml，提供接口以获取配置
public class PluginConfig
{	
	/**
	 * Key names expected in the name attribute of property elements.
	 */
	public class ConfigKey
	{
		//是否需要启动画面
		public static final String IS_NEED_SPLASH_SCREEN = "is_need_splash_sreen";
		
		//启动画面显示时间(ms)
		public static final String SPLASH_SCREEN_DELAY_MILLIS = "splash_screen_delay_millis";
	}
	
	//获得配置，如果该项配置不存在，就返回默认值
	public static String getConfig(String key, String default_value)
	{
		return getInstance().getProperty(key, default_value);
	}
	
	//该配置项是否存在
	public static boolean isConfigExist(String key)
	{
		return getInstance().isPropertyExist(key);
	}
	
	//初始化配置文件，失败返回false
	public static boolean init(Context context)
	{
		return getInstance().loadConfig(context);
	}
	
	/**
	 * Created on first use and shared by all the static calls.
	 */
	private static PluginConfig s_instance = null;
	private Map<String,String> m_config_map = new HashMap<String,String>(); 
	
	private static PluginConfig getInstance()
	{
		if(s_instance == null)
		{
			s_instance = new PluginConfig();
		}
		
		return s_instance;
	}
	
	private PluginConfig()
	{
	}
	
	private static final String CONFIG_PATH = "bradavex_plugin_config.xml";
	private static final String CONFIG_ELEMENT_TAG = "property";
	private static final String CONFIG_PROPERTY_KEY_NAME = "name";
	
	//从assets加载配置文件
    public boolean loadConfig(Context context)
    {
    	if(context == null)
    	{
    		return false;
    	}
    	
		InputStream input_stream = null;
		
		try
		{
			input_stream = context.getAssets().open(CONFIG_PATH);	
		}
		catch(IOException e)
		{
			e.printStackTrace();
			return false;
		}
        
       return loadProperty(input_stream);
    }
    
    private boolean loadProperty(InputStream input_stream)
	{
    	// Clearing first means a repeated init replaces the earlier settings rather than merging
    	// with them.
    	m_config_map.clear();
    	
    	try
		 {
			 XmlPullParser xmlparser = Xml.newPullParser();  
			 xmlparser.setInput(input_stream,"UTF-8");
			 int event_type = xmlparser.getEventType();
			 
			 while(event_type != XmlPullParser.END_DOCUMENT)
			 {
				 switch(event_type)
				 {
				 case XmlPullParser.START_TAG:
					 // Only property elements count; other elements are skipped, but their
					 // children are still visited, so nesting depth does not matter.
					 if(CONFIG_ELEMENT_TAG.equals(xmlparser.getName()))
					 {
						 String key = xmlparser.getAttributeValue(null, CONFIG_PROPERTY_KEY_NAME);
						 // nextText moves the parser to the closing tag. A later property with the
						 // same name overwrites the earlier one, and a missing name attribute
						 // gives a null key.
						 String value = xmlparser.nextText();
						 
						 m_config_map.put(key, value);
					 }
					 
					 break;
				 
				 default:
					 break;
				 }
				 
				 event_type = xmlparser.next();
			 }
			 return true;
			 
		 } 
		catch (IOException e )
		{
			e.printStackTrace();
		}
		catch (XmlPullParserException e )
		{
			e.printStackTrace();
		}
		
		// Reached only on a read or parse failure; dropping the partly read entries leaves every
		// lookup on its default.
		m_config_map.clear();
		return false;
	}
    
    private String getProperty(String name,String default_value)
	{
    	// A present key wins even when its text is empty, so <property name="x"></property> yields
    	// "" rather than the default.
    	if(isPropertyExist(name))
    	{
    		return m_config_map.get(name);
    	}
    	
		return default_value;
	}
    
    private boolean isPropertyExist(String name)
	{
		return m_config_map.containsKey(name);
	}
}
