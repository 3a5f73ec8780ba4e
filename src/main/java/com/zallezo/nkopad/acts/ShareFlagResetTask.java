/*
 * Delayed task that sets adPending back to true on the MainAct of its ShareTextListener.
 */
package com.zallezo.nkopad.acts;

class ShareFlagResetTask implements Runnable{
	
	final ShareTextListener listener;
	
	ShareFlagResetTask(ShareTextListener listener){
		this.listener = listener;
	}
	
	public void run(){
		listener.activity.adPending = true;
	};
}
