/*
 * Full-screen view that paints a PNG from assets stretched over its whole canvas; if the image
 * cannot be read, it draws nothing.
 */
package com.plugin.splashscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import java.io.IOException;

//显示启动画面的view
@SuppressLint("DrawAllocation")
public class SplashScreenView extends View
{    
    private Bitmap m_splash_image = null;
    private Rect m_screen_rect;
    
    private static final String SPLASH_SCREEN_IMAGE_PATH = "bradavex_splash.png";
    
    public SplashScreenView(Context context)
    {
    	super(context);
    	
        try
        {
        	// Decoded once here. An IOException leaves the bitmap null, and decodeStream returns
        	// null for undecodable data; in both cases onDraw skips drawing.
        	m_splash_image = BitmapFactory.decodeStream(context.getAssets().open(SPLASH_SCREEN_IMAGE_PATH));    
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }	
    }
    
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        
        if(m_splash_image == null)
        {
        	return;
        }
            
        //矩形框
        m_screen_rect = new Rect();
        m_screen_rect.set(0, 0, canvas.getWidth(), canvas.getHeight());
        //填充背景
		canvas.drawColor(android.R.color.white);
		//绘制启动画面
        canvas.drawBitmap(m_splash_image, null, m_screen_rect, null);
    }
}
