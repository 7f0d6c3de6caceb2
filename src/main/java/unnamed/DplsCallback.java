/*
 * Response callback for the getDPLs request. Non-empty content goes to owner.handleDpls. Empty
 * content and failures both fall back to owner.handleUri(Uri.EMPTY), so the owner gets a follow-up
 * call in every outcome.
 */
package unnamed;

import android.net.Uri;

class DplsCallback implements ResponseCallback<String> {

    final LinkHandler owner;
    DplsCallback(LinkHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String content) {
        DebugLog.debug("mlink getDPLs success content = " + content);
        if (EmptyUtils.hasText(content)) {
            owner.handleDpls(content);
        } else {
            owner.handleUri(Uri.EMPTY);
        }
    }

    @Override
    public void onFail(Exception error) {
        DebugLog.error("mlink getDPLs onFail error = " + error);
        owner.handleUri(Uri.EMPTY);
    }
}
