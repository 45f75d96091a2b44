/*
 * Plays Unity's part by hand and prints what happens instead of asserting it: it starts
 * GamePlayerActivity, waits out the splash, buys two items, exits and tears the activity down.
 */
package com.bradavex.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.plugin.config.PluginConfig;
import com.sdk.bradavex.BradavexPay;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

//示例：代替Unity启动游戏Activity并调用插件，运行：mvn -q test -Dtest=UnityHost
@RunWith(RobolectricTestRunner.class)
public class UnityHost
{
	@Test
	public void run()
	{
		// Sends Robolectric log lines, including the channel's lifecycle calls and the Unity
		// messages, to the console.
		ShadowLog.stream = System.out;
		
		ActivityController<GamePlayerActivity> controller = Robolectric.buildActivity(GamePlayerActivity.class).create().start().resume();
		
		//等待启动画面结束
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		System.out.println("views over the game: " + content.getChildCount());
		// Waits exactly the configured splash delay, so the splash view is gone by the second
		// print. With no key, the default "0" means no wait at all.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(PluginConfig.getConfig(PluginConfig.ConfigKey.SPLASH_SCREEN_DELAY_MILLIS, "0"))));
		System.out.println("views over the game: " + content.getChildCount());
		
		//Unity脚本购买两个道具
		BradavexPay.showPay("item_01", "0", "gold_100", "Shop", "OnPayResult");
		BradavexPay.showPay("item_02", "0", "gem_10", "Shop", "OnPayResult");
		// One idle runs both queued results, so Shop.OnPayResult(fail) is printed twice.
		shadowOf(Looper.getMainLooper()).idle();
		
		//Unity脚本退出游戏
		BradavexPay.exit();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("GamePlayerActivity finishing: " + controller.get().isFinishing());
		
		controller.pause().stop().destroy();
	}
}
