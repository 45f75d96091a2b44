/*
 * Hosts the Unity game and passes every activity lifecycle event to the BradavexPay static facade,
 * so the payment SDK instance tracks the activity's state. On creation it also loads the plugin
 * config from assets. When the config turns it on, it lays a full-screen splash view over the game
 * and removes it after a set delay.
 */
package com.bradavex.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.plugin.config.PluginConfig;
import com.plugin.splashscreen.SplashScreenView;
import com.sdk.bradavex.BradavexPay;
import com.unity3d.player.UnityPlayerActivity;

public class GamePlayerActivity extends UnityPlayerActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		//初始化BradavexPay
		BradavexPay.initial(this, savedInstanceState);	
		
		//加载配置，需要时显示启动画面，到时间后移除
		PluginConfig.init(this);
		// Config must be loaded before it is read. If loading fails the map is empty, and the
		// default "false" means no splash is shown.
		if("true".equals(PluginConfig.getConfig(PluginConfig.ConfigKey.IS_NEED_SPLASH_SCREEN, "false")))
		{
			final SplashScreenView splash_view = new SplashScreenView(this);
			addContentView(splash_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// The delay must parse as a long and defaults to 3000 ms; removal is posted to the
			// main looper.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
			{
				public void run()
				{
					((ViewGroup) splash_view.getParent()).removeView(splash_view);
				}
			}, Long.parseLong(PluginConfig.getConfig(PluginConfig.ConfigKey.SPLASH_SCREEN_DELAY_MILLIS, "3000")));
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		BradavexPay.onDestroy();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		BradavexPay.onResume();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		BradavexPay.onPause();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// The SDK sees activity results and new intents before the Unity activity's own handling;
		// every other event reaches it after super.
		BradavexPay.onActivityResult(requestCode, resultCode, data);
		
	    super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		BradavexPay.onNewIntent(intent);
		
		super.onNewIntent(intent);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		
		BradavexPay.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
		
		BradavexPay.onRestart();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		BradavexPay.onStart();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
		BradavexPay.onStop();
	}
}
