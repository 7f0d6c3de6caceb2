/*
 * Fetches each page with the last id and the page size, takes its items and next last id from
 * result.getData(), and hands them to ListPresenter. As its own callback, it gives the adapter the
 * item list on load, refreshes it on change, and turns errors into toasts.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_modle.ResultEntity;
import com.calratra.hs.core_modle.receive.salefocuslist.SaleFocusListItemEntity;
import com.calratra.hs.core_modle.receive.salefocuslist.SaleFocusListResult;

import java.util.List;

/**
 * Loads the focus list from fetchFocusPddProducts and acts as its own DataCallback, so the
 * adapter follows every loaded page.
 */
public class SaleFocusFirstPageLoader extends ListPresenter<SaleFocusListItemEntity, SaleFocusListResult> implements ListPresenter.DataCallback<SaleFocusListItemEntity>{
    private StandardAdapter adapter;
    private Context context;

    public SaleFocusFirstPageLoader(Context context, StandardAdapter adapter) {
        super(context);
        this.adapter = adapter;
        this.context = context;
        // The callback is registered after the adapter field is set, so callbacks never see a null
        // adapter.
        setDataCallback(this);
    }

    @Override
    protected String extractLastId(SaleFocusListResult result) {
        return parseLastId(((SaleFocusListResult)result));
    }

    @Override
    protected List extractItems(SaleFocusListResult result) {
        return parseItems(((SaleFocusListResult)result));
    }

    @Override
    protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String lastId, String pageSize) {

        ApiClient client = ApiClient.getInstance(context);
        return client.fetchFocusPddProducts(lastId, pageSize);
    }

    protected List<SaleFocusListItemEntity> parseItems(SaleFocusListResult result) {
        return result.getData().getDatas();
    }

    protected String parseLastId(SaleFocusListResult result) {
        return result.getData().getLastID();
    }

    @Override
    public void onDataLoaded(List items, List responseItems) {
        // The adapter is given the first list, not the page's own response items.
        adapter.setItems(items);
    }

    @Override
    public void onDataChanged(List dataList) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Nothing is done when loading finishes.
     */
    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onError(String error) {
        // A null or empty message falls back to the NetWorkingError string resource.
        if(!TextUtils.isEmpty(error)){
            Messenger.getInstance(context).showToast(error);
        }else {
            Messenger.getInstance(context).showToast(context.getResources().getString(R.string.NetWorkingError));
        }
    }
}
