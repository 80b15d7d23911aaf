// Stand-in for SDKBox's activity: the engine's activity, with no SDKBox plugin in it.
package com.sdkbox.plugin;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SDKBoxActivity extends Cocos2dxActivity {
}
