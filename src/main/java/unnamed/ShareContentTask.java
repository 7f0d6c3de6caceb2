/*
 * Runs ShareManager.processContent on the given content off the main thread and passes the result
 * to onContentLoaded on the main thread. Both steps are protected hooks that a subclass can
 * override.
 */
package unnamed;

import android.os.AsyncTask;

//The share content loading task
class ShareContentTask extends AsyncTask<Void, Void, ShareContent>{
		
	private ShareContent content;
	
	public ShareContentTask(ShareContent content){
		this.content = content;
	}
	
	@Override
	protected ShareContent doInBackground(Void... params) {
		return loadContent(params);
	}

	@Override
	protected void onPostExecute(ShareContent shareContent) {
		onContentLoaded(shareContent);
	}

	protected ShareContent loadContent(Void... params) {
		return ShareManager.processContent(content);
	}
	
	protected void onContentLoaded(ShareContent shareContent){
		super.onPostExecute(shareContent);
	}
}
