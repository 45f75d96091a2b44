/*
 * Queues a Unity SendMessage on the main looper, so callers on any thread can deliver a string to
 * a named object and method; each message is also written to the error log.
 */
package com.plugin.unitymsg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class PluginUnityMsg implements Runnable
{
	private String m_objName;
	private String m_funName;
	private String m_param;

	public static void SendUnityMessage(String objName, String funName, String param)
	{
		new Handler(Looper.getMainLooper()).post(new PluginUnityMsg(objName, funName, param));
	}

	protected PluginUnityMsg(String objName, String funName, String param)
	{
		m_objName = objName;
		m_funName = funName;
		m_param = param;
	}

	@Override
	public void run() 
	{
		Log.e(m_funName, m_funName + ":" + m_param);
		UnityPlayer.UnitySendMessage(m_objName, m_funName, m_param);
	}
}
