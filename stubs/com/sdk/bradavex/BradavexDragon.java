//计费渠道的替身(stand-in)：真正的渠道由渠道包放入，这里不重建计费服务；支付一律回答未支付
package com.sdk.bradavex;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class BradavexDragon extends BradavexPay
{
	private static final String TAG = "BradavexDragon";
	
	@Override
	protected void initialize(Bundle savedInstanceState)
	{
		Log.i(TAG, "initialize");
	}
	
	@Override
	protected void resume()
	{
		Log.i(TAG, "resume");
	}
	
	@Override
	protected void pause()
	{
		Log.i(TAG, "pause");
	}
	
	@Override
	protected void saveInstanceState(Bundle outState)
	{
		Log.i(TAG, "saveInstanceState");
	}
	
	@Override
	protected void newIntent(Intent intent)
	{
		Log.i(TAG, "newIntent");
	}
	
	@Override
	protected void activityResult(int requestCode, int resultCode, Intent data)
	{
		Log.i(TAG, "activityResult");
	}
	
	@Override
	protected void restart()
	{
		Log.i(TAG, "restart");
	}
	
	@Override
	protected void start()
	{
		Log.i(TAG, "start");
	}
	
	@Override
	protected void stop()
	{
		Log.i(TAG, "stop");
	}
	
	@Override
	protected void destroy()
	{
		Log.i(TAG, "destroy");
	}
	
	@Override
	protected void callExit()
	{
		//结束游戏
		s_gameActivity.finish();
	}
	
	@Override
	protected void ShowPay(String payType, String pa, String props)
	{
		// All three arguments are ignored and every request reports "fail", which is the result
		// the pay test expects.
		OnPayResult("fail");
	}
	
	@Override
	protected int getChannelID()
	{
		return 1;
	}
}
