//Unity引擎的替身(stand-in)：只记录发给Unity的消息，以便运行时看到什么到达了引擎
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
	public static void UnitySendMessage(String objName, String funName, String param)
	{
		// This only logs under the tag "Unity", unlike Unity, which calls the named method on the
		// GameObject.
		Log.i("Unity", objName + "." + funName + "(" + param + ")");
	}
}
