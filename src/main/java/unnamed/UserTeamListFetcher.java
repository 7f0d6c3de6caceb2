/*
 * Supplies the page request and result parsing for a ListPresenter over a user's team members.
 * requestPage asks ApiClient's fetchTeam for one page filtered by the stored level, using the
 * given cursor and page size. extractItems and extractLastId read the member list and the next
 * cursor from the result's data.
 */
package unnamed;

import android.content.Context;

import com.calratra.hs.core_modle.receive.userteam.UserTeamListItemEntity;
import com.calratra.hs.core_modle.receive.userteam.UserTeamListResult;

import java.util.List;

public class UserTeamListFetcher extends ListPresenter<UserTeamListItemEntity, UserTeamListResult> {

    private String level;

    public UserTeamListFetcher(Context context) {
        super(context);
    }

    /**
     * Read on every page request, so set it before requesting; null is passed on as is.
     */
    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    protected ResponseObservable<ApiResponse<String>> requestPage(Context context, String lastId, String pageSize) {
        return ApiClient.getInstance(context).fetchTeam(level, lastId, pageSize);
    }

    @Override
    protected String extractLastId(UserTeamListResult result) {
        return toLastId(result);
    }

    @Override
    protected List<UserTeamListItemEntity> extractItems(UserTeamListResult result) {
        return toItems(result);
    }

    /**
     * Assumes getData() is non-null; an absent data block throws here.
     */
    protected List<UserTeamListItemEntity> toItems(UserTeamListResult result) {
        return result.getData().getDatas();
    }

    /**
     * The returned id becomes the lastId cursor for the next fetchTeam call.
     */
    protected String toLastId(UserTeamListResult result) {
        return result.getData().getLastID();
    }
}
