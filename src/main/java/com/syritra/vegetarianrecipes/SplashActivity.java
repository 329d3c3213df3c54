/*
 * Shows the splash layout, then a background thread polls every 100 ms until active is false or
 * 2000 ms of active time have passed, which is 20 polls. Its finally block then starts
 * MainActivity and finishes the splash, even after an exception, unless the splash is already
 * finishing.
 */
package com.syritra.vegetarianrecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class SplashActivity extends Activity{

	protected boolean active = true;
	protected int splashTime = 2000; 
	@Override
	protected void onCreate(Bundle icicle) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		super.onCreate(icicle);
		setContentView(R.layout.splash);
		
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					while(active && (waited < splashTime)) {
						sleep(100);
						if(active) {
							waited += 100;
						}
					}
				} catch(Exception e){
				} finally {
					// Unless the user has already left the splash, for example with back.
					if (!isFinishing()) {
						Intent i = new Intent(getApplicationContext(), MainActivity.class);
						startActivity(i);
						finish();
					}
				}
			}
		};
		splashThread.start(); 
	}
	
}
