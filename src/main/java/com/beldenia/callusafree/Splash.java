/*
 * Shows the splash layout, then opens Main after a 2.5 second wait on a background thread, or
 * sooner when the screen is touched.
 */
package com.beldenia.callusafree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

public class Splash extends Activity 
{
	/**
	 * Wait in milliseconds before Main opens.
	 */
	private static int delayTimeout = 2500;
	private Thread delayThread;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
       
        startDelay();
    }
	
	private void startDelay(){
		final Context splash = this;
		delayThread = new Thread() {
		    @Override
		    public void run() {
		      try {
		        // Inside run, this is the thread itself, so the notifyAll on delayThread in
		        // onTouchEvent wakes this wait.
		        synchronized(this)  {
		        	wait(delayTimeout);
		        }
		      }
		      catch(InterruptedException ex) { }            

		     finally{
		        // Runs whether the wait timed out, was notified or was interrupted, so Main always
		        // opens.
		        finish();
		        Intent intent = new Intent();
		        intent.setClass(splash, Main.class);
		        startActivity(intent);
               }         
		    }
		  };
		  
		delayThread.start();
	}
	
	protected void onPostCreate(Bundle savedInstanceState) {
	    super.onPostCreate(savedInstanceState);

	    
	}

	// a touch ends the splash delay early
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    if(event.getAction() == MotionEvent.ACTION_DOWN) {
	        synchronized(delayThread){
	        	delayThread.notifyAll();
	        }
	    }
	    // Every touch is reported as consumed.
	    return true;
	}
}
