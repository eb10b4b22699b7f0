/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity: an Activity that shows the view of
 * onCreateView() as its content. The engine itself (renderer, native loop) is not here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view itself is the content; cocos2d-x nests it in a FrameLayout.
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();
}
