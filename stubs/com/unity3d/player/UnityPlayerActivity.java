//Unity引擎的替身(stand-in)：Unity不在此重建，游戏Activity只需继承一个普通的Activity
package com.unity3d.player;

import android.app.Activity;

/**
 * This body is empty, unlike Unity's, which creates and shows the player.
 */
public class UnityPlayerActivity extends Activity
{
}
