/*
 * Robolectric tests that drive GamePlayerActivity and check what reaches the outside: channel
 * lifecycle calls logged under "BradavexDragon", Unity messages logged under "Unity", the
 * finishing flag, PluginConfig values and splash views in the content frame. BradavexPay results
 * are asserted only after the main looper is idled, so any work queued there has run.
 */
package com.bradavex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.plugin.config.PluginConfig;
import com.plugin.config.PluginConfig.ConfigKey;
import com.plugin.splashscreen.SplashScreenView;
import com.sdk.bradavex.BradavexPay;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GamePlayerActivityTest
{
	/**
	 * Collects the text of every ShadowLog entry for the tag in logged order, or an empty list if
	 * nothing was logged.
	 */
	private static List<String> logs(String tag)
	{
		List<String> msgs = new ArrayList<String>();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			msgs.add(item.msg);
		}
		return msgs;
	}
	
	@Test
	public void lifecycleReachesChannelInOrder()
	{
		// The list below is exact, so any extra or reordered channel call, such as
		// saveInstanceState or restart, would fail it.
		Robolectric.buildActivity(GamePlayerActivity.class).create().start().resume().pause().stop().destroy();
		
		assertEquals(Arrays.asList("initialize", "start", "resume", "pause", "stop", "destroy"), logs("BradavexDragon"));
	}
	
	@Test
	public void payResultReachesUnity()
	{
		Robolectric.buildActivity(GamePlayerActivity.class).create();
		
		// The channel answers every request with "fail", and UnityPlayer logs it as
		// object.method(param), which gives Shop.OnPayResult(fail).
		BradavexPay.showPay("item_01", "0", "gold_100", "Shop", "OnPayResult");
		shadowOf(Looper.getMainLooper()).idle();
		
		assertEquals(Arrays.asList("Shop.OnPayResult(fail)"), logs("Unity"));
	}
	
	@Test
	public void exitFinishesActivity()
	{
		GamePlayerActivity activity = Robolectric.buildActivity(GamePlayerActivity.class).create().get();
		
		// Exit reaches the channel's callExit, which calls finish on the game activity once the
		// looper runs.
		BradavexPay.exit();
		shadowOf(Looper.getMainLooper()).idle();
		
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void configLoadsFromAssets()
	{
		Robolectric.buildActivity(GamePlayerActivity.class).create();
		
		// The values true and 3000 come from the config asset loaded during create. A missing key
		// gives the default, and init with null returns false.
		assertEquals("true", PluginConfig.getConfig(ConfigKey.IS_NEED_SPLASH_SCREEN, "false"));
		assertEquals("3000", PluginConfig.getConfig(ConfigKey.SPLASH_SCREEN_DELAY_MILLIS, "0"));
		assertEquals("none", PluginConfig.getConfig("no_such_key", "none"));
		assertFalse(PluginConfig.isConfigExist("no_such_key"));
		assertFalse(PluginConfig.init(null));
	}
	
	private static boolean hasSplash(GamePlayerActivity activity)
	{
		// Only direct children of the content frame are checked, so a splash nested deeper would
		// not be found.
		ViewGroup content = activity.findViewById(android.R.id.content);
		for(int i = 0; i < content.getChildCount(); i++)
		{
			if(content.getChildAt(i) instanceof SplashScreenView)
			{
				return true;
			}
		}
		return false;
	}
	
	@Test
	public void splashShowsUntilDelayPasses()
	{
		GamePlayerActivity activity = Robolectric.buildActivity(GamePlayerActivity.class).create().get();
		
		// With the 3000 ms delay, the splash is still there at 2999 ms and gone one millisecond
		// later.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
		assertTrue(hasSplash(activity));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertFalse(hasSplash(activity));
	}
}
