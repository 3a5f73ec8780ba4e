/*
 * Delayed task that sets adPending back to true on the MainAct of its ShareRawTextListener.
 */
package com.zallezo.nkopad.acts;

class ShareRawFlagResetTask implements Runnable{

	final ShareRawTextListener listener;
	
	ShareRawFlagResetTask(ShareRawTextListener listener){
		this.listener = listener;
	}
	
	public void run(){
		listener.activity.adPending = true;
	};
}
