package com.bradavex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sdk.bradavex.BradavexPay;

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
		Robolectric.buildActivity(GamePlayerActivity.class).create().start().resume().pause().stop().destroy();
		
		assertEquals(Arrays.asList("initialize", "start", "resume", "pause", "stop", "destroy"), logs("BradavexDragon"));
	}
	
	@Test
	public void payResultReachesUnity()
	{
		Robolectric.buildActivity(GamePlayerActivity.class).create();
		
		BradavexPay.showPay("item_01", "0", "gold_100", "Shop", "OnPayResult");
		shadowOf(Looper.getMainLooper()).idle();
		
		assertEquals(Arrays.asList("Shop.OnPayResult(fail)"), logs("Unity"));
	}
	
	@Test
	public void exitFinishesActivity()
	{
		GamePlayerActivity activity = Robolectric.buildActivity(GamePlayerActivity.class).create().get();
		
		BradavexPay.exit();
		shadowOf(Looper.getMainLooper()).idle();
		
		assertTrue(activity.isFinishing());
	}
}
