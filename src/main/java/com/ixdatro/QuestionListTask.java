/*
 * Loads the question detail and pages of its comments off the UI thread and applies them to
 * QuestionDetailActivity. doInBackground runs fetchData, which calls the activity's load, fetch
 * and parse methods, moves activity.page, and reduces the outcome to one of three result codes.
 * onPostExecute passes that code to applyResult on the UI thread, which updates the list, toasts
 * and footer. Mode 1 refreshes from page 1 and mode 2 loads the next page.
 */
package com.ixdatro;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixdatro.model.NewsItem;
import com.ixdatro.model.ProfileInfo;
import com.ixdatro.util.AppUtils;

import java.util.ArrayList;

class QuestionListTask extends AsyncTask {
    final QuestionDetailActivity activity;

    /**
     * fetchData returns these result codes and applyResult compares against them; an exception or
     * an unmatched mode or loadType maps to errorResult.
     */
    private final int emptyResult = 0;
    private final int successResult = 1;
    private final int errorResult = -1;

    /**
     * fetchData sets these in the background and applyResult reads them afterwards; AsyncTask
     * makes those writes visible in onPostExecute.
     */
    private ProfileInfo fetchedDetail = null;
    private String responseJson = null;
    private ArrayList items = null;

    private Context context;

    private int mode;

    private boolean silent;

    private int loadType;

    /**
     * 
     * @param context
     * @param mode
     *            1-下拉刷新 2-加载更多
     * @param silent
     *            是否静默刷新
     * @param loadType
     *            是全量刷新还是部分刷新 0-全\1-部分
     */
    public QuestionListTask(QuestionDetailActivity activity, Context context,
            int mode, boolean silent, int loadType) {
        super();
        this.activity = activity;

        this.context = context;
        this.mode = mode;
        this.silent = silent;
        this.loadType = loadType;
    }

    protected Integer fetchData(Void... arg0) {
        try {
            if (mode == 1) {
                // 刷新
                if (loadType == 0) {
                    // A full refresh (loadType 0) reloads the question first; if that returns
                    // null, no comments are fetched and the method falls through to errorResult.
                    fetchedDetail = activity.loadQuestion();
                }
                if ((loadType == 0 && fetchedDetail != null)
                        || loadType == 1) {
                    responseJson = activity.fetchComments(1);
                    // A null from fetchComments means failure, while an empty string is an empty
                    // reply.
                    if (responseJson == null) {
                        return errorResult;
                    }
                    if (!responseJson.equals("")) {
                        items = activity.parseComments(responseJson);
                        if (items != null) {
                            // A refresh whose parse result is non-null resets the page to 1, even
                            // if the list is empty.
                            activity.page = 1;
                            return successResult;
                        } else {
                            return emptyResult;
                        }
                    } else {
                        return emptyResult;
                    }
                }
            } else if (mode == 2) {
                // 加载更多
                responseJson = activity.fetchComments(activity.page + 1);
                // Load-more asks for page + 1 but advances activity.page only when that page has
                // items, so a failed or empty page is requested again next time.
                if (responseJson == null) {
                    return errorResult;
                }
                if (!responseJson.equals("")) {
                    items = activity.parseComments(responseJson);
                    if (items != null && !items.isEmpty()) {
                        activity.page++;
                        return successResult;
                    } else {
                        return emptyResult;
                    }
                } else {
                    return emptyResult;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorResult;
    }

    protected void applyResult(Integer result) {
        // Runs on the UI thread, and the progress bar is hidden whatever the outcome.
        super.onPostExecute(result);

        activity.progressBar.setVisibility(View.GONE);
        Toast toast;
        if (mode == 1) {
            // 刷新完成
            String infoText = AppUtils.getCurrentTime();
            // The refresh header is stamped and closed before the result is checked, so it stops
            // spinning on failure too.
            activity.listView.setLastRefreshTime(infoText);
            activity.listView.onRefreshComplete();

            if (result == errorResult) {
                // Error
                infoText = "获取数据失败, 请稍候再试.";
                toast = Toast.makeText(context, infoText, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (result == successResult) {
                // Success
                if (fetchedDetail != null) {
                    // The question is replaced only when a full refresh fetched one, and comments
                    // only by a non-empty page, so a partial refresh with no items keeps the old
                    // list.
                    activity.question = fetchedDetail;
                }
                if (items != null && !items.isEmpty()) {
                    activity.comments.clear();
                    activity.comments.addAll(items);
                }
                activity.adapter.notifyDataSetChanged();

                // A silent refresh skips the time toast but still updates the list.
                if (!silent) {
                    infoText = "刷新时间: " + infoText;
                    toast = Toast.makeText(context, infoText, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else if (result == emptyResult) {
                // Empty
                infoText = "获取数据失败, 请稍候再试.";
                toast = Toast.makeText(context, infoText, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else if (mode == 2) {
            // The load-more footer is reset before the result is checked, and an empty page shows
            // no toast in this mode.
            activity.listView.onLoadMoreComplete(false);

            if (result == errorResult) {
                String infoText = "获取数据失败, 请稍候再试.";
                toast = Toast.makeText(context, infoText, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (result == successResult) {
                // Items are appended after the existing comments, which keeps page order.
                for (Object item : items) {
                    activity.comments.add((NewsItem) item);
                }
                activity.adapter.notifyDataSetChanged();
            }

        }

        // a full page of 10 suggests more comments may follow
        if (activity.comments.size() != 0
                && activity.comments.size() % 10 == 0
                && result != emptyResult) {
            // For example, 20 comments with a success result show the footer, while 23 comments, 0
            // comments or an emptyResult hide it.
            activity.listView.getFootView().setVisibility(View.VISIBLE);
        } else {
            activity.listView.getFootView().setVisibility(View.GONE);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchData();
    }

    @Override
    protected void onPostExecute(Object result) {
        // doInBackground always returns an Integer from fetchData, so this cast holds.
        applyResult((Integer) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
