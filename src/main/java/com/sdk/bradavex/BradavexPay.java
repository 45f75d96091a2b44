/*
 * Abstract base for a payment SDK, plus a static facade that the activity and the game call. The
 * facade creates one subclass instance by reflection and forwards lifecycle events to its hooks.
 * It skips silently when creation failed and swallows any exception. initial must run first, since
 * exit and showPay post work to the stored activity's UI thread. A payment goes from showPay to
 * ShowPay, and the result comes back through OnPayResult.
 */
package com.sdk.bradavex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.plugin.unitymsg.PluginUnityMsg;

public abstract class BradavexPay
{
	
	/**
	 * Stays null after a failed creation, so every later getInstance call tries the reflection
	 * again.
	 */
	private static  BradavexPay s_instance = null;
	public static Activity s_gameActivity = null;
	
	public static BradavexPay getInstance()
	{
		if(s_instance == null)
		{
			try
			{
				// The named class must extend this class and have an accessible no-argument
				// constructor; each failure is logged and returns null.
				s_instance = (BradavexPay) Class.forName("com.sdk.bradavex.BradavexDragon").newInstance();
				Log.e("BradavexSDK", "init_yes");
			}
			catch(InstantiationException e)
			{
				e.printStackTrace();
				Log.e("BradavexSDK", "InstantiationException");
				return null;
			}
			catch(IllegalAccessException e)
			{
				e.printStackTrace();
				Log.e("BradavexSDK", "IllegalAccessException");
				return null;
			}
			catch(ClassNotFoundException e)
			{
				e.printStackTrace();
				Log.e("BradavexSDK", "ClassNotFoundException");
				return null;
			}
		}

		return s_instance;
	}

	public static void initial(Activity activity, Bundle savedInstanceState)
	{
		s_gameActivity = activity;
		try
		{
			// Each forwarder checks that an instance exists and prints exceptions from the
			// subclass hook instead of rethrowing them, so they do not reach the activity
			// lifecycle.
			if(getInstance() !=  null)
			{
				getInstance().initialize(savedInstanceState);
			}  
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void onResume()
	{
		Log.e("BradavexSDK", "onResume");
		try
		{
			if(getInstance() !=  null)
			{
				getInstance().resume();
			} 
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void onPause()
	{
		Log.e("BradavexSDK", "onPause");
		try
		{
			if(getInstance() !=  null)
			{
				getInstance().pause();
			} 
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void onSaveInstanceState(Bundle outState)
	{
		try
		{
			if(getInstance() !=  null)
			{
				getInstance().saveInstanceState(outState);
			} 
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void onNewIntent(Intent intent)
	{
		try
		{
			if(getInstance() !=  null)
			{
				getInstance().newIntent(intent);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{ 
		try
		{
			if(getInstance() !=  null)
			{
				getInstance().activityResult(requestCode, resultCode, data);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		} 
	}
	
	public static void onRestart()
	{
		try
		{
			if(getInstance() !=  null)
			{
				getInstance().restart();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void onStart()
	{
		try
		{
			if(getInstance() !=  null)
			{
				getInstance().start();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void onStop()
	{
		try
		{
			if(getInstance() !=  null)
			{
				getInstance().stop();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void onDestroy()
	{
		try
		{
			if(getInstance() !=  null)
			{
				getInstance().destroy();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void exit()
	{
		try
		{
			if(getInstance() !=  null)
			{
				// callExit runs later on the UI thread, outside this try block.
				s_gameActivity.runOnUiThread(new Runnable(){
                    public void run(){
                    	
                    	getInstance().callExit();
                    	
                    	
                    	    }}
                    );

			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void showPay(final String alias,final String alias1,final String propName,final String objName,final String funName)
	{
		// Nothing happens, not even a result callback, if the instance is missing or initial was
		// not called.
		if(getInstance() !=  null&&s_gameActivity!=null)
		{
			s_gameActivity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						
						Log.i("ShowPay", propName);
						// The callback target is set before ShowPay, so any result the subclass
						// reports goes to this call's object and method.
						BradavexPay.getInstance().SetCallBack(objName, funName);
						BradavexPay.getInstance().ShowPay(alias,alias1,propName);
					}	
				}
			);
		}
		
	}
		
	/**
	 * One target pair is shared by all payments, so a new showPay redirects the result of any
	 * pending one; until set, both are empty strings.
	 */
	private String m_callback_object_name = "";
	private String m_callback_function_name = "";
	
	/**
	 * Subclasses call this with a result code; it is delivered to Unity on the main thread through
	 * PluginUnityMsg.
	 */
	protected void OnPayResult(String code)
	{
		PluginUnityMsg.SendUnityMessage(m_callback_object_name, m_callback_function_name, code);
	}
	
	protected void SetCallBack(String objName, String funName)
	{
		m_callback_object_name = objName;
		m_callback_function_name = funName;
	}
	
	
	/**
	 * Hooks the subclass implements; the lifecycle ones are called by the static forwarders above.
	 */
	protected abstract void initialize(Bundle savedInstanceState);
	
	protected abstract void resume();
	
	protected abstract void pause();
	
	protected abstract void saveInstanceState(Bundle outState);
	
	protected abstract void newIntent(Intent intent);
	
	protected abstract void activityResult(int requestCode, int resultCode, Intent data);
	
	protected abstract void restart();
	
	protected abstract void start();
	
	protected abstract void stop();
	
	protected abstract void destroy();
	
	protected abstract void callExit();
	
	/**
	 * Receives showPay's alias, alias1 and propName, in that order.
	 */
	protected abstract void ShowPay(String payType,String pa,String props);
	
	protected abstract int getChannelID();
}
